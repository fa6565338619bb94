/*
 * Fakes a boss bar for one player by sending only that player a spawn packet for an invisible,
 * named wither, 20 blocks along where they look. The entity is never added to the world. Each
 * update destroys the previous wither on the client and spawns a new one.
 */
package it.Alrorex.eu;

import net.minecraft.server.v1_8_R3.EntityWither;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutSpawnEntityLiving;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class Main {

	private Player p;
	private String message;
	private EntityWither w;

	public Main(Player p, String message) {
		this.p = p;
		this.message = message;
		update();

	}

	/**
	 * Runs once from the constructor and then once per Updater tick.
	 */
	public void update() {
		Vector d = p.getLocation().getDirection();

		// getDirection is a unit vector, so this point is 20 blocks ahead; looking along +X from
		// x=0 gives x=20.
		Location loc = p.getLocation().add(d.multiply(20));

		// Must come before w is replaced, or the old entity's id is lost.
		removeWither();

		WorldServer world = ((CraftWorld) loc.getWorld()).getHandle();

		w = new EntityWither(world);

		// Y comes from the player rather than loc, so looking up or down does not raise or lower
		// the wither.
		w.setLocation(loc.getX(), p.getLocation().getY(), loc.getZ(), loc.getYaw(), loc.getPitch());

		w.setCustomName(message);
		w.setInvisible(true);
		
		
		
		PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(w);

		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);

	}

	private void removeWither() {
		// w is null during the first update, called from the constructor, so there is nothing to
		// destroy yet.
		if(w != null) {
			// rimuovi il wither vecchio
			PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(w.getId());
			((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
		}
	}

	public void end() {
		removeWither();
		
	}

}
