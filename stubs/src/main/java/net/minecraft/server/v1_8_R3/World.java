// Stand-in for the 1.8 server: a world, which numbers its entities.
package net.minecraft.server.v1_8_R3;

public class World {

	private int lastEntityId;

	int nextEntityId() {
		return ++lastEntityId;
	}
}
