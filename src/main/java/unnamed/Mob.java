/*
 * Wraps a host living entity as a HealthBased and adds it to Server.mobs.
 */
package unnamed;

public class Mob extends HealthBased {
	
	public Mob(ka e){
		super(e);
		Server.mobs.add(this);
	}
	
	public ka getMob(){
		return getEntity();
	}
}
