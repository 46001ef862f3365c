// Stand-in for CraftBukkit's CraftWorld: prints what its players would see and hear.
package org.bukkit.craftbukkit.v1_6_R2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_6_R2.WorldServer;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.plugin.PluginManager;

public class CraftWorld implements World {
	final String name;
	final PluginManager pluginManager;
	final List<Player> players = new ArrayList<>();
	final WorldServer handle = new WorldServer();

	public CraftWorld(String name, PluginManager pluginManager) {
		this.name = name;
		this.pluginManager = pluginManager;
	}

	public WorldServer getHandle() { return handle; }
	public String getName() { return name; }
	/**
	 * A fixed point, always (0, 64, 0).
	 */
	public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
	public List<Player> getPlayers() { return players; }

	/**
	 * Unlike CraftBukkit, which breaks blocks, this only prints, fires one ItemSpawnEvent and
	 * always returns true.
	 */
	public boolean createExplosion(Location location, float power, boolean setFire) {
		System.out.println("Explosion of " + power + (setFire ? " with fire" : "") + " at " + location);
		ItemSpawnEvent event = new ItemSpawnEvent();
		pluginManager.callEvent(event);
		System.out.println(event.isCancelled() ? "Item drop cancelled" : "Item dropped");
		return true;
	}

	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("Effect " + effect + " data " + data + " at " + location);
	}
}
