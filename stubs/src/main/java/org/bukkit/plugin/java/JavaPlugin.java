// Stand-in for the Bukkit API: the base class of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin, CommandExecutor {

	PluginDescriptionFile description;
	File dataFolder;
	URLClassLoader loader;
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The executor of the plug-in's commands until another is set: false, so the usage is sent. */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from the data folder, with the jar's config.yml for the keys it lacks. */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try (InputStream defaults = openResource("config.yml")) {
			Map<?, ?> values = Collections.emptyMap();
			if (file.exists()) {
				values = FileConfiguration.read(new FileInputStream(file));
			}
			config = new FileConfiguration(values, FileConfiguration.read(defaults));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Writes the jar's config.yml into the data folder, only when no file is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = openResource("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The command of that name from this plug-in's plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The loaded plug-in whose main class is this class. */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
			if (plugin.getClass() == clazz) {
				return clazz.cast(plugin);
			}
		}
		throw new IllegalArgumentException(clazz.getName() + " is not a loaded plug-in");
	}

	/** A file of the plug-in's own jar or folder, or null. */
	InputStream openResource(String name) throws IOException {
		URL url = loader.findResource(name);
		return url == null ? null : url.openStream();
	}
}
