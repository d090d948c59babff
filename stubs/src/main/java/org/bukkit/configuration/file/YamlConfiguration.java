package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YamlConfiguration: a YAML file read and written through SnakeYAML. Not the real thing. */
public class YamlConfiguration extends ConfigurationSection {

	public YamlConfiguration() {
		super(new LinkedHashMap<>());
	}

	/** An absent or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.isFile()) {
			try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
				Object data = new Yaml().load(reader);
				if (data instanceof Map) {
					config.map.putAll(withStringKeys((Map<?, ?>) data));
				}
			} catch (IOException | RuntimeException e) {
				// Errors go to standard error here; Bukkit logs them through its logger at severe
				// level.
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return config;
	}

	private static Map<String, Object> withStringKeys(Map<?, ?> data) {
		Map<String, Object> result = new LinkedHashMap<>();
		data.forEach((key, value) -> result.put(String.valueOf(key), value instanceof Map ? withStringKeys((Map<?, ?>) value) : value));
		return result;
	}

	public void save(File file) throws IOException {
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, writer);
		}
	}
}
