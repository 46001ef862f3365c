// Stand-in for Bukkit's Server: its worlds, the plugin's commands and the plugin manager.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	public final Map<String, PluginCommand> commands = new HashMap<>();
	final List<World> worlds = new ArrayList<>();
	final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }
	public List<World> getWorlds() { return worlds; }

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) return world;
		}
		return null;
	}

	/**
	 * Matches only a whole name, ignoring case; Bukkit's getPlayer also accepts the closest name
	 * that starts with the given text.
	 */
	public Player getPlayer(String name) {
		for (World world : worlds) {
			for (Player player : world.getPlayers()) {
				if (player.getName().equalsIgnoreCase(name)) return player;
			}
		}
		return null;
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		try {
			if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
				sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
		}
	}
}
