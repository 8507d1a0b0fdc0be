/*
 * Handles the launch pad command. A first argument of on or off toggles main pads, setheight sets
 * their height, sideways followed by on, off or setheight controls sideways pads, and info prints
 * the current settings. Changes go straight into Config's static fields. Returning false lets
 * Bukkit show the command's usage.
 */
package me.valberio.launchpads;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class LaunchPadsCommandHandler implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

		// With no arguments there is no subcommand, so usage is shown.
		if (args.length < 1)
			return false;

		if (args[0].equalsIgnoreCase("on")) {

			Config.launchPadsEnabled = true;

			sender.sendMessage(ChatColor.GREEN + "Launch Pads have been enabled.");

			return true;
		}

		else if (args[0].equalsIgnoreCase("off")) {

			Config.launchPadsEnabled = false;

			sender.sendMessage(ChatColor.RED + "Launch Pads have been disabled.");

			return true;
		}

		else if (args[0].equalsIgnoreCase("setheight")) {

			if (args.length > 0) {
				try {
					// A missing height throws ArrayIndexOutOfBoundsException and non-numeric text
					// throws NumberFormatException; both are caught and give false. Values above
					// 10 are clamped, but there is no lower bound: "setheight 15" stores 10 and
					// "setheight -3" stores -3.
					int height = Integer.parseInt(args[1]);

					if (height > 10) {
						sender.sendMessage(ChatColor.RED + "Max height is 10.");
						height = 10;
					}

					Config.launchPadHeight = height;

					sender.sendMessage(ChatColor.GREEN + "Launch Pad height set to " + height);

					return true;

				} catch (Exception e) {

					return false;
				}

			} else {

				return true;

			}
		}

		else if (args[0].equalsIgnoreCase("sideways")) {

			try {
				// A missing second word throws and is caught, giving false; an unknown second word
				// falls through to true with no message.
				if (args.length > 0) {

					if (args[1].equalsIgnoreCase("on")) {

						Config.sidewaysLaunchPads = true;

						sender.sendMessage(ChatColor.GREEN + "Sideways Launch Pads have been enabled.");

						return true;
					}

					else if (args[1].equalsIgnoreCase("off")) {

						Config.sidewaysLaunchPads = false;

						sender.sendMessage(ChatColor.RED + "Sideways Launch Pads have been disabled.");

						return true;
					}

					else if (args[1].equalsIgnoreCase("setheight")) {

						if (args.length > 1) {
							try {
								// Same clamp to 10 as the main height; the value is read from the
								// third argument.
								int height = Integer.parseInt(args[2]);

								if (height > 10) {
									sender.sendMessage(ChatColor.RED + "Max height is 10.");
									height = 10;
								}

								Config.sidewaysLaunchPadHeight = height;

								sender.sendMessage(ChatColor.GREEN + "Sideways Launch Pad height set to " + height);

								return true;

							} catch (Exception e) {

								return false;
							}

						} else {
							return true;
						}
					}
				}

				return true;

			} catch (Exception e) {

				return false;
			}
		}

		else if (args[0].equalsIgnoreCase("info")) {

			// The version comes from the plugin registered under the name "LaunchPads".
			sender.sendMessage(ChatColor.GREEN + "Launch Pads v"
					+ Bukkit.getPluginManager().getPlugin("LaunchPads").getDescription().getVersion());
			sender.sendMessage(ChatColor.GREEN + "-------------------------");
			sender.sendMessage(ChatColor.GOLD + "Launch Pads Enabled: " + ChatColor.AQUA + Config.launchPadsEnabled);
			sender.sendMessage(ChatColor.GOLD + "Sideways Launch Pads Enabled: " + ChatColor.AQUA + Config.sidewaysLaunchPads);
			sender.sendMessage(ChatColor.GOLD + "Launch Pad Height: " + ChatColor.AQUA + Config.launchPadHeight);
			sender.sendMessage(ChatColor.GOLD + "Sideways Launch Pad Height: " + ChatColor.AQUA + Config.sidewaysLaunchPadHeight);

			return true;

		} else {

			// Any other first argument shows usage.
			return false;
		}
	}

}
