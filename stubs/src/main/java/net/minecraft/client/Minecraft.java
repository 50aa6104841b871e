// Stand-in for Minecraft's client: its level, player, connection and screen, and a tick that fires
// START_CLIENT_TICK and then raises the level's game time by one.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240; // 854 by 480 at GUI scale 2

    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    public final Font font = new Font();
    private final ClientPacketListener connection = new ClientPacketListener();

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    public void tick() {
        ClientTickEvents.START_CLIENT_TICK.listeners.forEach(listener -> listener.onStartTick(this));
        if (level != null) level.setGameTime(level.getGameTime() + 1);
    }
}
