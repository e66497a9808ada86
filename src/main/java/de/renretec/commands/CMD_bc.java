/*
 * Implements the bc command: after a permission check it joins every argument into one message,
 * turns '&' color codes into formatting, and broadcasts it with a fixed prefix to all players.
 */
package de.renretec.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_bc implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders get null here, so each sound below is guarded by a null check.
		Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("bc")){
			if(sender.hasPermission("chat.bc")) {
				if(args.length == 0){
					sender.sendMessage("§7[§eChat§7] §cSyntax: /bc <Nachricht>");
					return true;
				}
			}else {
				sender.sendMessage("§7[§eChat§7] §cDazu hast du keine Rechte!");
				if(p != null) p.playSound(p.getLocation(), Sound.CLICK, 3, 3);
				return true;
			}
			String nachricht = "";
			// Each argument gets a trailing space, so /bc Hallo Welt yields "Hallo Welt " with one
			// space at the end.
			for(int i = 0; i < args.length; i++){
				nachricht = nachricht + args[i] + " ";
			}
			nachricht = ChatColor.translateAlternateColorCodes('&', nachricht);
			
			Bukkit.broadcastMessage("§7[§eChat§7] §c§lBroadcast:§r " + nachricht);
			if(p != null) p.playSound(p.getLocation(), Sound.NOTE_PLING, 3, 3);
			return true;
		}
		return false;
	}

}
