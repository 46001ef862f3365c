package cytanix.accessories;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

// The plugin's main class: starts the effects commands.
public class Accessories extends JavaPlugin {

	@Override
	public void onEnable() {
		new EffectsCommandExecutor(this);
	}

	public static class CommandSenderData {
		final Location location;

		CommandSenderData(Location location) {
			this.location = location;
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return location.getWorld();
		}
	}

	// A player acts where it stands, the console at the first world's spawn, any other sender nowhere.
	static CommandSenderData getSenderData(Accessories plugin, CommandSender sender) {
		if (sender instanceof Player)
			return new CommandSenderData(((Player) sender).getLocation());
		if (sender instanceof ConsoleCommandSender)
			return new CommandSenderData(plugin.getServer().getWorlds().get(0).getSpawnLocation());
		return null;
	}

	// Each coordinate is a number, or ~ or ~N relative to that coordinate of the location.
	static Location ApplyLocation(Location location, World world, String x, String y, String z) {
		double[] coordinates = { location.getX(), location.getY(), location.getZ() };
		String[] given = { x, y, z };
		for (int i = 0; i < 3; i++) {
			if (!given[i].startsWith("~"))
				coordinates[i] = Double.parseDouble(given[i]);
			else if (given[i].length() > 1)
				coordinates[i] += Double.parseDouble(given[i].substring(1));
		}
		return new Location(world, coordinates[0], coordinates[1], coordinates[2]);
	}

	static Location CreateLocation(World world, String x, String y, String z) {
		return new Location(world, Double.parseDouble(x), Double.parseDouble(y), Double.parseDouble(z));
	}

	static boolean parseBoolean(String value) {
		return Boolean.parseBoolean(value);
	}
}
