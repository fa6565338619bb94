// Stand-in for the Bukkit API: receives plug-in messages on the channels it is registered for.
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

public interface PluginMessageListener {

	void onPluginMessageReceived(String channel, Player player, byte[] message);
}
