// Stand-in for PermissionsEx: the users' prefixes, read from plugins/PermissionsEx/permissions.yml in the server folder
// (users: NAME: prefix: TEXT).
package ru.tehkode.permissions.bukkit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

import ru.tehkode.permissions.PermissionUser;

public final class PermissionsEx {

	private PermissionsEx() {
	}

	/** Read anew at each call; a user with no prefix there has an empty one. */
	public static PermissionUser getUser(String name) {
		File file = new File(((CraftServer) Bukkit.getServer()).getFolder(), "plugins/PermissionsEx/permissions.yml");
		try {
			Map<?, ?> users = file.exists() ? (Map<?, ?>) FileConfiguration.read(new FileInputStream(file)).get("users") : null;
			Map<?, ?> user = users == null ? null : (Map<?, ?>) users.get(name);
			Object prefix = user == null ? null : user.get("prefix");
			return new PermissionUser(prefix == null ? "" : prefix.toString());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
