/*
 * Cancels any chat message containing four or more uppercase letters, wherever they appear.
 */
package de.renretec.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Caps implements Listener{
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		
		String message = e.getMessage();
		int maximal = 4;
		int count = 0;
		
		for(char s : message.toCharArray()) {
			if(Character.isUpperCase(s)) {
				count++;
			}
		}
		
		// Capitals are counted across the whole message, so "Hallo Welt Wie Geht", with four, is
		// blocked.
		if(count >= maximal) {
			e.setCancelled(true);
			e.getPlayer().sendMessage("§7[§eChat§7] §cUuups... ich glaube du hast CAPS an.");
		}
	}

}
