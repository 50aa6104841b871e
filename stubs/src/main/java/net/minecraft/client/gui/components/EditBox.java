// Stand-in for Minecraft's EditBox: a text value that typed characters extend; Ctrl+A selects it
// all, so that the next character or Backspace replaces it.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private boolean allSelected;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        allSelected = false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == InputConstants.KEY_A && (modifiers & InputConstants.MOD_CONTROL) != 0) {
            allSelected = true;
            return true;
        }
        if (keyCode != InputConstants.KEY_BACKSPACE) return false;
        setValue(allSelected || value.isEmpty() ? "" : value.substring(0, value.length() - 1));
        return true;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // This stub appends at the end with no length limit, unlike Minecraft's EditBox, which
        // inserts at the cursor up to its maximum length.
        setValue((allSelected ? "" : value) + codePoint);
        return true;
    }
}
