// Stand-in for Minecraft's Component: a translation key that shows its English text.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
    static MutableComponent translatable(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent empty() {
        return new MutableComponent("");
    }

    String getString();

    default FormattedCharSequence getVisualOrderText() {
        return new FormattedCharSequence(getString());
    }
}
