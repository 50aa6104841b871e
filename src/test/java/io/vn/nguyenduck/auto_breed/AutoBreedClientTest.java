/*
 * Starts the client entrypoint once with no config file. Each test then builds a fresh TestGame,
 * spawns animals near the player, ticks, and checks which entity ids got packets and when. CONFIG
 * is shared, so it is reset before every test.
 */
package io.vn.nguyenduck.auto_breed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AutoBreedClientTest {

    @BeforeAll
    static void start() throws IOException {
        // Null deletes the config file first, so the first test reads the file that the entrypoint
        // wrote.
        TestGame.start(null);
    }

    @BeforeEach
    void resetConfig() {
        TestGame.resetConfig();
    }

    @Test
    void clientEntrypointCreatedTheDefaultConfigAndRegisteredTheTicker() throws IOException {
        assertEquals("""
                {
                  "enabled": true,
                  "baseDelayTicks": 6,
                  "randomDelayTicks": 2,
                  "breedRange": 3.5
                }""", Files.readString(TestGame.CONFIG_FILE));

        TestGame game = new TestGame();
        Cow first = game.spawn(new Cow(), 1, 0, 0);
        Cow second = game.spawn(new Cow(), -1, 0, 0);
        // Packets within two ticks show that the ticker runs on each client tick.
        assertEquals(Set.of(first.getId(), second.getId()), TestGame.ids(game.run(2)));
    }

    @Test
    void feedsAdultAnimalsOfTheOffHandFoodInRangeTwoAtATime() {
        TestGame game = new TestGame();
        Cow a = game.spawn(new Cow(), 2, 0, 0);
        Cow b = game.spawn(new Cow(), 0, 0, 2);
        Cow c = game.spawn(new Cow(), -1, 0, -1);
        // The pig is not fed wheat, the cow aged -24000 is a baby, and the cow at x 5 stands past
        // the 3.5 range, so only a, b and c qualify.
        game.spawn(new Pig(), 1, 0, 1);
        game.spawn(new Cow(), 0, 0, -2).setAge(-24000);
        game.spawn(new Cow(), 5, 0, 0);

        SortedMap<Long, List<ServerboundInteractPacket>> fed = game.run(30);
        assertEquals(Set.of(a.getId(), b.getId(), c.getId()), TestGame.ids(fed));
        fed.values().forEach(pair -> {
            assertEquals(2, pair.size());
            pair.forEach(packet -> assertEquals(InteractionHand.OFF_HAND, packet.hand()));
        });
    }

    @Test
    void nothingIsSentWhileDisabled() {
        TestGame disabled = new TestGame();
        disabled.spawn(new Cow(), 1, 0, 0);
        disabled.spawn(new Cow(), -1, 0, 0);
        // Ticking once first lets the ticker find the cows, so the empty result shows that
        // disabling also stops later sends.
        disabled.run(1);
        AutoBreedClient.CONFIG.enabled = false;
        assertTrue(disabled.run(20).isEmpty());
    }

    @Test
    void deadOrDepartedAnimalsAreDroppedAndALoneOneWaitsForASecond() {
        TestGame game = new TestGame();
        Cow dead = game.spawn(new Cow(), 1, 0, 0);
        Cow departed = game.spawn(new Cow(), -1, 0, 0);
        Cow lone = game.spawn(new Cow(), 0, 0, 1);
        game.run(1);
        dead.kill();
        // With one cow dead and one moved away, the lone cow has no partner, so nothing is sent.
        departed.setPos(3, 0, 3);
        assertTrue(game.run(20).isEmpty());

        Cow second = game.spawn(new Cow(), 0, 0, -1);
        assertEquals(Set.of(lone.getId(), second.getId()), TestGame.ids(game.run(20)));
    }

    @Test
    void delayBetweenSendsIsBasePlusZeroToRandomMinusOne() {
        AutoBreedClient.CONFIG.baseDelayTicks = 3;
        TestGame game = new TestGame();
        game.spawn(new Cow(), 1, 0, 0);
        game.spawn(new Cow(), -1, 0, 0);
        // Base 3 plus a random 0 or 1 gives gaps of 3 or 4 ticks.
        assertEquals(Set.of(3L, 4L), TestGame.gaps(game.run(200)));

        AutoBreedClient.CONFIG.randomDelayTicks = 0;
        // Lets any delay drawn while the random part was still 2 run out before gaps are measured
        // again.
        game.run(10);
        assertEquals(Set.of(3L), TestGame.gaps(game.run(50)));

        // In another world the game time may be lower than at the last send.
        game.client.level.setGameTime(0);
        // Keys are the game time before each tick, so 0 means the ticker sent at once instead of
        // waiting on the higher earlier time.
        assertEquals(0L, game.run(1).firstKey());
    }

    @Test
    void scanBoxReachesTheRangeAcrossAndHalfOfItUpAndDown() {
        TestGame game = new TestGame();
        Cow across = game.spawn(new Cow(), 3.4, 0, 0);
        Cow up = game.spawn(new Cow(), 0, 1.7, 0);
        // Half of 3.5 is 1.75, so the box reaches the cow 1.7 up but not the ones 2 above or
        // below, and reaches 3.4 across.
        game.spawn(new Cow(), 0, 2, 0);
        game.spawn(new Cow(), 0, -2, 0);
        assertEquals(Set.of(across.getId(), up.getId()), TestGame.ids(game.run(20)));
    }
}
