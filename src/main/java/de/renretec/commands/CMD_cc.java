/*
 * Handles the chat-clear command. A sender that is not a player is refused, and a player without
 * chat.cc gets a refusal and a click sound. Otherwise each online player is flooded with empty
 * lines, and then a broadcast names who cleared the chat.
 */
package de.renretec.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMD_cc implements CommandExecutor{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			sender.sendMessage("§3Du musst ein Spieler sein um das Auszuführen!");
		}else{
			Player p = (Player) sender;
			if(!p.hasPermission("chat.cc")) {
				p.sendMessage("§7[§eChat§7] §4Dazu hast du keine Rechte!");
				p.playSound(p.getLocation(), Sound.CLICK, 3, 3);
				return true;
			}
			// 100 empty lines push the old messages out of every player's chat window.
			for(Player all : Bukkit.getOnlinePlayers()){
				for(int i = 0; i < 100; i++){
					all.sendMessage("");
				}
			}
			Bukkit.broadcastMessage("§7[§eChat§7] §3Der Chat wurde von §c" + p.getDisplayName() + " §3geleert!");
		}
		// Every path returns true, so the server never adds the usage text.
		return true;
	}

}
