// Stand-in for the Minecraft server, which can't be had here: an item stack.
package unnamed;

public class hn {
	public int c, a, d;

	public hn(int id, int amount) {
		this(id, amount, 0);
	}

	public hn(int id, int amount, int damage) {
		c = id;
		a = amount;
		d = damage;
	}

	@Override
	public String toString() {
		return c + "x" + a;
	}
}
