// Stand-in for Minecraft's Cow, which eats wheat.
package net.minecraft.world.entity.animal;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Cow extends Animal {
    @Override
    public boolean isFood(ItemStack stack) {
        return stack.is(Item.WHEAT);
    }
}
