// Stand-in for Bukkit's Command: a command's name.
package org.bukkit.command;

public class Command {
	final String name;

	Command(String name) { this.name = name; }

	public String getName() { return name; }
}
