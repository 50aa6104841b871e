// Stand-in for Minecraft's AbstractWidget: its height on the screen and a text; keys and typed characters
// reach it when it has the focus.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final int y;
    private Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.y = y;
        this.message = message;
    }

    public int getY() {
        return y;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean charTyped(char codePoint, int modifiers) {
        return false;
    }
}
