/*
 * Spawns one mob described by a named section of mobs.yml and keeps its entity, hologram and a
 * stored player count. The constructor loads the file and then calls spawn. spawn builds the
 * entity from the section, places a two-line hologram above it, tags the entity with its group,
 * and registers the instance in the plugin's mob list. When particles are enabled, spawn also adds
 * it to the particle list. Every getter except those for entity, hologram and count reads the
 * configuration again on each call.
 */
package me.f3abian.servermobs.mob;

import de.dytanic.cloudnet.api.CloudNetAPI;
import de.dytanic.cloudnet.network.ServerInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.f3abian.servermobs.ServerMobs;
import me.f3abian.servermobs.holo.Hologram;

import net.minecraft.server.v1_8_R3.NBTTagCompound;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.metadata.FixedMetadataValue;

public class ServerMobInstance implements ServerMob {
	
	private String configName;
	private YamlConfiguration cfg;
	
	private Entity e;
	private Hologram h;
	
	private int online;
	
	
	/**
	 * Field initialisers run before the constructor body, so this is already set when spawn counts
	 * players.
	 */
	CloudNetAPI api = CloudNetAPI.getInstance();
	
	public ServerMobInstance(String name) {
		this.configName = name;
		// This must be loaded before spawn, which reads every mob property from it. The path is
		// relative to the server's working directory.
		this.cfg = YamlConfiguration.loadConfiguration(new File("plugins/ServerMobs/mobs.yml"));
		
		spawn();
		
		// This is set after spawn, so the hologram's first count comes from the group lookup, not
		// from this field.
		this.online = 0;
	}
	
	@Override
	public Hologram getHologram() {
		return h;
	}

	@Override
	public Entity getEntity() {
		return e;
	}

	@Override
	public String getDisplayName() {
		// Alternate '&' codes become colour codes, so "&aLobby" shows as a green "Lobby".
		return ChatColor.translateAlternateColorCodes('&', cfg.getString(this.configName + ".DisplayName"));
	}

	@Override
	public Location getLocation() {
		double x = cfg.getDouble(this.configName + ".Location.X");
		double y = cfg.getDouble(this.configName + ".Location.Y");
		double z = cfg.getDouble(this.configName + ".Location.Z");
		
		double yaw = cfg.getDouble(this.configName + ".Location.Yaw");
		double pitch = cfg.getDouble(this.configName + ".Location.Pitch");
		
		World world = Bukkit.getWorld(cfg.getString(this.configName + ".Location.World"));
		
		return new Location(world, x, y, z, (float) yaw, (float) pitch);
	}

	@Override
	public String getConfigName() {
		return this.configName;
	}
	
	@Override
	public boolean hasParticle() {
		return cfg.getBoolean(this.configName + ".Particles");
	}
	
	private final void spawn() {
		getLocation().getChunk().load();
		// The type is upper-cased before the enum lookup, so "villager" matches VILLAGER. An
		// unknown name makes valueOf throw IllegalArgumentException.
		Entity en = getLocation().getWorld().spawnEntity(getLocation(), EntityType.valueOf(cfg.getString(this.configName + ".Type").toUpperCase()));
		this.e = en;
		// The cast throws ClassCastException if the configured type is not a living entity.
		LivingEntity len = (LivingEntity)en;
		
		List<String> lines = new ArrayList<>();
		
		lines.add(getDisplayName());
		// The second line is the HologramLine template with %online% replaced by the current
		// player total for this mob's group.
		lines.add(ChatColor.translateAlternateColorCodes('&', ServerMobs.getInstance().getConfig().getString("HologramLine").replaceAll("%online%", ""+getPlayersByGroup(this.getGroup()))));
		
		// The base sits at the entity's eye height minus 1.3. For an eye height of 1.62, that is
		// 0.32 blocks above its feet.
		this.h = new Hologram(en.getLocation().add(0D, len.getEyeHeight() - 1.3D, 0D), lines);
		h.spawn();
		
		en.setMetadata("cloudmob", new FixedMetadataValue(ServerMobs.getInstance(), cfg.getString(this.configName + ".Group")));
		
		// Disable AI and sounds through the entity's NBT data
		NBTTagCompound compound = new NBTTagCompound();
		((CraftEntity) en).getHandle().e(compound);
		compound.setInt("NoAI", 1);
		compound.setInt("Silent", 1);
		((CraftEntity) en).getHandle().f(compound);
		
		ServerMobs.getInstance().getMobs().add(this);
		
		if(hasParticle()) {
			ServerMobs.getInstance().getHasParticles().add(this);
		}
	}

	@Override
	public int getOnlinePlayers() {
		// Returns the count stored through setOnlinePlayers, not a live lookup.
		return this.online;
	}

	@Override
	public void setOnlinePlayers(int i) {
		this.online = i;
	}

	@Override
	public String getGroup() {
		return cfg.getString(this.configName + ".Group");
	}
	
	/**
	 * Adds up the player counts of every server CloudNet lists for the group. A group with no
	 * servers yields 0.
	 */
	private final int getPlayersByGroup(String group) {
		int players = 0;
		
		for (String s : api.getServers(group)) {
			ServerInfo info = api.getServerInfo(s);
			players += info.getPlayers().size();
		}
		
		return players;
	}
	
}
