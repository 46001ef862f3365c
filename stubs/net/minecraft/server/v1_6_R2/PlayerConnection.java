// Stand-in for Minecraft's PlayerConnection: prints each packet sent to the player, field by field.
package net.minecraft.server.v1_6_R2;

import java.lang.reflect.Field;

public class PlayerConnection {
	final String name;

	PlayerConnection(String name) { this.name = name; }

	public void sendPacket(Object packet) {
		StringBuilder text = new StringBuilder(name + " gets " + packet.getClass().getSimpleName());
		for (Field field : packet.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			try {
				text.append(" " + field.getName() + "=" + field.get(packet));
			}
			catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		System.out.println(text);
	}
}
