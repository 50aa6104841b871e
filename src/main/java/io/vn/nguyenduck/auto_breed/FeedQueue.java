/*
 * Holds a first-in, first-out queue of animals and, on each client tick, sends interaction packets
 * for them two at a time, spaced by a randomized tick delay. Callers add animals with enqueue, and
 * a companion set keeps each animal in the queue at most once. tick needs a level, a player and a
 * connection. It first drops dead or out-of-range animals, then checks the delay, then polls a
 * pair and sends a packet for each one still alive, able to fall in love and in range. All state
 * is static and shared, and clear empties both collections without resetting the timing.
 */
package io.vn.nguyenduck.auto_breed;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FeedQueue {

    private static final Queue<Animal> FEED_QUEUE = new ArrayDeque<>();
    private static final Random RANDOM = new Random();
    /**
     * Mirrors the queue's membership so enqueue can reject an animal already waiting without
     * scanning the deque.
     */
    private static final Set<Animal> QUEUED_ANIMALS = new HashSet<>();
    private static int lastFeedTick = 0;
    /**
     * The first wait uses the base delay only; after each send it is recomputed with the random
     * part.
     */
    private static int nextDelayTicks = AutoBreedClient.CONFIG.baseDelayTicks;

    public static void enqueue(Animal animal) {
        if (!QUEUED_ANIMALS.contains(animal)) {
            FEED_QUEUE.offer(animal);
            QUEUED_ANIMALS.add(animal);
        }
    }

    public static void tick(Minecraft client, InteractionHand hand) {
        ClientLevel level = client.level;
        if (level == null) return;

        LocalPlayer player = client.player;
        if (player == null) return;

        ClientPacketListener connection = client.getConnection();
        if (connection == null) return;

        Vec3 playerPos = player.position();
        cleanupFarEntities(playerPos);

        int currentTick = getCurrentGameTick(level);

        // A tick below the last send, as in another world, does not wait.
        if (currentTick - lastFeedTick < nextDelayTicks && currentTick >= lastFeedTick) return;

        processNextAnimal(connection, playerPos, hand, currentTick);
    }

    private static void cleanupFarEntities(Vec3 playerPosition) {
        FEED_QUEUE.removeIf(animal -> {
            boolean shouldRemove = isEntityTooFar(animal, playerPosition);
            if (shouldRemove) {
                QUEUED_ANIMALS.remove(animal);
            }
            return shouldRemove;
        });

        // This second pass drops any set entry failing the same test, even one not currently in
        // the queue.
        QUEUED_ANIMALS.removeIf(animal -> isEntityTooFar(animal, playerPosition));
    }

    private static boolean isEntityTooFar(Animal animal, Vec3 playerPos) {
        if (!animal.isAlive())
            return true;

        double distanceSq = animal
                .distanceToSqr(playerPos.x, playerPos.y, playerPos.z);
        // Squared distances are compared to avoid a square root; a range of 3.5 gives a limit of
        // 12.25. Dead animals count as too far.
        return distanceSq > Math.pow(AutoBreedClient.CONFIG.breedRange, 2);
    }

    private static int getCurrentGameTick(ClientLevel level) {
        // The mask keeps the low 31 bits so the int is never negative; past that it wraps to 0,
        // which the lower-than-last rule in tick lets through at once.
        return (int) (level.getGameTime() & 0x7fffffffL);
    }

    private static void processNextAnimal(
            ClientPacketListener connection,
            Vec3 playerPos,
            InteractionHand hand,
            int currentTick
    ) {
        // Animals are only taken in pairs, so a lone queued animal waits until a second one
        // arrives.
        if (FEED_QUEUE.size() < 2) return;

        Animal target1 = pollFeedQueue();
        Animal target2 = pollFeedQueue();

        // Both leave the set before they are checked, so an animal skipped below can be enqueued
        // again later.
        QUEUED_ANIMALS.removeAll(List.of(target1, target2));

        processAnimal(target1, connection, playerPos, hand, currentTick);
        processAnimal(target2, connection, playerPos, hand, currentTick);
    }

    private static void processAnimal(Animal target, ClientPacketListener connection, Vec3 playerPos, InteractionHand hand, int currentTick) {
        // A failing animal is dropped without a packet; its partner is still handled on its own.
        if (!target.isAlive() || !target.canFallInLove() || isEntityTooFar(target, playerPos)) return;

        sendInteractionPacket(connection, target, hand);
        // Both animals of a pair are sent in the same tick, and the delay is recomputed after each
        // send.
        updateTiming(currentTick);
    }

    private static Animal pollFeedQueue() {
        return FEED_QUEUE.poll();
    }

    private static void sendInteractionPacket(@NotNull ClientPacketListener connection, Animal target, InteractionHand hand) {
        // The false argument is the secondary-action flag, so the packet is a plain interaction
        // using the given hand.
        connection.send(ServerboundInteractPacket.createInteractionPacket(
                target,
                false,
                hand
        ));
    }

    private static void updateTiming(int currentTick) {
        lastFeedTick = currentTick;
        nextDelayTicks = calculateNextDelay();
    }

    private static int calculateNextDelay() {
        // nextInt excludes its bound, so base 6 and random 2 give a delay of 6 or 7 ticks; a
        // random value of 0 adds nothing.
        return AutoBreedClient.CONFIG.baseDelayTicks +
                (AutoBreedClient.CONFIG.randomDelayTicks > 0 ? RANDOM.nextInt(AutoBreedClient.CONFIG.randomDelayTicks) : 0);
    }

    public static void clear() {
        FEED_QUEUE.clear();
        QUEUED_ANIMALS.clear();
    }

}
