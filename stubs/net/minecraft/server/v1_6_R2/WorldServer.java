// Stand-in for Minecraft's WorldServer: prints the effects triggered in it.
package net.minecraft.server.v1_6_R2;

public class WorldServer {
	public void triggerEffect(int id, int x, int y, int z, int data) {
		System.out.println("World effect " + id + " data " + data + " at " + x + " " + y + " " + z);
	}
}
