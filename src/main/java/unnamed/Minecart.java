/*
 * Wraps a host minecart as an Entity and adds it to Server.minecarts, which gc.initVars must
 * create first.
 */
package unnamed;

public class Minecart extends Entity {
	
	private jo cart;
	
	public Minecart(jo e){
		super(e);
		cart = e;
		Server.minecarts.add(this);
	}
	
	public jo getMinecart(){
		return cart;
	}
}
