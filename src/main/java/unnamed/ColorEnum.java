package unnamed;

/**
 * The chat colours, in code order 0 to f.
 */
public enum ColorEnum {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, PURPLE, GOLD, GRAY,
	DARK_GRAY, BLUE, GREEN, AQUA, RED, PINK, YELLOW, WHITE;
	
	@Override
	public String toString(){
		return "\u00a7" + Integer.toHexString(ordinal());
	}
}
