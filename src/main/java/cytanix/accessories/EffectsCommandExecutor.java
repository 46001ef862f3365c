/*
 * Handles the explosion, seffect, particle and animation commands for server operators and listens
 * for item spawns. Each command first gets the sender's location and world through
 * Accessories.getSenderData, then parses its arguments. It then either plays a Bukkit effect,
 * triggers a raw world effect, creates an explosion, or builds a server packet and sends it to
 * players in a world. The disableDrops flag is the only shared state. The explosion command sets
 * it around createExplosion so that onItemSpawn cancels item spawns fired during that call.
 */
package cytanix.accessories;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.minecraft.server.v1_6_R2.Packet18ArmAnimation;
import net.minecraft.server.v1_6_R2.Packet55BlockBreakAnimation;
import net.minecraft.server.v1_6_R2.Packet63WorldParticles;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_6_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;

public class EffectsCommandExecutor implements CommandExecutor, Listener {

	
	final Accessories plugin;
	/**
	 * Most entries are literal particle names; the last two are regular expressions. Each entry is
	 * compiled into an anchored pattern in the constructor, and a particle type is valid only if
	 * it matches one entry as a whole.
	 */
	final String[] particleNames = {	
			"hugeexplosion", "largeexplode", "fireworksSpark", "bubble", "suspended", "depthsuspend", 
			"townaura", "crit", "magicCrit", "smoke", "mobSpell", "mobSpellAmbient", 
			"spell", "instantSpell", "witchMagic", "note", "portal", 
			"enchantmenttable", "explode", "flame", "lava", "footstep", 
			"splash", "largesmoke", "cloud", "reddust", "snowballpoof", 
			"dripWater", "dripLava", "snowshovel", "slime", "heart", 
			"angryVillager", "happyVillager", 
			"iconcrack_0*(25[6-9]|2[6-9][0-9]|3[0-9]{2}|40[0-8]|225[6-9]|226[0-7])",
			"tilecrack_0*([0-9]{1,2}|1[0-4][0-9]|15[0-8])_0*([0-9]{1,4}|[12][0-9]{4}|3[01][0-9]{3}|32[0-6][0-9]{2}|327[0-5][0-9]|3276[0-7])",
	};
	final List<Pattern> particlePatterns;
	
	/**
	 * True only while the explosion command's createExplosion call runs; onItemSpawn reads it.
	 */
	boolean disableDrops;
	
