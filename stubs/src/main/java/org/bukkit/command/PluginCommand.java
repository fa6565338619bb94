// Stand-in for the Bukkit API: a plug-in's command; its executor is the plug-in until one is set.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin plugin;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, Plugin plugin, CommandExecutor executor) {
		super(name, usage);
		this.plugin = plugin;
		this.executor = executor;
	}

	public Plugin getPlugin() {
		return plugin;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
