// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public class Player {
	private final String name;
	private String displayName;
	private Scoreboard scoreboard;

	public Player(String name) { this.name = name; displayName = name; }
	public String getName() { return name; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	/**
	 * Null until set; Bukkit defaults to the main scoreboard.
	 */
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
}
