/*
 * Decides for one entity whether it stands on or beside a launch pad block, and sets its velocity
 * if so. It reads the block one below the entity and, when sideways pads are on, the four blocks
 * one step along plus and minus X and Z at the entity's own height. IDs and data are matched
 * against Config. Matches get velocity through CombinedVelocity in sideways mode, or a fixed
 * upward vector otherwise. The entity is then added to the shared LaunchPads list, so the entity
 * listener cancels its next damage.
 */
package me.valberio.launchpads;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class LaunchPadHandler {

	Entity targetEntity;
	CombinedVelocity cv;

	public LaunchPadHandler(Entity entity) {
		targetEntity = entity;
		cv = new CombinedVelocity(targetEntity);
	}

	public void launch() {
		if (!Config.launchPadsEnabled)
			return;
		
		Location targetEntityLocation = targetEntity.getLocation();
		// One block down reads the block under the entity's feet.
		targetEntityLocation.setY(targetEntityLocation.getY() - 1);
		int blockID = targetEntityLocation.getBlock().getTypeId();
		byte blockData = targetEntityLocation.getBlock().getData();

		if (Config.sidewaysLaunchPads) {

			// The side offsets keep the entity's Y, so sideways pads are blocks the entity stands
			// next to, not on.
			Location targetEntityLocationLeftX = targetEntity.getLocation();
			targetEntityLocationLeftX.setX(targetEntityLocationLeftX.getX() - 1);
			Location targetEntityLocationRightX = targetEntity.getLocation();
			targetEntityLocationRightX.setX(targetEntityLocationRightX.getX() + 1);
			Location targetEntityLocationLeftZ = targetEntity.getLocation();
			targetEntityLocationLeftZ.setZ(targetEntityLocationLeftZ.getZ() - 1);
			Location targetEntityLocationRightZ = targetEntity.getLocation();
			targetEntityLocationRightZ.setZ(targetEntityLocationRightZ.getZ() + 1);

			int blockIDLeftX = targetEntityLocationLeftX.getBlock().getTypeId();
			int blockIDRightX = targetEntityLocationRightX.getBlock().getTypeId();
			byte blockDataLeftX = targetEntityLocationLeftX.getBlock().getData();
			byte blockDataRightX = targetEntityLocationRightX.getBlock().getData();
			int blockIDLeftZ = targetEntityLocationLeftZ.getBlock().getTypeId();
			int blockIDRightZ = targetEntityLocationRightZ.getBlock().getTypeId();
			byte blockDataLeftZ = targetEntityLocationLeftZ.getBlock().getData();
			byte blockDataRightZ = targetEntityLocationRightZ.getBlock().getData();

			cv = new CombinedVelocity(targetEntity);

			if (blockID == Config.launchPadBlockID) {
				// A data mismatch returns from launch entirely, so none of the sideways checks
				// below run for this entity.
				if ((Config.launchPadBlockData > -1) && !(blockData == Config.launchPadBlockData))
					return;
				
				cv.setVelocityY(Config.launchPadHeight);
				if (targetEntity.getFallDistance() > 0) {
					targetEntity.setFallDistance(0);
				}
			}

			if (blockIDLeftX == Config.sidewaysLaunchPadBlockID) {
				if ((Config.sidewaysLaunchPadBlockData > -1) && !(blockDataLeftX == Config.sidewaysLaunchPadBlockData))
					return;
				
				// A pad on the minus X side pushes toward plus X, and each matching side adds 0.3
				// upward on top of the current Y; standing on a height 2 pad beside one side pad
				// gives Y 2.3.
				cv.setVelocityX(Config.sidewaysLaunchPadHeight);
				cv.setVelocityY(cv.getVelocityY() + 0.3f);
			}

			if (blockIDRightX == Config.sidewaysLaunchPadBlockID) {
				
				if ((Config.sidewaysLaunchPadBlockData > -1) && !(blockDataRightX == Config.sidewaysLaunchPadBlockData))
					return;
				
				// If both X sides match, this later call overwrites X, so the result is minus the
				// height.
				cv.setVelocityX(-Config.sidewaysLaunchPadHeight);
				cv.setVelocityY(cv.getVelocityY() + 0.3f);
			}

			if (blockIDLeftZ == Config.sidewaysLaunchPadBlockID) {
				
				if ((Config.sidewaysLaunchPadBlockData > -1) && !(blockDataLeftZ == Config.sidewaysLaunchPadBlockData))
					return;
				
				cv.setVelocityZ(Config.sidewaysLaunchPadHeight);
				cv.setVelocityY(cv.getVelocityY() + 0.3f);
			}

			if (blockIDRightZ == Config.sidewaysLaunchPadBlockID) {
				
				if ((Config.sidewaysLaunchPadBlockData > -1) && !(blockDataRightZ == Config.sidewaysLaunchPadBlockData))
					return;
				
				cv.setVelocityZ(-Config.sidewaysLaunchPadHeight);
				cv.setVelocityY(cv.getVelocityY() + 0.3f);
			}

			// Velocity is applied and fall protection registered only when one of the setters
			// above ran.
			if (cv.getHasBeenModified()) {
				
				cv.setEntityVelocity();
				
				// The add is retried until contains confirms the entry; exceptions are ignored.
				// The list is shared with the entity listener, which removes the entry.
				while (!(LaunchPads.getCanStopFallDamageFor().contains(targetEntity))) {
					try {
						LaunchPads.getCanStopFallDamageFor().add(targetEntity);
					} catch (Exception t) {

					}
				}

				return;
			}

		} else {

			if (blockID == Config.launchPadBlockID) {
				if((Config.launchPadBlockData > -1) && !(blockData == Config.launchPadBlockData))
					return;
				
				// When this flag is false, no velocity is set here and only the fall distance is
				// reset.
				if (Config.constantJumpHeight) {
					// Replaces the whole velocity vector, so any horizontal motion is dropped.
					targetEntity.setVelocity(new Vector(0, Config.launchPadHeight, 0));
					while (!(LaunchPads.getCanStopFallDamageFor().contains(targetEntity))) {
						try {
							LaunchPads.getCanStopFallDamageFor().add(targetEntity);
						} catch (Exception t) {

						}
					}
				}

				if (targetEntity.getFallDistance() > 0) {
					targetEntity.setFallDistance(0);
				}
			}
		}
	}
}
