// Stand-in for Bukkit's World.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * Declares just five of Bukkit World's methods.
 */
public interface World {
	String getName();
	Location getSpawnLocation();
	List<Player> getPlayers();
	boolean createExplosion(Location location, float power, boolean setFire);
	void playEffect(Location location, Effect effect, int data);
}
