/*
 * Sets the chat format of every message so the sender's name is led by a rank prefix read from
 * Main's static fields, which Main fills from its config on enable. Groups are tested in a fixed
 * order, Admin first and Premium last, so a player in several groups gets the highest one, and
 * anyone in none gets the Spieler prefix.
 */
package Events;

import Main.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class ColoredChat implements Listener{

	@EventHandler
	public void onAsyncChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		
		// Looked up once per message; the chain below asks it about each group in turn until one
		// matches.
		PermissionUser user = PermissionsEx.getUser(p);

		// the message becomes part of the format string, so '%' must be escaped
		if (user.inGroup("Admin")) {

		e.setFormat(Main.adminpr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		} else if (user.inGroup("Dev")) {

		e.setFormat(Main.devpr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		} else if (user.inGroup("SrMod")) {

		e.setFormat(Main.srmodpr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		} else if (user.inGroup("Mod")) {

		e.setFormat(Main.modpr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		} else if (user.inGroup("Supp")) {

		e.setFormat(Main.supppr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		} else if (user.inGroup("Youtuber")) {

		e.setFormat(Main.ytberpr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		} else if (user.inGroup("Premium")) {

		e.setFormat(Main.premiumpr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		} else {

		e.setFormat(Main.spielerpr + p.getName() + "§7:§f " + e.getMessage().replace("%", "%%"));

		}
	}
	
}
