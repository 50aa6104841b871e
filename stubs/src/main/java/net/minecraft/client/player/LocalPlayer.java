// Stand-in for Minecraft's local player: an entity with an item in each hand.
package net.minecraft.client.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Entity {
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }
}
