/*
 * Runs at the start of each client tick while the mod is enabled and both a level and a player
 * exist. It first lets the feed queue act with the off hand, then scans nearby adult animals,
 * grouped by their exact class. Every animal in a group whose first member takes the off-hand item
 * as food is enqueued for feeding.
 */
package io.vn.nguyenduck.auto_breed.scheduler;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.FeedQueue;
import io.vn.nguyenduck.auto_breed.utils.EntityUtils;

import java.util.HashMap;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;

public class Ticker implements ClientTickEvents.StartTick {

    @Override
    public void onStartTick(Minecraft client) {
        if (!AutoBreedClient.CONFIG.enabled) {
            return;
        }

        if (client.level == null || client.player == null) {
            return;
        }

        FeedQueue.tick(client, InteractionHand.OFF_HAND);

        processAnimals(client);
    }

    private void processAnimals(Minecraft client) {
        ClientLevel level = client.level;
        LocalPlayer player = client.player;
        if (level == null) return;
        if (player == null) return;

        // Get item in OFF hand
        ItemStack item = player.getItemInHand(InteractionHand.OFF_HAND);
        // An empty off hand has nothing to feed, so the area scan is skipped.
        if (item.isEmpty()) return;

        HashMap<Class<Animal>, List<Animal>> entityMap = EntityUtils.getEntityMapByClass(
                level,
                Animal.class,
                player.position(),
                AutoBreedClient.CONFIG.breedRange,
                (entity -> (!entity.isBaby() && (entity.canFallInLove() || entity.isInLove())))
        );

        entityMap.forEach((animalClass, animals) -> {
            if (animals.isEmpty()) return;

            // Each list holds a single concrete class, so its first member is taken to stand for
            // the whole group when checking the food.
            Animal firstAnimal = animals.get(0);
            if (firstAnimal.isFood(item)) {
                animals.forEach(FeedQueue::enqueue);
            }
        });
    }
}
