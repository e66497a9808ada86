/*
 * Builds each chat line's final text from the player's rank permissions. Every matching chat.rank
 * permission overwrites the event's format with a colored rank prefix, display name and message.
 * The checks run from Spieler up to Owner, so the last one that matches decides the prefix. The
 * message goes into the format as plain text rather than through a placeholder.
 */
package de.renretec.listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChatEvent implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		final Player p = e.getPlayer();
		// Only this local copy is changed; the event's message stays as is, but the formats below
		// hold no placeholder for it, so later edits to it by other listeners do not show.
		String Message = e.getMessage();
		// The message is embedded in the format string, so '%' must not reach it
		Message = Message.replace("%", "Prozent");

		/*
		 * Rechte chat.rank.
		 */
		if (p.hasPermission("chat.rank.player")) {
			// With none of these permissions the server's default format stays in place.
			e.setFormat("§7[§8Spieler§7] §8" + p.getDisplayName() + " §8 >> §7" + Message);
		}
		// Later checks overwrite earlier ones: a player with chat.rank.premium and chat.rank.mod
		// ends up with the Moderator prefix.
		if (p.hasPermission("chat.rank.premium")) {
			e.setFormat("§7[§6Premium§7] §e" + p.getDisplayName() + " §6 >> §e" + Message);
		}
		if (p.hasPermission("chat.rank.yt")) {
			e.setFormat("§7[§5YouTuber§7] §5" + p.getDisplayName() + " §6 >> §5" + Message);
		}
		/*
		 * Builder Rechte
		 */
		if (p.hasPermission("chat.rank.tbuilder")) {
			e.setFormat("§7[§eTest-Builder§7] §e" + p.getDisplayName() + " §6 >> §e" + Message);
		}
		if (p.hasPermission("chat.rank.builder")) {
			e.setFormat("§7[§eBuilder§7] §e" + p.getDisplayName() + " §6 >> §e" + Message);
		}
		if (p.hasPermission("chat.rank.srbuilder")) {
			e.setFormat("§7[§eSr-Builder§7] §e" + p.getDisplayName() + " §6 >> §e" + Message);
		}
		/*
		 * Supporter Rechte.
		 */
		if (p.hasPermission("chat.rank.tsup")) {
			e.setFormat("§7[§2Test-Supporter§7] §2" + p.getDisplayName() + " §6 >> §2" + Message);
		}
		if (p.hasPermission("chat.rank.sup")) {
			e.setFormat("§7[§2Supporter§7] §2" + p.getDisplayName() + " §6 >> §2" + Message);
		}
		/*
		 * Mod Rechte.
		 */
		if (p.hasPermission("chat.rank.mod")) {
			e.setFormat("§7[§3Moderator§7] §3" + p.getDisplayName() + " §6 >> §3" + Message);
		}
		if (p.hasPermission("chat.rank.srmod")) {
			e.setFormat("§7[§3Sr-Moderator§7] §3" + p.getDisplayName() + " §6 >> §3" + Message);
		}
		/*
		 * Developer Rechte.
		 */
		if (p.hasPermission("chat.rank.tdev")) {
			e.setFormat("§7[§bTest-Developer§7] §b" + p.getDisplayName() + " §6 >> §b" + Message);
		}
		if (p.hasPermission("chat.rank.dev")) {
			e.setFormat("§7[§bDeveloper§7] §b" + p.getDisplayName() + " §6 >> §b" + Message);
		}
		/*
		 * Admin Rechte.
		 */
		if (p.hasPermission("chat.rank.admin")) {
			e.setFormat("§7[§cAdmin§7] §c" + p.getDisplayName() + " §6 >> §c" + Message);
		}
		/*
		 * Owner Rechte.
		 */
		if (p.hasPermission("chat.rank.owner")) {
			e.setFormat("§7[§4Owner§7] §4" + p.getDisplayName() + " §6 >> §4" + Message);
		}

	}
}
