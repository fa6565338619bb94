// Stand-in for the 1.8 server: a console server that loads plug-in jars and reads one line at a time.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Messenger messenger = new Messenger();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final CraftWorld world = new CraftWorld();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println("[console] " + message);
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** The folder is the server folder: each plug-in's data folder is plugins/NAME/ in it. */
	public CraftServer(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public File getFolder() {
		return folder;
	}

	/** Loads a plug-in jar or classes folder, registers its commands and enables it. */
	public JavaPlugin load(File file) throws IOException, ReflectiveOperationException {
		JavaPlugin plugin = JavaPluginLoader.load(file, new File(folder, "plugins"), commands);
		pluginManager.addPlugin(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Disables every plug-in. */
	public void stop() {
		for (Plugin plugin : pluginManager.getPlugins()) {
			((JavaPlugin) plugin).onDisable();
		}
	}

	/** Carries out one console line; false for stop. A line that fails is reported and the server goes on. */
	public boolean line(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "":
				break;
			case "join":
				join(words[1], Arrays.copyOfRange(words, 2, words.length));
				break;
			case "quit":
				quit(player(words[1]));
				break;
			case "cmd":
				run(player(words[1]), rest(words, 2));
				break;
			case "console":
				run(console, rest(words, 1));
				break;
			case "portal":
				PlayerPortalEvent portal = new PlayerPortalEvent(player(words[1]));
				pluginManager.callEvent(portal);
				if (!portal.isCancelled()) {
					player(words[1]).effect("goes through the portal");
				}
				break;
			case "move":
				player(words[1]).setLocation(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
						Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
				break;
			case "craft":
				pluginManager.callEvent(new CraftItemEvent(player(words[1]), new ItemStack(Material.valueOf(words[2])), InventoryAction.PICKUP_ALL));
				break;
			case "tick":
				scheduler.tick(Long.parseLong(words[1]));
				break;
			case "stop":
				return false;
			default:
				console.sendMessage("Unknown line. Lines: join NAME [op] [PERMISSION...], quit NAME, cmd NAME COMMAND [ARGS...], "
						+ "console COMMAND [ARGS...], portal NAME, move NAME X Y Z YAW PITCH, craft NAME MATERIAL, "
						+ "tick N, stop");
			}
		} catch (RuntimeException e) {
			console.sendMessage("Could not run '" + line.trim() + "': " + e);
		}
		return true;
	}

	/** The player is online before the join event; its message is broadcast after the listeners. */
	private void join(String name, String[] rest) {
		if (players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is online already");
		}
		boolean op = rest.length > 0 && rest[0].equals("op");
		CraftPlayer player = new CraftPlayer(name, op, Arrays.asList(rest).subList(op ? 1 : 0, rest.length),
				new Location(world, 0, 64, 0, 0, 0));
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	/** The quit message is broadcast after the listeners; then the player goes offline. */
	private void quit(CraftPlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
		pluginManager.callEvent(event);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
		players.remove(player.getName());
	}

	private CraftPlayer player(String name) {
		CraftPlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** The words from that index on, as one line. */
	private static String rest(String[] words, int from) {
		return String.join(" ", Arrays.copyOfRange(words, from, words.length));
	}

	/**
	 * Finds the plug-in command by name; a false return sends its usage with <command> as the label typed. An exception
	 * from the executor is reported on the console.
	 */
	private boolean run(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				for (String usage : command.getUsage().replace("<command>", words[0]).split("\n")) {
					sender.sendMessage(usage);
				}
			}
		} catch (RuntimeException e) {
			console.sendMessage("Unhandled exception executing command '" + words[0] + "' in plugin "
					+ command.getPlugin().getDescription().getFullName() + ": " + e);
		}
		return true;
	}

	/** Printed as a command the sender runs, then run. */
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		System.out.println("[" + (sender instanceof Player ? sender.getName() : "console") + "] * runs /" + commandLine);
		return run(sender, commandLine);
	}

	@Override
	public int broadcastMessage(String message) {
		for (CraftPlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	@Override
	public Messenger getMessenger() {
		return messenger;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	/** java -jar server.jar PLUGIN.jar...: the current folder is the server folder; lines come from standard input. */
	public static void main(String[] args) throws IOException, ReflectiveOperationException {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer(new File("."));
		for (String plugin : args) {
			server.load(new File(plugin));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.line(line)) {
			continue;
		}
		server.stop();
	}
}
