// Stand-in for Minecraft's MutableComponent: shows its key's English text, merged from each
// assets/<namespace>/lang/en_us.json on the class path; a missing key shows as itself.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class MutableComponent implements Component {
    private static Map<String, String> texts;
    private final String key;

    MutableComponent(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        // This stub reads the English files once and keeps them, whereas Minecraft's components
        // follow the language chosen in the game.
        if (texts == null) texts = loadEnglish();
        return texts.getOrDefault(key, key);
    }

    private static Map<String, String> loadEnglish() {
        Map<String, String> texts = new HashMap<>();
        try {
            for (URL url : Collections.list(MutableComponent.class.getClassLoader().getResources("assets"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
                try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
                    for (Path lang : namespaces.map(n -> n.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
                        JsonParser.parseString(Files.readString(lang)).getAsJsonObject()
                                .entrySet().forEach(text -> texts.put(text.getKey(), text.getValue().getAsString()));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the lang files", e);
        }
        return texts;
    }
}
