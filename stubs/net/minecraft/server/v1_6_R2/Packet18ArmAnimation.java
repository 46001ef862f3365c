// Stand-in for Minecraft's arm animation packet.
package net.minecraft.server.v1_6_R2;

public class Packet18ArmAnimation {
	final int entityId, animation;

	public Packet18ArmAnimation(EntityPlayer entity, int animation) {
		entityId = entity.id;
		this.animation = animation;
	}
}
