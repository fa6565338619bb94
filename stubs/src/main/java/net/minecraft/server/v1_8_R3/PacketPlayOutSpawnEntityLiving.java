// Stand-in for the 1.8 server: shows a living entity to the client, with its id, name, invisibility and position.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutSpawnEntityLiving implements Packet {

	private final String entity;

	public PacketPlayOutSpawnEntityLiving(EntityWither entity) {
		this.entity = entity.toString();
	}

	@Override
	public String toString() {
		return "PacketPlayOutSpawnEntityLiving: " + entity;
	}
}
