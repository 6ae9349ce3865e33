// Stand-in (see README).
package org.bukkit.plugin.java;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.YamlConfiguration;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

// Its config.yml lies in plugins/<name>, over the defaults in the jar's config.yml.
public abstract class JavaPlugin {

	private final Map<String, Command> commands = new HashMap<>();
	private YamlConfiguration description;
	private YamlConfiguration config;

	// The server hands in the plug-in's plugin.yml before it enables it.
	public void setDescription(YamlConfiguration description) {
		this.description = description;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return description.getString("name");
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	// Null for a command that plugin.yml doesn't declare.
	public Command getCommand(String name) {
		if(!description.contains("commands." + name)) {
			return null;
		}
		return commands.computeIfAbsent(name, n -> new Command(description.getString("commands." + n + ".usage")));
	}

	public YamlConfiguration getConfig() {
		if(config == null) {
			config = YamlConfiguration.loadConfiguration(configFile());
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"), StandardCharsets.UTF_8)));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile());
		}catch(IOException ex) {
			ex.printStackTrace();
		}
	}

	private File configFile() {
		return new File("plugins/" + getName(), "config.yml");
	}
}
