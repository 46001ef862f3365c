// Stand-in for Bukkit's JavaPlugin: the server that loaded it and the commands of its plugin.yml.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {
	public Server server;

	public Server getServer() { return server; }
	public PluginCommand getCommand(String name) { return server.commands.get(name); }
	public void onEnable() {}
}
