/*
 * Wraps a host boat as an Entity and adds it to Server.boats, which gc.initVars must create first.
 */
package unnamed;

public class Boat extends Entity {
	
	private fm boat;
	
	public Boat(fm e){
		super(e);
		boat = e;
		Server.boats.add(this);
	}
	
	public fm getBoat(){
		return boat;
	}
}
