// Stand-in for Minecraft's CommonComponents: the texts that many screens share.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component GUI_DONE = Component.translatable("gui.done");
}
