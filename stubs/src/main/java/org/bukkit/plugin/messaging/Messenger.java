// Stand-in for the Bukkit API: the plug-in message channels each plug-in registered.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger {

	private final Set<String> outgoing = new HashSet<String>();

	/** No client of the stand-in sends plug-in messages, so nothing ever reaches an incoming listener. */
	public void registerIncomingPluginChannel(Plugin plugin, String channel, PluginMessageListener listener) {
	}

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(plugin.getDescription().getFullName() + " " + channel);
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(plugin.getDescription().getFullName() + " " + channel);
	}
}
