// Stand-in for Minecraft's font, no renderer: every character is 6 pixels wide and a line 9 high.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

public class Font {
    public final int lineHeight = 9;

    public int width(FormattedCharSequence text) {
        return text.text().length() * 6;
    }
}
