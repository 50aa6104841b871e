/*
 * Extends the example host with per-test resets and two readers of run's result. ids gathers the
 * entity ids that got packets, and gaps gathers the differences between successive send times.
 */
package io.vn.nguyenduck.auto_breed;

import example.Example;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import net.minecraft.network.protocol.game.ServerboundInteractPacket;

/** The example's host for the tests: each game starts with an empty queue, far past earlier sends. */
public class TestGame extends Example {
    private static long clock;

    public TestGame() {
        FeedQueue.clear();
        // clock is static, so successive games start at 100,000, then 200,000, and so on.
        client.level.setGameTime(clock += 100_000);
    }

    public static void resetConfig() {
        AutoBreedClient.CONFIG.enabled = true;
        AutoBreedClient.CONFIG.baseDelayTicks = 6;
        AutoBreedClient.CONFIG.randomDelayTicks = 2;
        AutoBreedClient.CONFIG.breedRange = 3.5;
    }

    public static Set<Integer> ids(SortedMap<Long, List<ServerboundInteractPacket>> sent) {
        Set<Integer> ids = new HashSet<>();
        sent.values().forEach(packets -> packets.forEach(packet -> ids.add(packet.entityId())));
        return ids;
    }

    public static Set<Long> gaps(SortedMap<Long, List<ServerboundInteractPacket>> sent) {
        Set<Long> gaps = new HashSet<>();
        // reduce is used only to pair each time with the one before it. Send times 10, 13 and 17
        // give {3, 4}, and fewer than two sends give an empty set.
        sent.keySet().stream().reduce((previous, time) -> {
            gaps.add(time - previous);
            return time;
        });
        return gaps;
    }
}
