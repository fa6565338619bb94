// Stand-in for the Bukkit API: a command declared in a plugin.yml.
package org.bukkit.command;

public class Command {

	private final String name;
	private final String usage;

	protected Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	/** The plugin.yml usage, else /name; the server sends it, with <command> as the label typed, after a false return. */
	public String getUsage() {
		return usage;
	}
}
