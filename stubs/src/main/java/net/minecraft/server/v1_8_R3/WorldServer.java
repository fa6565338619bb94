// Stand-in for the 1.8 server: the server side of a world, which numbers its entities.
package net.minecraft.server.v1_8_R3;

public class WorldServer {

	private int lastEntityId;

	int nextEntityId() {
		return ++lastEntityId;
	}
}
