/*
 * Replaces the server's join and quit broadcasts with prefixed messages naming the player, and
 * plays a click to the player who joins.
 */
package de.renretec.listener;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitEvent implements Listener{

	/**
	 * HIGH runs after normal-priority listeners, so this join message overrides any they set.
	 */
	@EventHandler(priority=EventPriority.HIGH)
	public void onJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		
		e.setJoinMessage("§7[§eChat§7] §b" + p.getDisplayName() + " §chat den Server betreten!");
		p.playSound(p.getLocation(), Sound.CLICK, 3, 3);
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		final Player p = e.getPlayer();
		
		e.setQuitMessage("§7[§eChat§7] §b" + p.getDisplayName() + " §chat den Server verlassen!");
	}
}
