// Stand-in for the Minecraft server, which can't be had here: a minecart.
package unnamed;

public class jo extends ea {
	public jo(eq world) {
		super(world);
	}
}
