// Stand-in for CraftBukkit's CraftPlayer: a joined player, printing what is sent to it.
package org.bukkit.craftbukkit.v1_6_R2.entity;

import net.minecraft.server.v1_6_R2.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	final String name;
	final boolean op;
	/**
	 * Fixed at creation, so a player never moves from where Main placed it.
	 */
	final Location location;
	final EntityPlayer handle;

	public CraftPlayer(String name, boolean op, Location location, int id) {
		this.name = name;
		this.op = op;
		this.location = location;
		handle = new EntityPlayer(name, id);
	}

	public EntityPlayer getHandle() { return handle; }
	public String getName() { return name; }
	public boolean isOp() { return op; }
	public void sendMessage(String message) { System.out.println(name + " sees: " + message); }
	public Location getLocation() { return new Location(getWorld(), location.getX(), location.getY(), location.getZ()); }
	public World getWorld() { return location.getWorld(); }
	/**
	 * Always true, unlike Bukkit, where a hidden player gives false.
	 */
	public boolean canSee(Player player) { return true; }

	public void sendBlockChange(Location location, int type, byte data) {
		System.out.println(name + " sees block " + type + ":" + data + " at " + location);
	}
}
