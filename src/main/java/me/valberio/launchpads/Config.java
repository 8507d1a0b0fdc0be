/*
 * Holds the plugin's settings as static fields that the launch handler, updater and command
 * handler read directly. setConfig registers defaults on the static config field, and loadConfig
 * copies values from the configuration it is given into the fields. isOldConfig reports whether
 * the block ID key is absent. The command handler also changes some fields directly at run time.
 */
package me.valberio.launchpads;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {

	public static boolean launchPadsEnabled = false;
	public static boolean sidewaysLaunchPads = false;
	public static float sidewaysLaunchPadHeight = 2;
	public static boolean entities = true;
	public static boolean constantJumpHeight = true;
	public static float launchPadHeight = 2;
	public static int launchPadBlockID = 35;
	public static int sidewaysLaunchPadBlockID = 35;
	/**
	 * A value of -1 means any block data matches, because launch compares data only when the value
	 * is above -1.
	 */
	public static byte launchPadBlockData = -1;
	public static byte sidewaysLaunchPadBlockData = -1;
	public static boolean permissions = false;
	/**
	 * setConfig and setupBlockIDs read this static field, not the parameter of loadConfig, so it
	 * must be assigned before either runs.
	 */
	public static FileConfiguration config;

	public static void setConfig() {
		config.addDefault("launchpads_enabled", false);
		config.addDefault("launchpad_jump_height", 2);
		config.addDefault("sideways_launchpads_enabled", false);
		config.addDefault("launchpads_affect_entities", true);
		config.addDefault("sideways_launchpad_jump_height", 2);
		config.addDefault("use_permissions", false);
		config.addDefault("launchpad_block_id", 35);
		config.addDefault("sideways_launchpad_block_id", 35);
	}

	public static void loadConfig(FileConfiguration config) {
		// Setup main launch pad variables
		launchPadsEnabled = config.getBoolean("launchpads_enabled");
		// getInt is widened to float, so heights loaded from the configuration are whole numbers.
		launchPadHeight = config.getInt("launchpad_jump_height");
		sidewaysLaunchPads = config.getBoolean("sideways_launchpads_enabled");
		entities = config.getBoolean("launchpads_affect_entities");
		sidewaysLaunchPadHeight = config.getInt("sideways_launchpad_jump_height");
		permissions = config.getBoolean("use_permissions");
		setupBlockIDs();
	}

	private static void setupBlockIDs() {
		// Appending "" turns the stored value, number or text, into a string before parsing; a
		// missing key becomes "null" and non-numeric text throws NumberFormatException.
		launchPadBlockID = Integer.parseInt(config.get("launchpad_block_id") + "");
		sidewaysLaunchPadBlockID = Integer.parseInt(config.get("sideways_launchpad_block_id") + "");
	}

	public static boolean isOldConfig(FileConfiguration config) {

		if (config.get("launchpad_block_id") == null)
			return true;

		return false;
	}

}
