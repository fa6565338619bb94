/*
 * Connects to a MySQL database when the plugin enables and, on every player join, inserts a row
 * for that player. pluginLoad calls connect, which loads the JDBC driver, opens one Connection
 * from the host, port, database and credential fields and keeps it in the shared connection field;
 * failures are only printed and logged to the console. onJoin then hands each joining player to
 * connectServer, which reuses that same connection, so connect must have succeeded first.
 */
package it.Alrorex.eu.JoinStaffMessage;

import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Database implements Listener {
	private Main plugin;
	public Database(Main instance){
		plugin = instance;
	}


	Connection connection;
	String host = "";
	String database = ""; // Your Database Name
	String username = ""; // Your PhpMyAdmin/MySQL Username
	String password = ""; // Your PhpMyAdmin/MySQL Password
	int port = 3306;

	/**
	 * Resolved when the object is built, so Bukkit.getServer() must already return the running
	 * server at construction time.
	 */
	Server server = Bukkit.getServer();
	ConsoleCommandSender console = server.getConsoleSender();
	
	Player player;

	public void pluginLoad() {
	console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_PURPLE + "TESTING DATABASE - START");	
	try {
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_PURPLE + "TESTING DATABASE - TRY CONNECT...");
		connect();
	} catch (ClassNotFoundException e) {
		e.printStackTrace();
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_PURPLE + "TESTING DATABASE - ERROR...");
	} catch (SQLException e) {
		e.printStackTrace();
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_PURPLE + "TESTING DATABASE - ERROR...");
	}
	}

	public void connect() throws ClassNotFoundException, SQLException {
		Class.forName("com.mysql.jdbc.Driver");
		
		MysqlDataSource dataSource=new MysqlDataSource();
		dataSource.setServerName(host);
		dataSource.setPort(port);
		dataSource.setDatabaseName(database);
		dataSource.setUser(username);
		dataSource.setPassword(password);
		// If the driver is missing or the login is rejected, the exception propagates to
		// pluginLoad before this assignment, so connection keeps its previous value, null on first
		// use.
		connection = dataSource.getConnection();
		
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_PURPLE + "TESTING DATABASE - CONNECTED");
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) throws SQLException {
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_PURPLE + "TESTING DATABASE - JOIN A CASO");
		connectServer(e.getPlayer());
	}

	public void connectServer(Player player) throws SQLException {
	     int join = 1;
	    // The player name is bound to a placeholder rather than concatenated into the SQL, and
	    // JoinPlayer always receives 1.
	    PreparedStatement stat = connection.prepareStatement(
	            "INSERT INTO `jointest`(Player,JoinPlayer) VALUES (?,?);");
	    stat.setString(1, player.getName());
	    stat.setInt(2, join);
	    stat.executeUpdate();
	    stat.close();
		console.sendMessage(ChatColor.GOLD + "[JoinStaffMessage] " + ChatColor.DARK_PURPLE + "TESTING DATABASE - EXECUTED");
	}
}
