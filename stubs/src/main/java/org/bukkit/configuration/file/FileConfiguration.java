// Stand-in for the Bukkit API: nested sections read and written by dotted paths, with defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected Map<String, Object> root = new LinkedHashMap<String, Object>();
    private FileConfiguration defaults;

    public abstract void save(File file) throws IOException;

    /**
     * Read where this configuration lacks a path.
     */
    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node == null && defaults != null ? defaults.get(path) : node;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(keys[i], child);
            }
            node = (Map<String, Object>) child;
        }
        // A null value is stored under the key, unlike Bukkit, where set with null removes the
        // path.
        node.put(keys[keys.length - 1], value);
    }
}
