/*
 * Handles /removemob for players with servermobs.removemob. It checks mobs.yml for the given name,
 * then looks for the live mob with that config name. When it finds one, it despawns the mob's
 * hologram and entity, deletes its section from the file and drops it from the shared mob list.
 */
package me.f3abian.servermobs.commands;

import me.f3abian.servermobs.ServerMobs;
import me.f3abian.servermobs.mob.ServerMob;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveMobCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
        // Console senders get false, so Bukkit replies with the command's usage text.
        if(!(cs instanceof Player)) {
            return false;
        }
        Player p = (Player)cs;
        if(p.hasPermission("servermobs.removemob")) {
            if(args.length == 0) {
                p.sendMessage(ServerMobs.getInstance().getPrefix() + "§7/removemob <configName>");
            }else if(args.length == 1) {
                String name = args[0];
                // Existence is checked in the file, but removal also needs a matching loaded mob.
                // A name that is in the file but has no live mob sends no message.
                if(ServerMobs.getInstance().isMobExists(name)){
                    for(ServerMob sm : ServerMobs.getInstance().getMobs()) {
                        if(sm.getConfigName().equals(name)) {
                            sm.getHologram().despawn();
                            sm.getEntity().remove();
                            ServerMobs.getInstance().removeMob(name);
                            p.sendMessage(ServerMobs.getInstance().getPrefix() + "§cThe mob with the name§e "+ name +"§c was removed!");
                            ServerMobs.getInstance().getMobs().remove(sm);
                            // Returning right after removing from the list avoids a
                            // ConcurrentModificationException on the next iteration, and true
                            // keeps Bukkit from sending the usage text.
                            return true;
                        }
                    }
                }else{
                    p.sendMessage(ServerMobs.getInstance().getPrefix() + "§cThe mob with the name §e" + name + "§c is not exists.");
                }
            }
        }
        return false;
    }
}
