// Stand-in (see README).
package org.bukkit.configuration.file;

import org.yaml.snakeyaml.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

// A YAML file, through SnakeYAML: a dotted path names nested sections; unset paths come from
// the defaults.
public class YamlConfiguration {

	private final Map<String, Object> root;
	private YamlConfiguration defaults;
	private boolean copyDefaults;

	private YamlConfiguration(Map<String, Object> root) {
		this.root = root;
	}

	// A missing file gives an empty configuration.
	public static YamlConfiguration loadConfiguration(File file) {
		try(Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		}catch(IOException ex) {
			// Every read error, not only a missing file, ends here silently; Bukkit logs read
			// errors other than a missing file.
			return new YamlConfiguration(new LinkedHashMap<>());
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		// Malformed YAML or a top level that is not a map throws here, while Bukkit logs the
		// problem and returns an empty configuration.
		Map<String, Object> root = new Yaml().load(reader);
		return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);
	}

	public void setDefaults(YamlConfiguration defaults) {
		this.defaults = defaults;
	}

	// The options stand on the configuration itself here.
	public YamlConfiguration options() {
		return this;
	}

	// With true, save writes every default that the file doesn't set.
	public YamlConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	// Only the top-level keys: ServerMobs asks for no deeper ones.
	public Set<String> getKeys(boolean deep) {
		return root.keySet();
	}

	public Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if(value instanceof List) {
			for(Object o : (List<?>) value) {
				// Every element is added, null as "null"; Bukkit keeps only strings and primitive
				// wrappers.
				list.add(String.valueOf(o));
			}
		}
		return list;
	}

	// Creates the sections on the way; null removes the path.
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if(!(child instanceof Map)) {
				if(value == null) {
					return;
				}
				section.put(keys[i], child = new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) child;
		}
		if(value == null) {
			section.remove(keys[keys.length - 1]);
		}else{
			section.put(keys[keys.length - 1], value);
		}
	}

	public void save(File file) throws IOException {
		if(copyDefaults && defaults != null) {
			copy(defaults.root, root);
		}
		Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> into) {
		for(Map.Entry<String, Object> e : from.entrySet()) {
			Object have = into.putIfAbsent(e.getKey(), e.getValue());
			if(have instanceof Map && e.getValue() instanceof Map) {
				copy((Map<String, Object>) e.getValue(), (Map<String, Object>) have);
			}
		}
	}
}
