/* Stand-in for the Bukkit server (stubs/), not the real Bukkit API: only what RampenDrills calls, done in memory. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

	public FileConfiguration(Map<?, ?> values) {
		super(values == null ? new LinkedHashMap<Object, Object>() : values);
	}

	public static FileConfiguration load(File file) {
		try (InputStream in = Files.newInputStream(file.toPath())) {
			return new FileConfiguration(new Yaml().<Map<?, ?>>load(in));
		} catch (IOException e) {
			throw new IllegalStateException("Cannot load " + file, e);
		}
	}
}
