/*
 * Holds global state shared across the API: addon lists, one list per entity type, player ages,
 * the start time, and a cache of Player wrappers. getInstance returns the host's static
 * MinecraftServer.a, so getPlayer and World only work after the host has started. The minecarts,
 * boats and mobs lists stay null until gc.initVars runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import net.minecraft.server.MinecraftServer;

public class Server {
	
	/** Player ages by name, loaded by Api.main. */
	public static Properties playerAges;
	/** The "jar.Class" entries of addons.cfg whose flag is 1. */
	public static ArrayList<String> addonData = new ArrayList<String>();
	public static ArrayList<Addon> addons = new ArrayList<Addon>();
	public static long startTime;
	public static ArrayList<Minecart> minecarts;
	public static ArrayList<Boat> boats;
	public static ArrayList<Mob> mobs;
	/**
	 * Keyed by the host player object, not by name. A wrapper therefore outlives a rename, but a
	 * rejoin creates a new host object and gets a new Player.
	 */
	private static HashMap<et, Player> players = new HashMap<et, Player>();
	
	public static String getVersion(){
		return "1.0";
	}
	
	public static MinecraftServer getInstance(){
		return MinecraftServer.a;
	}
	
	/**
	 * The same Player for the same online player each time; null when nobody of that name is
	 * online.
	 */
	public static Player getPlayer(String name){
		// Scans the host's online list for an exact, case-sensitive match on the host name field.
		for(et e : getInstance().f.b){
			if(e.at.equals(name)){
				if(!players.containsKey(e)){
					players.put(e, new Player(e));
				}
				return players.get(e);
			}
		}
		return null;
	}
	
	public static String getWorldName(){
		return "world";
	}
}
