// Stand-in for Minecraft's block break animation packet.
package net.minecraft.server.v1_6_R2;

public class Packet55BlockBreakAnimation {
	final int entityId, x, y, z, stage;

	public Packet55BlockBreakAnimation(int entityId, int x, int y, int z, int stage) {
		this.entityId = entityId;
		this.x = x;
		this.y = y;
		this.z = z;
		this.stage = stage;
	}
}
