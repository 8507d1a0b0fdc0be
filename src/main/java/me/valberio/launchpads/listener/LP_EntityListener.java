/*
 * Cancels a damage event of any cause for an entity in the shared LaunchPads list, then removes
 * the entity, so a launched entity is spared only its first damage after launch.
 */
package me.valberio.launchpads.listener;

import me.valberio.launchpads.LaunchPads;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class LP_EntityListener implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	
	public void onEntityDamage(EntityDamageEvent event) {
		
		if (LaunchPads.getCanStopFallDamageFor().contains(event.getEntity())) {
			
			event.setCancelled(true);
			
			while (LaunchPads.getCanStopFallDamageFor().contains(event.getEntity())) {
				try {
					// Removes by the index from getFallDamageIndex and repeats until no entry
					// remains; exceptions are ignored.
					LaunchPads.getCanStopFallDamageFor().remove(LaunchPads.getFallDamageIndex(event.getEntity()));
				} catch (Exception t) {

				}
			}
			
			return;
		}


	}
}
