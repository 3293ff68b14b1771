// Stand-in for the Minecraft server, which can't be had here: the spawn position packet.
package unnamed;

public class co extends ib {
	public co(int x, int y, int z) {
		super(x, y, z);
	}
}
