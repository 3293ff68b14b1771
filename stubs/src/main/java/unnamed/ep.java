// Stand-in for the Minecraft server, which can't be had here: the server's world, with redstone power checks.
package unnamed;

public class ep extends eq {
	private static final int[][] D = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

	/** A lit torch, live wire, pulled lever, pressed button or plate. */
	private boolean o(int x, int y, int z) {
		int i = a(x, y, z), m = b(x, y, z);
		return i == 76 || i == 55 && m > 0 || (i == 69 || i == 77) && m == 8 || (i == 70 || i == 72) && m == 1;
	}

	/** A block beside is a power source. */
	public boolean m(int x, int y, int z) {
		for (int[] d : D) {
			if (o(x + d[0], y + d[1], z + d[2])) {
				return true;
			}
		}
		return false;
	}

	/** This block or one beside it is powered. */
	public boolean n(int x, int y, int z) {
		if (m(x, y, z)) {
			return true;
		}
		for (int[] d : D) {
			if (m(x + d[0], y + d[1], z + d[2])) {
				return true;
			}
		}
		return false;
	}
}
