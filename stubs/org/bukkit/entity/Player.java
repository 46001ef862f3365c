// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Declares only four of Bukkit Player's own methods.
 */
public interface Player extends CommandSender {
	Location getLocation();
	World getWorld();
	boolean canSee(Player player);
	void sendBlockChange(Location location, int type, byte data);
}
