// Stand-in for the Minecraft server, which can't be had here: a dropped item stack.
package unnamed;

public class dx extends ea {
	public final hn a;

	public dx(eq world, hn stack) {
		super(world);
		a = stack;
	}
}
