// Stand-in for the 1.8 server: the one world of the stand-in server.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.World;

public class CraftWorld implements World {
}
