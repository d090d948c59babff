package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for Bukkit's ConfigurationSection: a live view of nested maps, dotted paths, string keys. Not the real thing. */
public class ConfigurationSection {

	protected final Map<String, Object> map;

	protected ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	public Object get(String path) {
		Object current = map;
		for (String key : path.split("\\.")) {
			if (!(current instanceof Map)) {
				return null;
			}
			current = ((Map<?, ?>) current).get(key);
		}
		return current;
	}

	/** A null value removes the path. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> current = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(current.get(keys[i]) instanceof Map)) {
				current.put(keys[i], new LinkedHashMap<String, Object>());
			}
			current = (Map<String, Object>) current.get(keys[i]);
		}
		if (value == null) {
			current.remove(keys[keys.length - 1]);
		} else {
			current.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public String getString(String path, String def) {
		String value = getString(path);
		return value == null ? def : value;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	/** The keys of this section in file order; deep keys are not listed. */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(map.keySet());
	}
}
