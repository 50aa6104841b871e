// Stand-in for Minecraft's Animal: a baby while its age is below 0; in love while its love time is
// above 0, which nothing here sets. Each kind names its own food.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public abstract class Animal extends Entity {
    private int age;
    private int inLove;

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isBaby() {
        return age < 0;
    }

    public boolean canFallInLove() {
        return inLove <= 0;
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public abstract boolean isFood(ItemStack stack);
}
