// Stand-in for Minecraft's FormattedCharSequence: the text that a component shows.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
