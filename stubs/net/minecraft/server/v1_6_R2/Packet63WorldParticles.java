// Stand-in for Minecraft's world particles packet, whose fields the plugin fills by reflection.
package net.minecraft.server.v1_6_R2;

public class Packet63WorldParticles {
	private String a;
	private float b, c, d, e, f, g, h;
	private int i;
}
