// Stand-in for Bukkit's Block: the stand-in world is all air.
package org.bukkit.block;

public class Block {
	public int getTypeId() { return 0; }
}
