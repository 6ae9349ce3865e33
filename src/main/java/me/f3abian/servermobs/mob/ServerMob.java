/*
 * Contract for a configured display mob: its entity, hologram, names, location, particle flag,
 * group, and a settable online-player count.
 */
package me.f3abian.servermobs.mob;

import me.f3abian.servermobs.holo.Hologram;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public interface ServerMob {

	Entity getEntity();
	
	String getDisplayName();
	
	String getConfigName();
	
	Location getLocation();
	
	boolean hasParticle();
	
	Hologram getHologram();
	
	int getOnlinePlayers();
	
	void setOnlinePlayers(int i);
	
	String getGroup();
}
