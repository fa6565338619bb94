// Stand-in for the 1.8 server: a wither, only as far as packets describe it.
package net.minecraft.server.v1_8_R3;

import org.bukkit.util.Vector;

public class EntityWither {

	private final int id;
	private double x;
	private double y;
	private double z;
	private String customName;
	private boolean invisible;

	public EntityWither(World world) {
		id = world.nextEntityId();
	}

	/**
	 * This stub ignores yaw and pitch, unlike the server's entity, which stores them.
	 */
	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setCustomName(String customName) {
		this.customName = customName;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	/** Unique on the server. */
	public int getId() {
		return id;
	}

	@Override
	public String toString() {
		return "entity " + id + ", name " + customName + ", invisible " + invisible + ", at " + Vector.format(x) + ", "
				+ Vector.format(y) + ", " + Vector.format(z);
	}
}
