// Stand-in for the Minecraft server, which can't be had here: a player's network link.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.net.SocketAddress;

public class nh {
	private final SocketAddress a;
	/** The bytes sent. */
	public final ByteArrayOutputStream c = new ByteArrayOutputStream();
	public boolean d;

	public nh(SocketAddress remote) {
		a = remote;
	}

	public SocketAddress b() {
		return a;
	}
}
