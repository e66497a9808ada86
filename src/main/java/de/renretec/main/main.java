/*
 * Plugin entry point: on enable it prints a banner to the console, binds the cc, globalmute and bc
 * commands to their executors and registers all five chat and join listeners. The chat listeners
 * all run at default priority and none ignores cancelled events, so a message already cancelled by
 * one still reaches the others; for example, a message blocked by Caps still starts the two-second
 * AntiSpam window.
 */
package de.renretec.main;

import de.renretec.commands.CMD_bc;
import de.renretec.commands.CMD_cc;
import de.renretec.commands.CMD_globalmute;
import de.renretec.listener.AntiSpam;
import de.renretec.listener.Caps;
import de.renretec.listener.GlobalMuteListener;
import de.renretec.listener.JoinQuitEvent;
import de.renretec.listener.PlayerChatEvent;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin{
	
    public void onEnable() {
        getServer().getConsoleSender().sendMessage("§c----------------------------");
        getServer().getConsoleSender().sendMessage("                              ");
        getServer().getConsoleSender().sendMessage("§eDasChat erfolgreich geladen!");
        getServer().getConsoleSender().sendMessage("                              ");
        getServer().getConsoleSender().sendMessage("§c----------------------------");
        getServer().getConsoleSender().sendMessage("                              ");
        getServer().getConsoleSender().sendMessage("§e   Plugin by PixelFuchs     ");
        getServer().getConsoleSender().sendMessage("                              ");
        getServer().getConsoleSender().sendMessage("§c----------------------------");
        
        // getCommand returns null for a name not declared in plugin.yml, so each of these three
        // commands must be declared there.
        getCommand("cc").setExecutor(new CMD_cc());
        getServer().getPluginManager().registerEvents(new Caps(), this);
        getServer().getPluginManager().registerEvents(new JoinQuitEvent(), this);
        getCommand("globalmute").setExecutor(new CMD_globalmute());
        getServer().getPluginManager().registerEvents(new GlobalMuteListener(), this);
        getServer().getPluginManager().registerEvents(new PlayerChatEvent(), this);
        getCommand("bc").setExecutor(new CMD_bc());
        getServer().getPluginManager().registerEvents(new AntiSpam(), this);
    }

    public void onDisable() {
    	getServer().getConsoleSender().sendMessage("§7[§eChat§7] §a Erfolgreich deaktiviert!");
    }
}
