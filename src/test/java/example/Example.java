// The example: plays the host's part through the stand-ins, in the game folder target/game. Fabric
// Loader starts the mod from fabric.mod.json, the client ticks a small level, and Mod Menu opens
// the config screen, where a player edits the fields. The tests play the host through it too.
package example;

import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Example {
    public static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("autobreed.json");
    public final Minecraft client = new Minecraft();

    /** Starts the mod from fabric.mod.json over this autobreed.json, or over none when null. */
    public static void start(String configJson) throws IOException {
        Files.createDirectories(CONFIG_FILE.getParent());
        if (configJson == null) Files.deleteIfExists(CONFIG_FILE);
        else Files.writeString(CONFIG_FILE, configJson);
        FabricLoader.getInstance().launchClient();
    }

    /** A level where the player stands at 0 0 0 with wheat in the off hand. */
    public Example() {
        client.level = new ClientLevel();
        client.player = new LocalPlayer();
        client.player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Item.WHEAT));
        client.level.addEntity(client.player);
    }

    public <T extends Animal> T spawn(T animal, double x, double y, double z) {
        animal.setPos(x, y, z);
        client.level.addEntity(animal);
        return animal;
    }

    /** Runs the ticks; gives the packets sent, by game time. */
    public SortedMap<Long, List<ServerboundInteractPacket>> run(int ticks) {
        SortedMap<Long, List<ServerboundInteractPacket>> sent = new TreeMap<>();
        List<ServerboundInteractPacket> packets = client.getConnection().sent;
        for (int i = 0; i < ticks; i++) {
            long time = client.level.getGameTime();
            int before = packets.size();
            client.tick();
            if (packets.size() > before) sent.put(time, new ArrayList<>(packets.subList(before, packets.size())));
        }
        return sent;
    }

    /** Mod Menu's part: opens the screen that each `modmenu` entrypoint makes over the current one. */
    public static void openConfigScreen(Minecraft client) {
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            client.setScreen(api.getModConfigScreenFactory().create(client.screen));
        }
    }

    /** Focuses the field, selects all its text and types the new text one character at a time. */
    public static void type(Screen screen, AbstractWidget field, String text) {
        screen.setFocused(field);
        screen.keyPressed(InputConstants.KEY_A, 0, InputConstants.MOD_CONTROL);
        if (text.isEmpty()) screen.keyPressed(InputConstants.KEY_BACKSPACE, 0, 0);
        for (char c : text.toCharArray()) screen.charTyped(c, 0);
    }

    public static void main(String[] args) throws IOException {
        start(null);
        System.out.println("Started from fabric.mod.json; created " + CONFIG_FILE + ":\n" + Files.readString(CONFIG_FILE));

        Example game = new Example();
        game.spawn(new Cow(), 2, 0, 0);
        game.spawn(new Cow(), 0, 0, 2);
        game.spawn(new Cow(), -1, 0, -1);
        game.spawn(new Pig(), 1, 0, 1);
        game.spawn(new Cow(), 0, 0, -2).setAge(-24000);
        game.spawn(new Cow(), 5, 0, 0);
        System.out.println("\nWheat in hand; entities 2-4: adult cows; 5: pig; 6: baby cow; 7: cow 5 blocks away. Sent:");
        game.run(20).forEach((tick, packets) -> System.out.println("tick " + tick + ": " + packets));

        Screen parent = new Screen(Component.translatable("modmenu.title")) {};
        game.client.setScreen(parent);
        openConfigScreen(game.client);
        Screen screen = game.client.screen;
        System.out.println("\nMod Menu opened \"" + screen.title.getString() + "\": " + texts(screen));
        ((Button) screen.widgets.get(0)).onPress();
        List<AbstractWidget> fields = screen.widgets.stream().filter(widget -> widget instanceof EditBox).toList();
        type(screen, fields.get(0), "250");
        type(screen, fields.get(1), "");
        type(screen, fields.get(2), "1x2");
        System.out.println("Pressed the toggle, typed 250, nothing and 1x2: " + texts(screen) + "; pressed Enter");
        screen.keyPressed(InputConstants.KEY_RETURN, 0, 0);
        System.out.println("Saved:\n" + Files.readString(CONFIG_FILE));
        System.out.println("Shown now: " + (game.client.screen == parent ? "the parent, Mod Menu's list" : game.client.screen));
    }

    private static List<String> texts(Screen screen) {
        return screen.widgets.stream()
                .map(widget -> widget instanceof EditBox box ? "[" + box.getValue() + "]" : widget.getMessage().getString())
                .toList();
    }
}
