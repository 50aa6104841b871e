/*
 * Opens the config screen over a parent the way Mod Menu does, then drives it with keys, typed
 * characters and presses. The tests check the widget texts, character filtering, the bounds
 * applied on saving, and the toggle's immediate write.
 */
package io.vn.nguyenduck.auto_breed.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;

import example.Example;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.TestGame;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoBreedConfigScreenTest {
    private final Minecraft client = new Minecraft();
    /**
     * Screen is abstract, so an empty subclass serves as the parent.
     */
    private final Screen parent = new Screen(Component.empty()) {};
    private Screen screen;
    private List<EditBox> fields;

    @BeforeAll
    static void start() throws IOException {
        TestGame.start(null);
    }

    @BeforeEach
    void openFromModMenu() {
        // The toggle and saving both change the shared CONFIG, so the defaults are restored first.
        TestGame.resetConfig();
        client.setScreen(parent);
        Example.openConfigScreen(client);
        screen = client.screen;
        // The fields come in screen order: base delay, random delay, then breed range.
        fields = screen.widgets.stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).toList();
    }

    @Test
    void enterSavesClampedValuesAndReturnsToTheParent() throws IOException {
        assertEquals(List.of("Auto Breed: Enabled", "", "Base delay (ticks)", "", "Random delay (ticks)", "",
                        "Breed range (blocks)", "Done"),
                screen.widgets.stream().map(widget -> widget.getMessage().getString()).toList());

        Example.type(screen, fields.get(0), "250");
        // Empty text selects all and presses Backspace, which leaves the field empty; random delay
        // then keeps its 2.
        Example.type(screen, fields.get(1), "");
        Example.type(screen, fields.get(2), "12");
        screen.keyPressed(InputConstants.KEY_RETURN, 0, 0);
        assertSame(parent, client.screen);
        // 250 is saved as the upper bound 100, and 12 is saved as 9.99. Comparing parsed JSON
        // ignores spacing and key order.
        assertEquals(JsonParser.parseString("{\"enabled\": true, \"baseDelayTicks\": 100, \"randomDelayTicks\": 2, \"breedRange\": 9.99}"),
                JsonParser.parseString(Files.readString(TestGame.CONFIG_FILE)));
    }

    @Test
    void typedCharactersAreFilteredAndDoneKeepsUnparsableValues() {
        Example.type(screen, fields.get(0), "4a.2");
        Example.type(screen, fields.get(2), "0x.5");
        // Letters are dropped as they are typed; random delay still shows its current value of 2.
        assertEquals(List.of("4.2", "2", "0.5"), fields.stream().map(EditBox::getValue).toList());

        ((Button) screen.widgets.get(screen.widgets.size() - 1)).onPress();
        assertSame(parent, client.screen);
        // Base keeps 6 because 4.2 is not taken, while 0.5 is read and raised to the lower bound
        // of 1.0.
        assertEquals(6, AutoBreedClient.CONFIG.baseDelayTicks);
        assertEquals(1.0, AutoBreedClient.CONFIG.breedRange);
    }

    @Test
    void toggleChangesTheSharedConfigAtOnce() {
        Button toggle = (Button) screen.widgets.get(0);
        // The toggle writes CONFIG.enabled and relabels itself without needing Done or Enter.
        toggle.onPress();
        assertFalse(AutoBreedClient.CONFIG.enabled);
        assertEquals("Auto Breed: Disabled", toggle.getMessage().getString());
    }
}
