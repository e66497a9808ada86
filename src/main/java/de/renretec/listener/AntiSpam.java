/*
 * Rate-limits chat by cancelling any message a player sends within two seconds of their last
 * allowed one.
 */
package de.renretec.listener;

import java.util.HashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AntiSpam implements Listener{
	
	HashMap<Player, Long> spam = new HashMap<>();
	
	@EventHandler
	public synchronized void onChat(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		
		if(spam.containsKey(p)) {
			// A cancelled message does not extend the window: after one sent at 0 ms, a message at
			// 1500 ms is blocked and one at 2000 ms passes.
			if(spam.get(e.getPlayer()) > System.currentTimeMillis()) {
				e.setCancelled(true);
				p.sendMessage("§7[§eChat§7]§c Du chattest zu schnell!");
			}else{
				spam.put(p, System.currentTimeMillis() + 2000);
			}
		}else{
			spam.put(p, System.currentTimeMillis() + 2000);
		}
	}

}
