// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public class Scoreboard {
	private final Map<String, Team> teams = new HashMap<>();
	private final Map<Player, Team> playerTeams = new HashMap<>();

	/**
	 * A same-named team is replaced; Bukkit throws instead.
	 */
	public Team registerNewTeam(String name) { Team team = new Team(); teams.put(name, team); return team; }
	public Team getTeam(String name) { return teams.get(name); }
	public Team getPlayerTeam(Player player) { return playerTeams.get(player); }

	public class Team {
		private String prefix = "";

		public String getPrefix() { return prefix; }
		public void setPrefix(String prefix) { this.prefix = prefix; }
		public void addPlayer(Player player) { playerTeams.put(player, this); }
	}
}
