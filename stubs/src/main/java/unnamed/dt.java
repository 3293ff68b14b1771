// Stand-in for the Minecraft server, which can't be had here: a player's container.
package unnamed;

public class dt {
	public final et a;

	public dt(et owner) {
		a = owner;
	}
}
