/*
 * A Bukkit listener that receives player movement events at normal priority once it is registered
 * as an event listener.
 */
package me.valberio.launchpads.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class LP_PlayerListener implements Listener
{
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent event) {
	}
}
