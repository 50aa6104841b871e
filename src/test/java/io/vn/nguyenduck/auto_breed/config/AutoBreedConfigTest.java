/*
 * Starts the mod once over a written file with base 2, random 0 and range 5.0. The tests then
 * check that these values drive the ticks, that saving writes the file, and that a bad file
 * changes nothing. Nothing resets CONFIG between tests.
 */
package io.vn.nguyenduck.auto_breed.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.TestGame;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;

import net.minecraft.network.protocol.game.ServerboundInteractPacket;
import net.minecraft.world.entity.animal.Cow;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AutoBreedConfigTest {

    @BeforeAll
    static void start() throws IOException {
        TestGame.start("{\"enabled\": true, \"baseDelayTicks\": 2, \"randomDelayTicks\": 0, \"breedRange\": 5.0}");
    }

    @Test
    void savedFileIsLoadedAtStartAndItsValuesRunTheTicks() {
        TestGame game = new TestGame();
        // At 4.5 blocks, both cows lie past the default 3.5 but inside the 5.0 read from the file.
        Cow first = game.spawn(new Cow(), 4.5, 0, 0);
        Cow second = game.spawn(new Cow(), 0, 0, -4.5);
        SortedMap<Long, List<ServerboundInteractPacket>> fed = game.run(20);
        assertEquals(Set.of(first.getId(), second.getId()), TestGame.ids(fed));
        // With random 0, every gap is exactly the base of 2.
        assertEquals(Set.of(2L), TestGame.gaps(fed));
    }

    @Test
    void savingWhileDisabledEmptiesTheQueue() throws IOException {
        TestGame game = new TestGame();
        game.spawn(new Cow(), 1, 0, 0);
        game.spawn(new Cow(), -1, 0, 0);
        game.run(1);
        AutoBreedClient.CONFIG.enabled = false;
        AutoBreedClient.CONFIG.save();
        assertTrue(Files.readString(TestGame.CONFIG_FILE).contains("\"enabled\": false"));

        AutoBreedClient.CONFIG.enabled = true;
        // Saving while disabled emptied the queue, so the first tick after re-enabling sends
        // nothing and the next one feeds both cows again.
        assertTrue(game.run(1).isEmpty());
        assertEquals(2, TestGame.ids(game.run(1)).size());
    }

    @Test
    void anEmptyOrMalformedFileKeepsTheValues() throws IOException {
        for (String json : new String[] {"", "{\"enabled\": "}) {
            Files.writeString(TestGame.CONFIG_FILE, json);
            AutoBreedClient.CONFIG.load();
            // Both an empty file and cut-off JSON leave base at the 2 loaded at start.
            assertEquals(2, AutoBreedClient.CONFIG.baseDelayTicks);
        }
    }
}
