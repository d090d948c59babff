package org.bukkit.plugin;

import java.util.Map;

/** Stand-in for Bukkit's PluginDescriptionFile: what plugin.yml says. Not the real thing. */
public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	public PluginDescriptionFile(Map<String, Object> yml) {
		this.yml = yml;
	}

	/**
	 * Missing entries give "null", where Bukkit rejects the file.
	 */
	public String getName() { return String.valueOf(yml.get("name")); }
	public String getVersion() { return String.valueOf(yml.get("version")); }

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return (Map<String, Map<String, Object>>) yml.getOrDefault("commands", Map.of());
	}
}
