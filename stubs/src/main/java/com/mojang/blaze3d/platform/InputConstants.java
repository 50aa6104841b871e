// Stand-in for Minecraft's InputConstants: the GLFW key codes and modifier bits that the host sends.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_A = 65;
    public static final int KEY_RETURN = 257;
    public static final int KEY_BACKSPACE = 259;
    public static final int MOD_CONTROL = 2;
}
