// Stand-in for the Minecraft server, which can't be had here: a living entity.
package unnamed;

public class ka extends ea {
	public int aR = 20;
	/** The loot item's id, 0 for none. */
	private final int aS;

	public ka(eq world, int loot) {
		super(world);
		aS = loot;
	}

	@Override
	public void a(ea by, int damage) {
		aR -= damage;
		if (aR <= 0) {
			l();
		}
	}

	public void f(ea by) {
		if (aS > 0) {
			b(new hn(aS, 1));
		}
	}

	/** No solid block on the straight line between the two. */
	public boolean i(ea e) {
		int steps = (int) (4 * (Math.abs(e.p - p) + Math.abs(e.q - q) + Math.abs(e.r - r))) + 1;
		for (int j = 1; j < steps; j++) {
			double t = (double) j / steps;
			if (h.d((int) (p + (e.p - p) * t), (int) (q + (e.q - q) * t), (int) (r + (e.r - r) * t))) {
				return false;
			}
		}
		return true;
	}
}
