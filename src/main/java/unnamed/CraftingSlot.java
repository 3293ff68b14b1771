/*
 * A slot's id is its ordinal, so TOP_RIGHT is 1.
 */
package unnamed;

/**
 * The 2x2 crafting grid, ids 0 to 3.
 */
public enum CraftingSlot {
	TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;
	
	public int getId(){
		return ordinal();
	}
}
