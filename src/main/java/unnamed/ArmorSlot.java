/*
 * Each slot's id is 100 plus its ordinal, so HELMET gives 103.
 */
package unnamed;

/**
 * Ids 100 to 103.
 */
public enum ArmorSlot {
	BOOTS, LEGGINGS, CHESTPLATE, HELMET;
	
	public int getId(){
		return 100 + ordinal();
	}
}
