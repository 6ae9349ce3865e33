/*
 * A repeating synchronous task that draws two opposite particles on a descending, widening spiral
 * above each mob in the plugin's particle list. Each run draws every mob at the same shared angle
 * and height, then advances them by one step: height drops 0.05 and the angle grows by π/16. Once
 * the height reaches 0, the spiral restarts at height 3 and angle 0.
 */
package me.f3abian.servermobs.particle;

import me.f3abian.servermobs.ServerMobs;
import me.f3abian.servermobs.mob.ServerMob;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class ParticleTask implements Runnable {

	private ParticleEffects effect;
	private int sched;
	
	/**
	 * The shared spiral phase. The radius grows with it at 0.1 block per radian.
	 */
	private double currentAngle = 0F;
	private double height = 3;
	
	public ParticleTask(ParticleEffects effect) {
		this.effect = effect;
		// Runs on the main thread with no initial delay, and the returned task id is kept in
		// sched.
		this.sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(ServerMobs.getInstance(), this, 0L, 0L);
	}
	
	@Override
	public void run() {		
		// Every mob starts from the same angle and height, so all spirals move one step per run.
		double startAngle = currentAngle;
		double startHeight = height;
		for(ServerMob s : ServerMobs.getInstance().getHasParticles()) {
			currentAngle = startAngle;
			height = startHeight;
			Location displayLoc = s.getLocation();
			
			// Two opposite particles on a widening spiral that moves down
			double radius = 0.1 * currentAngle;
			effect.display(
					displayLoc.clone()
					.add(Math.sin(currentAngle) * radius, height, Math.cos(currentAngle) * radius), 
					0F, 0F, 0F, 0F, 1);
			// Subtracting π places the second particle directly opposite the first.
			effect.display(
					displayLoc.clone()
					.add(Math.sin(currentAngle - Math.PI) * radius, height, Math.cos(currentAngle - Math.PI) * radius), 
					0F, 0F, 0F, 0F, 1);
			
			height -= 0.05;
			currentAngle += (Math.PI / 16);
			
			// Starting from 3 at 0.05 per run, the height reaches 0 after about 60 runs, when the
			// angle is near 3.75π and the radius about 1.18.
			if(height <= 0) {
				currentAngle = 0F;
				height = 3;
				displayLoc = s.getEntity().getLocation();
			}
		}
	}
	
}
