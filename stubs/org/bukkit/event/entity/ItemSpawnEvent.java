// Stand-in for Bukkit's ItemSpawnEvent: an item about to drop, which a listener may cancel.
package org.bukkit.event.entity;

public class ItemSpawnEvent {
	boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
