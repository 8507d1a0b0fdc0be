// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent {

	public PlayerMoveEvent(Player player, Location from, Location to) {
	}
}
