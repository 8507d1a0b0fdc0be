/*
 * Runs the launch check once for each entity within 100 blocks of the player on every axis, with a
 * new handler per entity.
 */
package me.valberio.launchpads;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class EntityDetect {

	public static void updateLaunchPads(Player player) {
		for (Entity targetEntity : player.getNearbyEntities(100, 100, 100)) {
			LaunchPadHandler handler = new LaunchPadHandler(targetEntity);
			handler.launch();
		}
	}

}