	public EffectsCommandExecutor(Accessories plugin) {
		this.plugin = plugin;	
		
		plugin.getCommand("explosion").setExecutor(this);
		plugin.getCommand("seffect").setExecutor(this);
		plugin.getCommand("particle").setExecutor(this);
		plugin.getCommand("animation").setExecutor(this);
		
		particlePatterns = new ArrayList<Pattern>();
		for (String particle : particleNames) {
			// The anchors make each entry match the whole argument. For example, "iconcrack_0300"
			// passes because 0* consumes the leading zero and 300 fits 3[0-9]{2}.
			particlePatterns.add( Pattern.compile("^" + particle + "$"));
		}
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Scans the patterns in order and returns on the first full match. Matching is case-sensitive,
	 * so "Flame" is rejected while "flame" is accepted.
	 */
	public boolean isValidParticle(String type) {
		for (Pattern p : particlePatterns) {
			if (p.matcher(type).matches()) return true;
		}
		return false;
	}
    	
	@Override
	public boolean onCommand(CommandSender sender, Command command,
			String alias, String[] args) {
		
		// Returning false makes Bukkit show the command's usage text. Non-operators therefore get
		// the same reply as a malformed command.
		if (!(sender.isOp())) return false;
		
		Accessories.CommandSenderData senderdata = Accessories.getSenderData(plugin, sender);
		if ( senderdata == null) return false;
		
		Location location = senderdata.getLocation();
		World world = senderdata.getWorld();

		if (command.getName().equalsIgnoreCase("seffect")) {
			// Accepts only 1, 2 or 5 arguments: id, optional data, and optional x y z that
			// ApplyLocation resolves against the sender's location.
			if (!(args.length == 1 || args.length == 2 || args.length == 5)) return false;
			
			int id = 0;
			int data = 0;
			try {
				id = Integer.parseInt(args[0]);
				if (args.length >= 2)
					data = Integer.parseInt(args[1]);
			}
			catch (NumberFormatException e) {
				return false;
			}
			if (args.length == 5) {
				location = Accessories.ApplyLocation(location, world, args[2], args[3], args[4]);	
			}
			// Maps short ids onto effect ids: 0..12 become 1000..1012, 13..18 become 2000..2005
			// (18 + 1987 = 2005), and 19..22 become 1014..1017. Id 23 is handled separately, and
			// any other id is used unchanged.
			if (0 <= id && id <= 12) {
				id += 1000;
			}
			else if (13 <= id && id <= 18) {
				id += 2000 - 13;
			}
			else if (19 <= id && id <= 22) {
				id += 1014 - 19;
			}
			else if (id == 23)
			{
				// The data argument is passed minus one, so omitting data sends -1.
				Packet55BlockBreakAnimation packet = 
						new Packet55BlockBreakAnimation(0, location.getBlockX(), location.getBlockY(), location.getBlockZ(), data - 1);
				for (Player player : world.getPlayers()) {
					((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
				}
				return true;
			}
			// getById returns null for ids Bukkit has no Effect for. Unmapped ids of 1000 or more
			// then go straight to the world handle's triggerEffect at block coordinates.
			Effect eff = Effect.getById(id);
			if (eff == null && id >= 1000) { 
				boolean fix = false;
				// need to manually update air block.
				if (id == 2005 && location.getBlock().getTypeId() == 0) {
					fix = true;
					for (Player player : world.getPlayers()) {
						player.sendBlockChange(location, 36, (byte)0);
					}
				}
				( (CraftWorld)world ).getHandle().triggerEffect(id, location.getBlockX(), location.getBlockY(), location.getBlockZ(), data);
				if (fix) {
					for (Player player : world.getPlayers()) {
						player.sendBlockChange(location, 0, (byte)0);
					}
					return true;
				}
				return true;			
			}
			// Only ids below 1000 with no Bukkit Effect reach this message.
			if (eff == null) {
				sender.sendMessage("This is not valid type id.");
				return true;
			}
			// Location.add changes the location in place, so the Bukkit path plays the effect one
			// block above the resolved point.
			world.playEffect(location.add(0,1,0), eff, data);
			return true;
			
		}
		else if (command.getName().equalsIgnoreCase("particle")) {
			// Accepts 1 to 3, 6, 7, or 9 or more arguments. Only 7, 9 and 10 change the location, and
			// arguments after the tenth are ignored.
			if ( !((1 <= args.length && args.length <= 3) ||
					args.length == 6 || 
					args.length == 7 ||
					9 <= args.length)) return false;
	
			String type = args[0];
			if (!isValidParticle(type)) {
				sender.sendMessage("Invalid particle type!");
				return true;
			}
			// Defaults used when the matching arguments are absent: 100 particles, speed 1, no
			// offset.
			float speed = 1.0f;
			int count = 100;
			float offsetX = 0.0f, offsetY = 0.0f, offsetZ = 0;
			// Arguments are read by position: count, speed, three offsets, then a player name (7
			// args), relative x y z (9 args), or a world name plus absolute x y z (10 args). Any
			// number that fails to parse returns false.
			try {
				if (args.length >= 2) {
					count = Integer.parseInt(args[1]);
					if (args.length >= 3) {
						speed = Float.parseFloat(args[2]);
						if (args.length >= 6) {
							offsetX = Float.parseFloat(args[3]);
							offsetY = Float.parseFloat(args[4]);
							offsetZ = Float.parseFloat(args[5]);
							if (args.length == 7) {
								Player targetPlayer = plugin.getServer().getPlayer(args[6]);
								if (targetPlayer == null) {
									sender.sendMessage("Invalid player.");
									return true;
								}
								location = targetPlayer.getLocation();
								world = targetPlayer.getWorld();
							}
							else if (args.length == 9) {
								location = Accessories.ApplyLocation(location, world, args[6], args[7], args[8]);
							}
							else if (args.length == 10) {
								World targetworld = plugin.getServer().getWorld(args[6]);
								if (targetworld == null) {
									sender.sendMessage("Invalid world.");
									return true;
								}
								world = targetworld;
								location = Accessories.CreateLocation(world, args[7], args[8], args[9]);
							}
						}
					}
				}
			}
			catch (NumberFormatException e) {
				return false;
			}
			// The packet starts empty and its fields are filled by name through reflection.
			// setAccessible lets the writes proceed regardless of field access. Coordinates are
			// narrowed from double to float.
			Packet63WorldParticles packet = new Packet63WorldParticles();
			for (Field field : packet.getClass().getDeclaredFields()) {
				try {
				field.setAccessible(true);
				String name = field.getName();
				if (name.equals("a")) {
					field.set(packet, type);
				}
				else if (name.equals("b")) {
					field.setFloat(packet, (float)location.getX());
				}
				
				else if (name.equals("c")) {
					field.setFloat(packet, (float)location.getY());
				}
				
				else if (name.equals("d")) {
					field.setFloat(packet, (float)location.getZ());
				}
				
				else if (name.equals("e")) {
					field.setFloat(packet, offsetX);
				}
				
				else if (name.equals("f")) {
					field.setFloat(packet, offsetY);
				}
				
				else if (name.equals("g")) {
					field.setFloat(packet, offsetZ);
				}
				
				else if (name.equals("h")) {
					field.setFloat(packet, speed);
				}
				
				else if (name.equals("i")) {
					field.setInt(packet, count);
				}
				}
				catch(Exception e) {
					e.printStackTrace();
					return true;
				}	
			}
			 
			// The world here may have been replaced by the target player's world or the named
			// world.
			for (Player player : world.getPlayers()) {
				((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
			}
			return true;
		}
		else if (command.getName().equalsIgnoreCase("explosion")) {
			// The size is required. Fire and no-drop flags come from args[1] and args[2], and the
			// last three arguments are treated as coordinates when 4 to 6 arguments are given.
			if (!(1 <= args.length && args.length <= 6)) return false;
			float size;
			try {
				size = Float.parseFloat(args[0]);
			}
			catch (NumberFormatException e) {
				return false;
			}
			boolean fire = false;
			boolean nodrop = false;
			if (args.length >= 2) {
				fire = Accessories.parseBoolean(args[1]);
				if (args.length >= 3) {
					nodrop = Accessories.parseBoolean(args[2]);
				}
			}
			
			if (args.length == 4) {
				location = Accessories.ApplyLocation(location, world, args[1], args[2], args[3]);		
			}
			else if (args.length == 5) {
				location = Accessories.ApplyLocation(location, world, args[2], args[3], args[4]);	
			}
			else if (args.length == 6) {
				location = Accessories.ApplyLocation(location, world, args[3], args[4], args[5]);	
			}	
			// The finally block resets the flag even if createExplosion throws, so later item
			// spawns are never cancelled by a leftover true.
			try {	
				disableDrops = nodrop;
				world.createExplosion(location, size, fire);
			}
			finally {
				disableDrops = false;
			}
			return true;
		}
		else if (command.getName().equalsIgnoreCase("animation")) {
			if (!(1 <= args.length)) return false;
			// A player sender targets themselves when only an animation number is given. With two
			// or more arguments, args[0] names the target and args[1] is the animation, and any
			// further arguments are ignored.
			Player target = null;
			if (sender instanceof Player)
				target = (Player) sender;
			else if (args.length == 1) {
				sender.sendMessage("Player must be specified.");
				return true;
			}
			int animation;
			try {
				if (2 <= args.length) {
					target = plugin.getServer().getPlayer(args[0]);
					animation = Integer.parseInt(args[1]);
				}
				else {
					animation = Integer.parseInt(args[0]);
				}	
			}
			catch (NumberFormatException e) {
				return false;
			}
			// getPlayer returns null when no online player matches the name.
			if (target == null) {
				sender.sendMessage("Invalid player.");
				return false;
			}
			
			Packet18ArmAnimation packet = new Packet18ArmAnimation(
					((CraftPlayer)target).getHandle(),
					animation);
			// The packet goes only to players in the target's world who can see the target.
			for (Player player : target.getWorld().getPlayers()) {
				if (player.canSee(target))
					((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
			}
			return true;
		}
		else
			return false;
	}
	/**
	 * Cancels every item spawn while disableDrops is set, which only happens during an explosion
	 * command.
	 */
	@EventHandler 
	public void onItemSpawn(ItemSpawnEvent event) {
		if (disableDrops) {
			event.setCancelled(true);
		}
	}
	
}
