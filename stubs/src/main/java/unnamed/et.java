// Stand-in for the Minecraft server, which can't be had here: a player.
package unnamed;

public class et extends ka {
	public String at;
	public ew a;
	public final dt c = new dt(this);
	public final ix am = new ix();

	public et(eq world, String name) {
		super(world, 0);
		at = name;
	}

	/** Into the inventory, else dropped. */
	public void a(hn stack) {
		if (!am.a(stack)) {
			b(stack);
		}
	}
}
