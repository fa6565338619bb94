// Stand-in for the 1.8 server: removes entities from the client by id.
package net.minecraft.server.v1_8_R3;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {

	private final int[] ids;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.ids = ids;
	}

	@Override
	public String toString() {
		return "PacketPlayOutEntityDestroy: entities " + Arrays.toString(ids);
	}
}
