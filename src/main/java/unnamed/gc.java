/*
 * Creates the entity lists that the Minecart, Boat and Mob constructors add to. Building any of
 * those before this call fails on a null list.
 */
package unnamed;

import java.util.ArrayList;

public class gc {
	
	/**
	 * Makes the shared lists that Api.main does not make itself; called once before the host
	 * starts.
	 */
	public static void initVars(){
		Server.minecarts = new ArrayList<Minecart>();
		Server.boats = new ArrayList<Boat>();
		Server.mobs = new ArrayList<Mob>();
	}
}
