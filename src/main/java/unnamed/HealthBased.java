/*
 * Narrows Entity to a ka object, kept in its own field so that getEntity returns ka; setHealth
 * clamps the value it stores.
 */
package unnamed;

public class HealthBased extends Entity{

	private ka ent;

	public HealthBased(ka e){
		super(e);
		ent = e;
	}

	@Override
	public ka getEntity(){
		return ent;
	}

	public void dropLoot(){
		ent.f(null);
	}
	
	public boolean canSee(Entity e){
		if(e != null){
			return ent.i(e.getEntity());
		}
		return false;
	}
	
	public int getHealth(){
		return ent.aR;
	}
	
	public void setHealth(int x){
		// Kept within -1..20: 25 stores 20 and -5 stores -1.
		if(x > 20){
			x = 20;
		}
		if(x < -1){
			x = -1;
		}
		ent.aR = x;
	}
}
