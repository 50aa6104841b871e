// Stand-in for Minecraft's Screen, no renderer: it keeps its widgets in order and hands keys and
// typed characters to the focused one.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final Component title;
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    private AbstractWidget focused;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void setFocused(AbstractWidget widget) {
        focused = widget;
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    /**
     * This stub only passes the key to the focused widget; in Minecraft's Screen, Escape also
     * closes the screen and Tab moves the focus.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
    }

    public boolean charTyped(char codePoint, int modifiers) {
        return focused != null && focused.charTyped(codePoint, modifiers);
    }
}
