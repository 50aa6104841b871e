// Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and creates the classes
// that its entrypoints name. The game folder is the working directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                String json = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
                JsonArray names = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
                for (JsonElement name : names == null ? new JsonArray() : names) {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create the " + key + " entrypoints", e);
        }
        return entrypoints;
    }

    /** Starts the client side: runs onInitializeClient() of each `client` entrypoint. */
    public void launchClient() {
        getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
}
