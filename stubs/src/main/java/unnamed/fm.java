// Stand-in for the Minecraft server, which can't be had here: a boat.
package unnamed;

public class fm extends ea {
	public fm(eq world) {
		super(world);
	}
}
