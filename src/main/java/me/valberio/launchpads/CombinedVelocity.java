/*
 * Builds one entity's velocity axis by axis through the setters and applies it in one step with
 * setEntityVelocity. Each setter replaces that axis instead of adding to it, and it marks the
 * object as modified.
 */
package me.valberio.launchpads;

import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

/**
 * Collects the velocity that the pads around one entity give it; all three parts start at 0.
 */
public class CombinedVelocity {

	private Entity targetEntity;
	private float velocityX = 0;
	private float velocityY = 0;
	private float velocityZ = 0;
	/**
	 * Set by any setter, even one that writes 0, and never cleared, so it tells only that some
	 * axis was written.
	 */
	private boolean hasBeenModified = false;

	public CombinedVelocity(Entity entity) {
		targetEntity = entity;
	}

	public void setVelocityX(float velocity) {
		velocityX = velocity;
		hasBeenModified = true;
	}

	public void setVelocityY(float velocity) {
		velocityY = velocity;
		hasBeenModified = true;
	}

	public void setVelocityZ(float velocity) {
		velocityZ = velocity;
		hasBeenModified = true;
	}

	public float getVelocityY() {
		return velocityY;
	}

	public boolean getHasBeenModified() {
		return hasBeenModified;
	}

	public void setEntityVelocity() {
		targetEntity.setVelocity(new Vector(velocityX, velocityY, velocityZ));
	}
}
