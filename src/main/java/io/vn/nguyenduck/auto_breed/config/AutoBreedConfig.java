/*
 * Keeps the mod's settings in one shared instance, stored as pretty-printed JSON in autobreed.json
 * under the Fabric config directory. load writes the defaults when the file is missing; otherwise
 * it copies the parsed values into the existing object, so code holding INSTANCE sees the change.
 * save always writes INSTANCE and empties the feed queue when auto-breeding is disabled.
 */
package io.vn.nguyenduck.auto_breed.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.FeedQueue;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class AutoBreedConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = FabricLoader.getInstance().getConfigDir().resolve("autobreed.json").toFile();

    public boolean enabled = true;
    public int baseDelayTicks = 6;
    public int randomDelayTicks = 2;
    public double breedRange = 3.5;

    public static final AutoBreedConfig INSTANCE = new AutoBreedConfig();

    /**
     * Copying field by field keeps the object identity that AutoBreedClient.CONFIG and the config
     * screen hold.
     */
    private void from(AutoBreedConfig newConfig) {
        enabled = newConfig.enabled;
        baseDelayTicks = newConfig.baseDelayTicks;
        randomDelayTicks = newConfig.randomDelayTicks;
        breedRange = newConfig.breedRange;
    }

    public void load() {
        if (!FILE.exists()) {
            save();
            return;
        }

        try (FileReader reader = new FileReader(FILE)) {
            // An empty file keeps the current values.
            AutoBreedConfig loaded = GSON.fromJson(reader, AutoBreedConfig.class);
            if (loaded != null) from(loaded);
        } catch (IOException | JsonParseException e) {
            AutoBreedClient.LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

    public void save() {
        // Turning the feature off discards animals still waiting to be fed.
        if (!enabled) FeedQueue.clear();
        FILE.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(FILE)) {
            // Gson skips static fields by default, so only the four settings are written.
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            AutoBreedClient.LOGGER.error(e.getLocalizedMessage(), e);
        }
    }

}
