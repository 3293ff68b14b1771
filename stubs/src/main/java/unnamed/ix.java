// Stand-in for the Minecraft server, which can't be had here: a player's inventory.
package unnamed;

public class ix {
	public hn[] a = new hn[36], b = new hn[4], c = new hn[4];

	/** Into the first empty main slot; false when there is none. */
	public boolean a(hn stack) {
		for (int i = 0; i < a.length; i++) {
			if (a[i] == null) {
				a[i] = stack;
				return true;
			}
		}
		return false;
	}
}
