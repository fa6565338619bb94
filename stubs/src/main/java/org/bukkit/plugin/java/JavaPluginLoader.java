// Stand-in for the Bukkit API: loads a plug-in jar (or classes folder) from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	/**
	 * Builds the main class through a class loader of the plug-in's own, gives it plugins/NAME/ as its data folder and adds its
	 * commands to the server's, where a name already taken stays with the first plug-in.
	 */
	public static JavaPlugin load(File file, File pluginsFolder, Map<String, PluginCommand> serverCommands)
			throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		URL pluginYml = loader.findResource("plugin.yml");
		if (pluginYml == null) {
			throw new IOException(file + " has no plugin.yml");
		}
		Map<?, ?> yml;
		try (InputStream in = pluginYml.openStream()) {
			yml = FileConfiguration.read(in);
		}
		String name = String.valueOf(yml.get("name"));
		JavaPlugin plugin = loader.loadClass(String.valueOf(yml.get("main"))).asSubclass(JavaPlugin.class)
				.getDeclaredConstructor().newInstance();
		plugin.description = new PluginDescriptionFile(name, String.valueOf(yml.get("version")));
		plugin.dataFolder = new File(pluginsFolder, name);
		plugin.loader = loader;
		Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
		if (commands != null) {
			for (Map.Entry<?, ?> entry : commands.entrySet()) {
				String command = entry.getKey().toString();
				Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
				PluginCommand pluginCommand = new PluginCommand(command, usage == null ? "/" + command : usage.toString(), plugin, plugin);
				plugin.commands.put(command.toLowerCase(), pluginCommand);
				if (!serverCommands.containsKey(command.toLowerCase())) {
					serverCommands.put(command.toLowerCase(), pluginCommand);
				}
			}
		}
		return plugin;
	}
}
