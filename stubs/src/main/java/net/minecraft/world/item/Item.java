// Stand-in for Minecraft's Item and Items: the kinds of food that the animals here eat.
package net.minecraft.world.item;

public enum Item {
    WHEAT,
    CARROT
}
