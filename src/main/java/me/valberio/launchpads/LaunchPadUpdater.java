/*
 * Each run, if either pad type is enabled, runs the launch check for every online player and, when
 * entities is set, for every entity near each player.
 */
package me.valberio.launchpads;

import org.bukkit.entity.Player;

public class LaunchPadUpdater implements Runnable {

	@Override
	public void run() {
		
		if (Config.launchPadsEnabled || Config.sidewaysLaunchPads) {
			
			for (Player player : LaunchPads.server.getOnlinePlayers()) {
				
				if (Config.entities) {
					
					EntityDetect.updateLaunchPads(player);
				}
				
				LaunchPadHandler handler = new LaunchPadHandler(player);
				handler.launch();
			}
		}
		
		return;
	}
}
