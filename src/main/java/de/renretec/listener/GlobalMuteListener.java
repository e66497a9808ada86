/*
 * Cancels chat from players lacking chat.globalmute.bypass while the flag in CMD_globalmute is
 * set; bypass holders and unmuted chat pass unchanged.
 */
package de.renretec.listener;

import de.renretec.commands.CMD_globalmute;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class GlobalMuteListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(CMD_globalmute.globalmute){
			if(!e.getPlayer().hasPermission("chat.globalmute.bypass")){
				e.getPlayer().sendMessage("§7[§eChat§7] §cGrade ist der Chat deaktiviert!");
				e.setCancelled(true);
			}else{
				return;
			}
		}
	}

}
