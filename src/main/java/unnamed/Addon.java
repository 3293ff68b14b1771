/*
 * Holds an addon's name and its Mod. load sets loaded, which AddonUtils.isModLoaded checks, and
 * prints a line.
 */
package unnamed;

public class Addon {
	
	public final String name;
	public final Mod mod;
	public boolean loaded;
	
	public Addon(String name, Mod mod){
		this.name = name;
		this.mod = mod;
	}
	
	public void load(){
		loaded = true;
		System.out.println("Loaded addon '"+name+"'.");
	}
}
