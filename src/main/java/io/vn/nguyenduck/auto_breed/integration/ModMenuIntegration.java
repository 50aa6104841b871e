/*
 * Hands Mod Menu a factory for the mod's config screen. Only a constructor reference is returned,
 * so a screen is built each time Mod Menu calls the factory.
 */
package io.vn.nguyenduck.auto_breed.integration;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import io.vn.nguyenduck.auto_breed.AutoBreedClient;
import io.vn.nguyenduck.auto_breed.gui.AutoBreedConfigScreen;

public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        try {
            return AutoBreedConfigScreen::new;
        }
        catch (Exception e) {
            AutoBreedClient.LOGGER.error("Error when return Config Screen", e);
            return null;
        }
    }
}
