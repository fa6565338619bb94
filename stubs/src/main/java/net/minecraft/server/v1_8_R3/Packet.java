// Stand-in for the 1.8 server: something the server sends to one client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
