// Stand-in for Minecraft's Pig, which eats carrots.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Pig extends Animal {
    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Item.CARROT);
    }
}
