// Stand-in for the Minecraft server (Bukkit); main is the start.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> players = new ArrayList<>();

	public static PluginManager getPluginManager() { return pluginManager; }
	/**
	 * New manager per call; Bukkit returns one shared manager.
	 */
	public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
	/**
	 * Mutable here; Bukkit's online players are a read-only view.
	 */
	public static List<Player> getOnlinePlayers() { return players; }

	public static void main(String[] args) throws Exception {
		Properties description = new Properties();
		description.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.setDataFolder(new File("plugins", description.getProperty("name")));
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ", 3);
			if (words[0].equals("join")) {
				Player player = new Player(words[1]);
				players.add(player);
				if (words.length > 2)
					for (String group : words[2].split(" "))
						PermissionsEx.getUser(player).addGroup(group);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				System.out.println(player.getDisplayName());
				for (Player online : players)
					System.out.println("  tab: " + player.getScoreboard().getPlayerTeam(online).getPrefix() + online.getName());
			}
			for (Player player : players)
				if (words[0].equals("chat") && player.getName().equals(words[1])) {
					AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2]);
					pluginManager.callEvent(event);
					System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
				}
		}
		plugin.onDisable();
	}

	public static class PluginManager {
		private final List<Listener> listeners = new ArrayList<>();

		/**
		 * Plugin ignored; Bukkit ties handlers to it and rejects disabled plugins.
		 */
		public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

		/**
		 * Handler exceptions propagate and priorities are ignored; Bukkit logs failures and orders
		 * by priority.
		 */
		public void callEvent(Object event) throws ReflectiveOperationException {
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
						method.invoke(listener, event);
		}
	}

	public static class ScoreboardManager {
		public Scoreboard getNewScoreboard() { return new Scoreboard(); }
	}
}
