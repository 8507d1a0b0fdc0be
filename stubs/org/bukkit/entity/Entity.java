// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.Location;
import org.bukkit.util.Vector;

/**
 * Declares a small subset of Bukkit's Entity methods.
 */
public interface Entity {
	Location getLocation();
	void setVelocity(Vector velocity);
	float getFallDistance();
	void setFallDistance(float distance);
	List<Entity> getNearbyEntities(double x, double y, double z);
}
