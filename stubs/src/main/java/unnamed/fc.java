// Stand-in for the Minecraft server, which can't be had here: a packet handler.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class fc {
	/** The packets handed to it, in order. */
	public final List<it> b = new ArrayList<it>();

	public void a(it packet) {
		b.add(packet);
	}
}
