/*
 * Client entry point: it loads the shared config instance from disk first, then registers a Ticker
 * callback to run at the start of every client tick, so the ticker starts with the saved settings
 * already in place.
 */
package io.vn.nguyenduck.auto_breed;

import io.vn.nguyenduck.auto_breed.config.AutoBreedConfig;
import io.vn.nguyenduck.auto_breed.scheduler.Ticker;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoBreedClient implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("AutoBreed");
    public static AutoBreedConfig CONFIG = AutoBreedConfig.INSTANCE;

    @Override
    public void onInitializeClient() {

        CONFIG.load();

        ClientTickEvents.START_CLIENT_TICK.register(new Ticker());
    }
}
