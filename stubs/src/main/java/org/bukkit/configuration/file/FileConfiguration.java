// Stand-in for the Bukkit API: a plug-in's config.yml, with the jar's config.yml as defaults for missing keys.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<?, ?> values;
	private final Map<?, ?> defaults;

	public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	/** The text at the key, null when neither the file nor the defaults have it. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** True only when the key holds true. */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	/** Reads a YAML mapping as UTF-8; an empty or missing stream gives an empty map. */
	public static Map<?, ?> read(InputStream in) throws IOException {
		if (in == null) {
			return Collections.emptyMap();
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Map<?, ?> map = new Yaml().load(reader);
			return map == null ? Collections.<Object, Object>emptyMap() : map;
		}
	}
}
