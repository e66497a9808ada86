/*
 * Toggles a shared static mute flag that GlobalMuteListener reads on every chat message, and
 * broadcasts which player changed it.
 */
package de.renretec.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_globalmute implements CommandExecutor{
	
	/**
	 * Starts false, so everyone can chat until someone mutes it.
	 */
	public static boolean globalmute = false;

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Non-players only get this notice; the method still returns true, so no usage text
		// appears.
		if(!(sender instanceof Player)){
			sender.sendMessage("§3Du musst ein Spieler sein um das Auszuführen!");
		}else{
			Player p = (Player) sender;
			if(!p.hasPermission("chat.globalmute")) {
				p.sendMessage("§7[§eChat§7] §4Dazu hast du keine Rechte!");
				p.playSound(p.getLocation(), Sound.CLICK, 3, 3);
				return true;
			}
			// The word aktiviert means chat is enabled again, which is why it goes with setting
			// the flag to false.
			if(globalmute){
				globalmute = false;
				Bukkit.broadcastMessage("§7[§eChat§7] §3Der §cGlobale Chat §3wurde von §c" + p.getDisplayName() + " §3aktiviert!");
			}else{
				globalmute = true;
				Bukkit.broadcastMessage("§7[§eChat§7] §3Der §cGlobale Chat §3wurde von §c" + p.getDisplayName() + " §3deaktiviert!");
			}
		}
		return true;
	}

}
