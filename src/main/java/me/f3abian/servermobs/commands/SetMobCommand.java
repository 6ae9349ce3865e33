/*
 * Handles /setmob, which saves a new mob at the player's current location and spawns it. It needs
 * exactly five arguments in this order: name, entity type, server group, display name and particle
 * flag. It rejects names already in mobs.yml and groups for which the CloudNet API returns no
 * group data. Replies are in German when the client locale is de_de and in English otherwise.
 */
package me.f3abian.servermobs.commands;

import de.dytanic.cloudnet.api.CloudNetAPI;

import me.f3abian.servermobs.ServerMobs;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class SetMobCommand implements CommandExecutor {

    /**
     * Both fields are read when the executor is constructed during onEnable, after the plugin
     * instance has been set.
     */
    private CloudNetAPI api = CloudNetAPI.getInstance();
    ServerMobs pl = ServerMobs.getInstance();

    @Override
    public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
        if(cs instanceof Player) {
            Player p = (Player)cs;
            if(p.hasPermission("servermobs.setmob")) {
                if(args.length == 5){
                    if(!pl.isMobExists(args[0])){
                        try{
                            String name = args[0];
                            // The type is upper-cased, so zombie becomes ZOMBIE. An unknown name
                            // throws IllegalArgumentException and goes to the catch that lists
                            // every EntityType.
                            EntityType type = EntityType.valueOf(args[1].toUpperCase());
                            String group = args[2];
                            // The display name is a single argument, so it cannot contain spaces.
                            String displayName = args[3];
                            // Boolean.valueOf gives true only for "true", in any letter case. Any
                            // other text, such as yes, gives false without an error.
                            boolean particle = Boolean.valueOf(args[4]);
                            if(api.getGroupData(group) != null) {
                                pl.saveNewMob(name, type, group, displayName, p.getLocation(), particle);
                                // The locale is compared exactly, so only the lowercase de_de
                                // string gets the German reply.
                                if(p.spigot().getLocale().equals("de_de")) {
                                    p.sendMessage(pl.getPrefix() + "§aDas ServerMob mit dem Namen §8[§e" +name+  "§8]§a wurde gespeichert!");
                                }else{
                                    p.sendMessage(pl.getPrefix() + "§aThe ServerMob with the name §8[§e" +name+  "§8]§a was saved!");
                                }
                            }else{
                                p.sendMessage(pl.getPrefix() + "§cThe servergroup with the name §8[§e" + group + "§8]§c doesn't exists");
                            }
                        }catch(IllegalArgumentException ex) {
                            p.sendMessage(pl.getPrefix() + "§eEntityTypes§8:");
                            for(EntityType type : EntityType.values()) {
                                p.sendMessage("§c" + type.name());
                            }
                            return false;
                        }
                    }else{
                        if(p.spigot().getLocale().equals("de_de")) {
                            p.sendMessage(pl.getPrefix() + "§cDer Name§8 [§e" + args[0] +"§8]§c wird bereits verwendet!");
                        }else{
                            p.sendMessage(pl.getPrefix() + "§cThe Mob with the name§8 [§e" + args[0] +"§8]§c is already exists!");
                        }
                    }
                }else{
                        p.sendMessage(pl.getPrefix() + "§7/setmob <Name> <Type> <CloudNetGroup> <DisplayName> <Particle | true : false>");
                }
            }else{
                if(p.spigot().getLocale().equals("de_de")) {
                    p.sendMessage(pl.getPrefix() + "§cDu hast keine Permissions für diesen Command!");
                }else{
                    p.sendMessage(pl.getPrefix() + "§cYou don't have permissions!");
                }
            }
        }
        return false;
    }
}
