// Stand-in for Minecraft's ItemStack: an item held, or nothing (EMPTY).
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public boolean is(Item item) {
        return this.item == item;
    }
}
