/*
 * Keeps mob definitions in plugins/ServerMobs/mobs.yml, with one top-level section per mob, and
 * lets the commands and listeners reach them through the static instance. On enable it prepares
 * the config and data file and registers both commands, the listeners and the outgoing BungeeCord
 * channel. Half a second later it spawns every saved mob, and right away it starts the particle
 * task. The mobs and hasParticles lists are shared mutable state that other classes read and
 * change through the getters. Each file helper reloads mobs.yml from disk, so a change one call
 * saves is seen by the next.
 */
package me.f3abian.servermobs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.f3abian.servermobs.commands.RemoveMobCommand;
import me.f3abian.servermobs.commands.SetMobCommand;
import me.f3abian.servermobs.listener.Listeners;
import me.f3abian.servermobs.mob.ServerMob;
import me.f3abian.servermobs.mob.ServerMobInstance;
import me.f3abian.servermobs.particle.ParticleEffects;
import me.f3abian.servermobs.particle.ParticleTask;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerMobs extends JavaPlugin {
	
    private String prefix;

    private static ServerMobs instance;
    private List<ServerMob> mobs;
	private List<ServerMob> hasParticles;
    
    public void onEnable() {
        // The instance must be set before the command executors and Listeners are built, because
        // their field initialisers call getInstance.
        instance = this;
        setupFiles();
        getCommand("setmob").setExecutor(new SetMobCommand());
        getCommand("removemob").setExecutor(new RemoveMobCommand());
        mobs = new ArrayList<>();
        hasParticles = new ArrayList<>();
        getServer().getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");
        // The Prefix key must be present in config.yml, since toString is called on the raw value.
        // Codes written with & are turned into section-sign colour codes once, at enable.
        prefix = ChatColor.translateAlternateColorCodes('&', getConfig().get("Prefix").toString());
        getServer().getPluginManager().registerEvents(new Listeners(), this);
        // A delay of 10 ticks, which is half a second at the normal 20 ticks per second, runs
        // spawning on the main thread after onEnable has returned.
        Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            @Override
            public void run() {
                spawnMobs();
            }
        }, 10L);

        try {
			// ParticleType must match the name of a ParticleEffects constant exactly. Otherwise
			// valueOf throws IllegalArgumentException and no particle task is created.
			new ParticleTask(ParticleEffects.valueOf(getConfig().getString("ParticleType")));
		} catch(IllegalArgumentException ex) {
			Bukkit.getConsoleSender().sendMessage("§c");
		}
    }

    public void onDisable() {
        for(ServerMob sm : mobs) {
        	// Only entities that still carry the cloudmob metadata are removed, together with
        	// their hologram.
        	if(sm.getEntity().hasMetadata("cloudmob")) {
        		sm.getHologram().despawn();
            	sm.getEntity().remove();
        	}
        }
    }

    public static ServerMobs getInstance() {
        return instance;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Every top-level key in mobs.yml is one mob; building it spawns the mob and its hologram.
     */
    private final void spawnMobs(){
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/ServerMobs/mobs.yml"));
        for(String s : cfg.getKeys(false)) {
            new ServerMobInstance(s);
        }
    }

    /**
     * Deletes the mob's section by setting its key to null and writing mobs.yml back. Any error is
     * caught, and the file then stays as it was.
     */
    public void removeMob(String name) {
        try {
            YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/ServerMobs/mobs.yml"));
            cfg.set(name, null);
            cfg.save(new File("plugins/ServerMobs/mobs.yml"));
        }catch(Exception e) {}
    }

    private final void setupFiles() {
        try {
            // With copyDefaults on, saveConfig writes the bundled default values into the data
            // folder's config.yml, so keys such as Prefix exist on a first run.
            getConfig().options().copyDefaults(true);
            saveConfig();
            File f = new File("plugins/ServerMobs/mobs.yml");
            File o = new File("plugins/ServerMobs");
            // The folder is created before the file, because createNewFile fails when the parent
            // directory is missing.
            if(!o.exists()) {
                o.mkdirs();
            }
            if(!f.exists()) {
                f.createNewFile();
            }
        }catch(Exception e) {}
    }

	public List<ServerMob> getHasParticles() {
		return hasParticles;
	}

	public List<ServerMob> getMobs() {
		return mobs;
	}

	public boolean isMobExists(String name) {
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/ServerMobs/mobs.yml"));
        return cfg.contains(name);
    }

    public void saveNewMob(String name, EntityType type, String group, String displayName, Location loc, boolean particle) {
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(new File("plugins/ServerMobs/mobs.yml"));
        try {
            // Each key is the mob name plus a dotted path, so every mob becomes a section with
            // these children. For example, the name lobby gives lobby.Type and lobby.Location.X.
            cfg.set(name + ".Type", type.name());
            cfg.set(name + ".Group", group);
            cfg.set(name + ".DisplayName", displayName);
            cfg.set(name + ".Particles", particle);
            cfg.set(name + ".Location.X", loc.getX());
            cfg.set(name + ".Location.Y", loc.getY());
            cfg.set(name + ".Location.Z", loc.getZ());
            cfg.set(name + ".Location.Yaw", loc.getYaw());
            cfg.set(name + ".Location.Pitch", loc.getPitch());
            cfg.set(name + ".Location.World", loc.getWorld().getName());
            cfg.save(new File("plugins/ServerMobs/mobs.yml"));
            // The live mob is built right after the save, from the same name, so it appears
            // without a restart.
            new ServerMobInstance(name);
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
