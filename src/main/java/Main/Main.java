/*
 * Loads eight rank prefixes from the config into static fields, builds one scoreboard with a team
 * per rank carrying that prefix, and registers itself and ColoredChat as listeners, all during
 * onEnable. On each join, the player is put into the team of their first matching PermissionsEx
 * group and given a display name that starts with that team's prefix. The shared scoreboard is
 * then pushed to everyone online.
 */
package Main;

import Events.ColoredChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Hold the translated prefixes shared with ColoredChat; these starting values are replaced by
	 * loadConfig during onEnable, before any team uses them.
	 */
	public static String adminpr = "§4Admin §8| §4";
	public static String devpr = "§bDev §8| §b";
	public static String srmodpr = "§cSrMod §8| §c";
	public static String modpr = "§cMod §8| §c";
	public static String supppr = "§9Supp §8| §9";
	public static String ytberpr = "§5 ";
	public static String premiumpr = "§6 ";
	public static String spielerpr = "§7 ";
	  
	  /**
	   * One scoreboard created in onEnable and handed to every online player; setPrefix reads its
	   * teams.
	   */
	  Scoreboard sb;
	  
	  public void onEnable()
	  {
	    System.out.println("[Chat] Das Plugin wurde aktiviert!");
	    // Runs before the teams are built, so each team's prefix comes from the config and not
	    // from the starting field values.
	    loadConfig();
	    Bukkit.getPluginManager().registerEvents(this, this);
	    Bukkit.getPluginManager().registerEvents(new ColoredChat(), this);
	 
	    this.sb = Bukkit.getScoreboardManager().getNewScoreboard();
	    
	    // The zero-padded numbers make the team names sort alphabetically in rank order; setPrefix
	    // must use these exact names or getTeam finds nothing.
	    sb.registerNewTeam("00000Admin");
	    sb.registerNewTeam("00001Dev");
	    sb.registerNewTeam("00002SrMod");
	    sb.registerNewTeam("00003Mod");
	    sb.registerNewTeam("00004Supp");
	    sb.registerNewTeam("00005Youtuber");
	    sb.registerNewTeam("00006Premium");
	    sb.registerNewTeam("00007Spieler");
	    
	    sb.getTeam("00000Admin").setPrefix(adminpr);
	    sb.getTeam("00001Dev").setPrefix(devpr);
	    sb.getTeam("00002SrMod").setPrefix(srmodpr);
	    sb.getTeam("00003Mod").setPrefix(modpr);
	    sb.getTeam("00004Supp").setPrefix(supppr);
	    sb.getTeam("00005Youtuber").setPrefix(ytberpr);
	    sb.getTeam("00006Premium").setPrefix(premiumpr);
	    sb.getTeam("00007Spieler").setPrefix(spielerpr);  
	  }
	  
	  public void onDisable()
	  {
	    System.out.println("[Chat] Das Plugin wurde deaktiviert!!");
	  }
	  
	  public void loadConfig()
	  {
	    // With copyDefaults on, keys missing from the file fall back to the defaults added below,
	    // and saveConfig writes them back. Each value is then translated, e.g. "&4Admin &8| &4"
	    // becomes "§4Admin §8| §4".
	    getConfig().options().copyDefaults(true);
	    getConfig().addDefault("Prefix.Admin", "&4Admin &8| &4");
	    getConfig().addDefault("Prefix.Dev", "&bDev &8| &b");
	    getConfig().addDefault("Prefix.SrMod", "&cSrMod &8| &c");
	    getConfig().addDefault("Prefix.Mod", "&cMod &8| &c");
	    getConfig().addDefault("Prefix.Supp", "&9Supp &8| &9");
	    getConfig().addDefault("Prefix.Youtuber", "&5 &5");
	    getConfig().addDefault("Prefix.Premium", "&6 ");
	    getConfig().addDefault("Prefix.Spieler", "&7 ");
	    
	    adminpr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Admin"));
	    devpr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Dev"));
	    srmodpr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.SrMod"));
	    modpr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Mod"));
	    supppr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Supp"));
	    ytberpr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Youtuber"));
	    premiumpr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Premium"));
	    spielerpr = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix.Spieler"));
	    
	    saveConfig();
	  }
	  
	  @EventHandler
	  public void onJoin(PlayerJoinEvent e)
	  {
		  
	    setPrefix(e.getPlayer());
	  }
	 
	  /**
	   * Checks groups in the same order as ColoredChat, so chat and the display name show the same
	   * rank.
	   */
	  private void setPrefix(Player p)
	  {
		  
	    String team = "";
	 
	    PermissionUser user = PermissionsEx.getUser(p); 
	    
	    if(user.inGroup("Admin"))
	    {
	      team = "00000Admin";
	    }
	    else if(user.inGroup("Dev"))
	    {
	      team = "00001Dev";
	    }
	    else if(user.inGroup("SrMod"))
	    {
	      team = "00002SrMod";
	    }
	    else if(user.inGroup("Mod"))
	    {
	      team = "00003Mod";
	    }
	    else if(user.inGroup("Supp"))
	    {
	      team = "00004Supp";
	    }
	    else if(user.inGroup("Youtuber"))
	    {
	      team = "00005Youtuber";
	    }
	    else if(user.inGroup("Premium"))
	    {
	      team = "00006Premium";
	    }
	    else
	    {
	      team = "00007Spieler";
	    }
	    
	    this.sb.getTeam(team).addPlayer(p);
	    p.setDisplayName(this.sb.getTeam(team).getPrefix() +  p.getName());
	    
	    // Every online player is given the shared scoreboard again on each join, so the newcomer
	    // sees the team prefixes too.
	    for (Player all : Bukkit.getOnlinePlayers())
	    {
	      all.setScoreboard(this.sb);
	    }
	  }
}
