package me.f3abian.servermobs.listener;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import de.dytanic.cloudnet.api.CloudNetAPI;
import de.dytanic.cloudnet.bukkitproxy.api.event.bukkit.ServerInfoUpdateEvent;
import de.dytanic.cloudnet.network.ServerInfo;
import de.dytanic.cloudnet.servergroup.ServerState;

import java.util.ArrayList;
import java.util.List;

import me.f3abian.servermobs.ServerMobs;
import me.f3abian.servermobs.map.NetorHashMap;
import me.f3abian.servermobs.mob.ServerMob;
import me.f3abian.servermobs.utils.ItemStackHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Listeners implements Listener {

    ServerMobs pl = ServerMobs.getInstance();
    CloudNetAPI api = CloudNetAPI.getInstance();
    ItemStackHandler handler = new ItemStackHandler();

    /**
     * Maps each viewer to the menu they have open and to the scheduler task id that refreshes it;
     * getS returns that id.
     */
    private NetorHashMap<HumanEntity, Inventory, Integer> invs = new NetorHashMap<>();

    @EventHandler
    public void onUpdate(ServerInfoUpdateEvent e) {
        for(ServerMob m : getServerMobByGroup(e.getServerInfo().getGroup())) {
            // Index 1 is the second hologram line. In the configured HologramLine, %online% is
            // replaced by the group's total player count, so 5 and 7 players on two servers show
            // 12.
            m.getHologram().update(1, ChatColor.translateAlternateColorCodes('&', ServerMobs.getInstance().getConfig().getString("HologramLine").replaceAll("%online%", "" + getPlayersByGroup(e.getServerInfo().getGroup()))));
        }
    }

    
    @EventHandler
    public void onDamage(EntityDamageEvent e) {
        if(e.getEntity().hasMetadata("cloudmob")) {
            e.setCancelled(true);
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractAtEntityEvent e) {
        if(e.getRightClicked().hasMetadata("cloudmob")) {
            final Inventory inv = buildInventory(e.getRightClicked().getMetadata("cloudmob").get(0).asString(), e.getPlayer());
        	e.getPlayer().openInventory(inv);
        	// A period of 20 ticks refreshes the menu once a second, starting at once. The task
        	// keeps running until onClose cancels it by the stored id.
        	int sched = Bukkit.getScheduler().scheduleSyncRepeatingTask(ServerMobs.getInstance(), new Runnable() {

                @Override
                public void run() {
                	putServerInToInventory(inv, e.getRightClicked().getMetadata("cloudmob").get(0).asString());
                }
        	}, 0, 20);
        	invs.add(e.getPlayer(), inv, sched);
        }
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
    	if(invs.contains(e.getPlayer())) {
    		Bukkit.getScheduler().cancelTask(invs.getS(e.getPlayer()));
    		invs.remove(e.getPlayer());
    	}
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        // Any exception in this handler is caught and dropped, including one from a click that has
        // no item.
        try {
        	Player p = (Player)e.getWhoClicked();
            // Menus are recognised by the title prefix that buildInventory writes. Every click in
            // them is cancelled, so items cannot be taken out.
            if(e.getInventory().getTitle().startsWith("§cServer")) {
                e.setCancelled(true);
                // Only items of the configured server material trigger a connect, which excludes
                // the glass border and the sign unless the config names one of their materials.
                if(e.getCurrentItem().getType() == Material.getMaterial(ServerMobs.getInstance().getConfig().getInt("ItemDesigns.ServerItemID"))) {
                	ByteArrayDataOutput output = ByteStreams.newDataOutput();
            		output.writeUTF("Connect");
            		// The target server name is the item's display name with its colours stripped.
            		// putServerInToInventory sets that display name to the server name.
            		output.writeUTF(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName()));
            		p.sendPluginMessage(ServerMobs.getInstance(), "BungeeCord", output.toByteArray());
                }
            }
        }catch(Exception e1) {}
    }

    private final Inventory buildInventory(String group, Player p) {
        // The CHEST default size is 27, so the menu has 54 slots: the top row is the header and
        // the other five rows hold servers.
        Inventory inv = Bukkit.createInventory(null, InventoryType.CHEST.getDefaultSize() * 2, "§cServer§8 [§e" + group + "§8]");
        for(short i = 0; i < 9; i++) {
            inv.setItem(i, handler.setItem(Material.STAINED_GLASS_PANE, 1, " ", 4));
        }
        // Server items are filled before the sign goes into slot 4, the middle of the top row,
        // which the server refresh never clears.
        putServerInToInventory(inv, group);
        inv.setItem(4, handler.setItem(Material.SIGN, 1, "§e" + group, 0));
        return inv;
    }

    @EventHandler
    public void onOpen(InventoryOpenEvent e) {
        if(e.getInventory().getType() == InventoryType.MERCHANT) {
            e.setCancelled(true);
        }
    }

    private final void putServerInToInventory(Inventory inv, String name) {
        // Clears slot 9 and every slot after it, so a server that has left the lobby state
        // disappears on the next refresh while the header row stays.
        for(short i = 9; i < inv.getSize(); i++) {
            inv.setItem(i, new ItemStack(Material.AIR));
        }
        for(String s : api.getServers(name)) {
            ServerInfo info = api.getServerInfo(s);
            ItemStack stack = new ItemStack(Material.AIR);
            // Only servers in LOBBY state get a visible item, named with the server name and
            // carrying the configured lore.
            if(info.getServerState() == ServerState.LOBBY) {
            	stack = handler.setItem(Material.getMaterial(ServerMobs.getInstance().getConfig().getInt("ItemDesigns.ServerItemID")), 1, "§e" + info.getName(), handler.getLore(getFormattedLore(ServerMobs.getInstance().getConfig().getStringList("ItemDesigns.ServerItemLore"), info)), 0);	
            }
            inv.addItem(stack);
        }
    }

    private final String getFormattedLore(List<String> lore, ServerInfo info) {
        StringBuilder sb = new StringBuilder();
        for(String s : lore) {
            // The lore lines are joined with ~ so placeholders are replaced in one pass over all
            // lines. The joined string is then handed to handler.getLore.
            sb.append(s).append("~");
        }
        return ChatColor.translateAlternateColorCodes('&', sb.toString()
                .replace("%serverworld%", info.getServerMap().getName())
                .replaceAll("%serverstatus%", info.getServerState().name())
                .replaceAll("%currentplayers%", String.valueOf(info.getPlayers().size()))
                .replaceAll("%maxplayers%", String.valueOf(info.getMaxPlayers()))
                .replace("%motd%", info.getMotd()));

    }

    /**
     * Adds up the player counts of every server the API lists for the group, so a group with no
     * servers gives 0.
     */
    private final int getPlayersByGroup(String group) {
        int players = 0;
        for(String s : api.getServers(group)) {
            ServerInfo info = api.getServerInfo(s);
            players = players + info.getPlayers().size();
        }
        return players;
    }

    /**
     * Matches mobs by exact, case-sensitive group name.
     */
    private final List<ServerMob> getServerMobByGroup(String group) {
        List<ServerMob> mobs = new ArrayList<>();
        for(ServerMob sm : pl.getMobs()) {
            if(sm.getGroup().equals(group)) {
                mobs.add(sm);
            }
        }
        return mobs;
    }
}
