/*
 * Plug-in entry point: onEnable stores the server, loads and saves config.yml, registers both
 * listeners, binds the launchpads command and starts LaunchPadUpdater on every tick. A static list
 * of entities is shared through its getters. getCanStopFallDamageFor hands out the live list, not
 * a copy.
 */
package me.valberio.launchpads;

import java.util.ArrayList;
import java.util.List;

import me.valberio.launchpads.listener.LP_EntityListener;
import me.valberio.launchpads.listener.LP_PlayerListener;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class LaunchPads extends JavaPlugin {

	public static Server server;
	// Entities launched whose next damage is cancelled.
	private static List<Entity> canStopFallDamageFor = new ArrayList<Entity>();

	public static List<Entity> getCanStopFallDamageFor() {
		return canStopFallDamageFor;
	}

	public static int getFallDamageIndex(Entity entity) {
		// -1 when the entity is not in the list; indexOf matches by equals.
		return canStopFallDamageFor.indexOf(entity);
	}

	@Override
	public void onEnable() {
		server = getServer();
		Config.config = getConfig();

		// Asked before the defaults go in, since a default would answer for the missing key.
		if (Config.isOldConfig(Config.config))
			getLogger().info("Adding the new options to config.yml.");

		Config.setConfig();
		// copyDefaults has to be on before saveConfig, so the save writes every default beside the
		// values the file already had; loadConfig then reads the settings.
		Config.config.options().copyDefaults(true);
		saveConfig();
		Config.loadConfig(Config.config);

		PluginManager pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new LP_PlayerListener(), this);
		pluginManager.registerEvents(new LP_EntityListener(), this);
		getCommand("launchpads").setExecutor(new LaunchPadsCommandHandler());
		// A delay of 0 and a period of 1 make the updater run once per server tick from the next
		// tick on.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new LaunchPadUpdater(), 0, 1);
	}
}
