/*
 * Read-only view of a host item stack that exposes its id, amount and damage.
 */
package unnamed;

public class Item {
	
	private hn stack;
	
	public Item(hn s){
		stack = s;
	}
	
	public int getId(){
		return stack.c;
	}
	
	public int getAmount(){
		return stack.a;
	}
	
	public int getDamage(){
		return stack.d;
	}
}
