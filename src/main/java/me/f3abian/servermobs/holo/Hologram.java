/*
 * Shows floating text with invisible, gravity-free armor stands whose custom names display the
 * lines. Construct it with a location and lines, then call spawn to create one stand per line,
 * keyed by its index. After that, update changes one line's text and despawn removes every stand.
 */
package me.f3abian.servermobs.holo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class Hologram {

	/**
	 * Keys are line indexes stored as shorts, starting at 0 for the first line.
	 */
	private ConcurrentHashMap<Short, ArmorStand> lineEntitys;
    private Location loc;
    private List<String> lines;

    public Hologram(Location loc, List<String> lines) {
        this.loc = loc;
        this.lines = lines;
        lineEntitys = new ConcurrentHashMap<>();
    }

    public void spawn() {
        World w = loc.getWorld();
        short count = 0;
        for(String s : lines) {
            ArmorStand h = null;
            Location loc2 = loc.clone();
            loc2.setY(loc.getY() - 0.3);
            if(count == 0) {
                h = (ArmorStand)w.spawnEntity(loc, EntityType.ARMOR_STAND);
            }else{
                h = (ArmorStand)w.spawnEntity(loc2, EntityType.ARMOR_STAND);
            }
            h.setCustomName(s);
            h.setGravity(false);
            h.setVisible(false);
            h.setCustomNameVisible(true);
            // The key is the line's position in the lines list, which is what update looks up.
            lineEntitys.put(count, h);
            count++;
        }
    }

    public void update(int line, String text) {
        // keys are Short, so the index must be looked up as a short
        lineEntitys.get((short) line).setCustomName(text);
    }

    public void despawn() {
        for(Short i : this.lineEntitys.keySet()) {
            this.lineEntitys.get(i).remove();
        }
    }
}
