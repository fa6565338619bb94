// Stand-in for the 1.8 server: the server side of a world.
package net.minecraft.server.v1_8_R3;

public class WorldServer extends World {
}
