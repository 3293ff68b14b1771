// Stand-in for the Minecraft server, which can't be had here: an entity.
package unnamed;

public class ea {
	private static int count;
	public double p, q, r, m, n, o;
	public float v, w;
	public int g = ++count;
	/** The entity it rides. */
	public ea k;
	public boolean A, F;
	/** Fire ticks. */
	public int Z;
	public eq h;

	public ea(eq world) {
		h = world;
	}

	public void c(double x, double y, double z, float yaw, float pitch) {
		p = m = x;
		q = n = y;
		r = o = z;
		v = yaw;
		w = pitch;
		A = h.d((int) x, (int) y - 1, (int) z);
	}

	public void l() {
		h.b.remove(this);
	}

	public void e(ea other) {
		k = k == other ? null : other;
	}

	private int at() {
		return h.a((int) p, (int) q, (int) r);
	}

	public boolean r() {
		return at() == 8 || at() == 9;
	}

	public boolean t() {
		return at() == 10 || at() == 11;
	}

	public void a(ea by, int damage) {
	}

	/** Drops the stack into the world where this entity is. */
	protected void b(hn stack) {
		dx item = new dx(h, stack);
		item.c(p, q, r, 0, 0);
		h.a(item);
	}
}
