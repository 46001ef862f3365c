// Stand-in for the CraftBukkit server's start: a world, players and the plugin, run by typed commands.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
	/**
	 * Unlike CraftBukkit's Main, which parses server options, this treats each argument as a
	 * player name, with ":op" marking an operator.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		CraftWorld world = new CraftWorld("world", server.getPluginManager());
		server.getWorlds().add(world);
		for (int n = 1; n <= args.length; n++) {
			String[] player = args[n - 1].split(":");
			world.getPlayers().add(new CraftPlayer(player[0], player.length > 1 && player[1].equals("op"), world.getSpawnLocation().add(n, 0, 0), n));
		}
		Map<String, Object> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) description.get("commands");
		for (String name : commands.keySet()) {
			server.commands.put(name, new PluginCommand(name, commands.get(name).get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.server = server;
		plugin.onEnable();
		System.out.println(description.get("name") + " " + description.get("version") + " enabled");
		ConsoleCommandSender console = new ConsoleCommandSender() {
			public String getName() { return "CONSOLE"; }
			public boolean isOp() { return true; }
			public void sendMessage(String message) { System.out.println(message); }
		};
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		// Returns once input ends, where a real server keeps running.
		for (String line; (line = input.readLine()) != null;) {
			int colon = line.indexOf(": ");
			Player player = colon < 0 ? null : server.getPlayer(line.substring(0, colon));
			server.dispatchCommand(player == null ? console : player, player == null ? line : line.substring(colon + 2));
		}
	}
}
