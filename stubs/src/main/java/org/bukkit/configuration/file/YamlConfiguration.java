// Stand-in for the server API: parsing and writing are SnakeYAML's.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A top level that is not a map, such as a list, gives an empty configuration in this stub, where
 * Bukkit throws InvalidConfigurationException.
 */
public class YamlConfiguration extends ConfigurationSection {
	public YamlConfiguration() {
		super(new LinkedHashMap<String, Object>());
	}

	/**
	 * Replaces what was loaded before; an empty file is an empty configuration.
	 */
	@SuppressWarnings("unchecked")
	public void load(File file) throws IOException {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
			Object loaded = new Yaml().load(reader);
			values = loaded instanceof Map ? (Map<String, Object>) loaded : new LinkedHashMap<String, Object>();
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(values, writer);
		}
	}
}
