/*
 * Starts the server only when minecraft_server.jar is in the working directory; otherwise it shows
 * a dialog and main ends. Before starting, it makes the world folder and loads
 * world/world.properties and world/playerAges.properties, creating empty files when a load fails.
 * It also queues the enabled names from addons.cfg in Server.addonData. After MinecraftServer.main
 * returns, load turns each queued name into a jar and a class, creates the class as a Mod, and
 * activates it when every required name is already loaded.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Scanner;

import javax.swing.JOptionPane;

import net.minecraft.server.MinecraftServer;

public class Api {
	
	public static boolean stop = false, rn = false;
	public static void main(String[] args) {
		
		if(new File("minecraft_server.jar").exists()){
			File world;
			World.properties = new Properties();
			Server.playerAges = new Properties();
			world = new File("world");
			if(!world.exists()){
				world.mkdir();
			}
			try {
				System.out.println("Loading world properties file.");
				// A missing file makes this load throw. The catch creates the file empty and loads
				// again, so the Properties object exists but may hold nothing.
				World.properties.load(new FileInputStream("world/world.properties"));
			}catch (Exception e) {
				try {
					System.out.println("[FNF] - Generating new world properties file.");
					new File("world/world.properties").createNewFile();
					World.properties.load(new FileInputStream("world/world.properties"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			try {
				System.out.println("Loading player properties file.");
				Server.playerAges.load(new FileInputStream("world/playerAges.properties"));
			}catch (Exception e) {
				try {
					System.out.println("[FNF] - Generating new player properties file.");
					new File("world/playerAges.properties").createNewFile();
					Server.playerAges.load(new FileInputStream("world/playerAges.properties"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			try {
				File addonsCfg = new File("addons.cfg");
				// An absent addons.cfg is created empty, so a first run queues no addons.
				if(!addonsCfg.exists()){
					addonsCfg.createNewFile();
				}
				Scanner scanner = new Scanner(new FileInputStream(addonsCfg));
				while(scanner.hasNextLine()){
					String line = scanner.nextLine();
					// Each line has the form "name=flag". Blank lines and lines starting with ';'
					// are ignored, and only a flag of 1 queues the name for load(); any other line is skipped.
					if(!line.equalsIgnoreCase("") && !line.substring(0, 1).equals(";") && line.contains("=") && line.substring(line.indexOf("=")+1).equals("1")){
						Server.addonData.add(line.substring(0, line.indexOf("=")));
					}
				}
				scanner.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Server.addonData must be filled before load() runs, because load reads only that
			// list.
			Server.startTime = System.currentTimeMillis();
			System.out.println("SMP API "+Server.getVersion());
			gc.initVars();
			MinecraftServer.main(args);
			new Api().load();
		}else{
			JOptionPane.showMessageDialog(null, "Missing minecraft_server.jar!");
		}
	}
	
	public void load(){
		Server.addons = new ArrayList<Addon>();
		for(String sclass : Server.addonData){
			if(sclass.equals("")){
				continue;
			}
			// An entry splits at its last dot: "pack.Main" gives jar addons/pack.jar and class
			// Main, and "a.b.C" gives addons/a.b.jar and class C. An entry with no dot uses the
			// same text for both. The class is looked up by the text after the last dot alone.
			String classname = sclass.contains(".") ? sclass.substring(sclass.lastIndexOf(".")+1) : sclass;
			sclass = sclass.contains(".") ? sclass.substring(0, sclass.lastIndexOf(".")) : sclass;
			try{
				File jar = new File("addons/" + sclass + ".jar");
			    URLClassLoader child = new URLClassLoader(new URL[]{jar.toURL()}, getClass().getClassLoader());
			    Class cls = Class.forName(classname, true, child);
		        Mod mod = (Mod) cls.newInstance();
		        Addon addon = new Addon(sclass+"."+classname, mod);
		        boolean okay = true;
		        // Required names are checked against mods already loaded, so a dependency later in
		        // Server.addonData is not yet seen. A failed check skips the mod without a
		        // message.
		        if(mod.required != null){
		        	for(String s : mod.required){
		        		if(!AddonUtils.isModLoaded(s)){
		        			okay = false;
		        		}
		        	}
		        }
		        if(okay){
		        	mod.activate();
		        	addon.load();
		        	synchronized (Server.addons) {
		        		Server.addons.add(addon);
					}
		        }
			} catch (Exception e) {
				System.out.println("ERROR - ADDON '"+sclass+"."+classname+"' COULD NOT BE LOADED");
				e.printStackTrace();
			}
		}
	}
}
