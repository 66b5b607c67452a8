/*
 * Enables the plugin once against a config holding only the Mod prefix, then drives join and chat
 * events through the stub server and checks prefixes, teams and chat format. Online players and
 * permission groups live in static stub state that no test resets.
 */
package Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class MainTest {
	static final File folder = new File("target/plugins/Chat");
	static final Path config = new File(folder, "config.yml").toPath();

	@BeforeClass
	public static void enable() throws Exception {
		folder.mkdirs();
		// Only Mod is written, so an Admin line in the saved file can come only from saved
		// defaults.
		Files.write(config, "Prefix.Mod=&2Moderator &8| &2".getBytes());
		Main plugin = new Main();
		plugin.setDataFolder(folder);
		plugin.onEnable();
	}

	@Test
	public void enableReadsConfigAndWritesDefaults() throws Exception {
		assertEquals("§2Moderator §8| §2", Main.modpr);
		List<String> saved = Files.readAllLines(config);
		assertTrue(saved.contains("Prefix.Mod=&2Moderator &8| &2"));
		assertTrue(saved.contains("Prefix.Admin=&4Admin &8| &4"));
	}

	@Test
	public void joinGivesHighestRank() throws Exception {
		Player carl = new Player("Carl"), alice = new Player("Alice");
		PermissionsEx.getUser(alice).addGroup("Premium");
		PermissionsEx.getUser(alice).addGroup("Mod");
		Bukkit.getOnlinePlayers().add(carl);
		Bukkit.getOnlinePlayers().add(alice);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(alice));
		assertEquals("§2Moderator §8| §2Alice", alice.getDisplayName());
		assertSame(alice.getScoreboard().getTeam("00003Mod"), alice.getScoreboard().getPlayerTeam(alice));
		// Carl got no join event, so his board being the same object shows Alice's join set it for
		// every online player.
		assertSame(alice.getScoreboard(), carl.getScoreboard());
	}

	@Test
	public void chatShowsPrefixNameAndMessage() throws Exception {
		Player bob = new Player("Bob");
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(bob, "100% sure");
		Bukkit.getPluginManager().callEvent(event);
		// The % in the message survives because it is passed as an argument to String.format, not
		// placed in the format.
		assertEquals("§7 Bob§7:§f 100% sure", String.format(event.getFormat(), bob.getDisplayName(), event.getMessage()));
	}
}
