// Stand-in for the Forge class of this name for Minecraft 1.7.10, not the real one: only what the mod
// uses. It reads and writes the text form of a config file:
//   category {
//       # comment
//       B:name=true
//       I:name=5
//   }
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {

    private final File file;
    /** Category name to its properties, each "type:name" to its value. */
    private final Map<String, Map<String, String>> categories = new LinkedHashMap<String, Map<String, String>>();
    private final Map<String, String> comments = new HashMap<String, String>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        try {
            Map<String, String> category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = category(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && !line.startsWith("#") && line.contains("=")) {
                    int eq = line.indexOf('=');
                    category.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // Any text other than true gives false in this stub, while Forge gives the default for a
        // value that is neither true nor false.
        return Boolean.parseBoolean(get("B:" + name, category, String.valueOf(defaultValue), comment));
    }

    /** A value outside min..max gives the default. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        // Text that is not a number throws in this stub; Forge's Property.getInt falls back to the
        // default instead.
        int value = Integer.parseInt(get("I:" + name, category, String.valueOf(defaultValue), comment));
        // Forge clamps an out-of-range value to min or max; this stub returns the default.
        return value < minValue || value > maxValue ? defaultValue : value;
    }

    /** True when a default was added since the file was read or saved. */
    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (PrintWriter w = new PrintWriter(file, "UTF-8")) {
            for (Map.Entry<String, Map<String, String>> category : categories.entrySet()) {
                w.println(category.getKey() + " {");
                for (Map.Entry<String, String> property : category.getValue().entrySet()) {
                    String comment = comments.get(category.getKey() + "." + property.getKey());
                    if (comment != null) {
                        w.println("    # " + comment);
                    }
                    w.println("    " + property.getKey() + "=" + property.getValue());
                }
                w.println("}");
                w.println();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    private Map<String, String> category(String name) {
        return categories.computeIfAbsent(name, k -> new LinkedHashMap<String, String>());
    }

    private String get(String key, String category, String defaultValue, String comment) {
        comments.put(category + "." + key, comment);
        String value = category(category).get(key);
        if (value == null) {
            category(category).put(key, defaultValue);
            changed = true;
            return defaultValue;
        }
        return value;
    }
}
