// Stand-in for Minecraft's EntityPlayer: a player's entity id and connection.
package net.minecraft.server.v1_6_R2;

public class EntityPlayer {
	public final int id;
	public final PlayerConnection playerConnection;

	public EntityPlayer(String name, int id) {
		this.id = id;
		playerConnection = new PlayerConnection(name);
	}
}
