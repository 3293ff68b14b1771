// Stand-in for the Minecraft server, which can't be had here: the server's configuration and its players.
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ht {
	/** The online players. */
	public final List<et> b = new ArrayList<et>();
	private final Set<String> h = new HashSet<String>(), i = new HashSet<String>();
	private final eq w;

	public ht(eq world) {
		w = world;
	}

	/** Logs a player in, as the host does for a new connection; null for a banned name or address. */
	public et a(String name, SocketAddress address) {
		if (h.contains(name.toLowerCase()) || i.contains(((InetSocketAddress) address).getAddress().getHostAddress())) {
			return null;
		}
		et p = new et(w, name);
		p.a = new ew(new nh(address), p);
		b.add(p);
		w.a(p);
		return p;
	}

	/** Listed in ops.txt. */
	public boolean g(String name) {
		try {
			// This stub rereads ops.txt on every check; Minecraft keeps its op list loaded in
			// memory.
			for (String line : Files.readAllLines(Paths.get("ops.txt"))) {
				if (line.trim().equalsIgnoreCase(name)) {
					return true;
				}
			}
		} catch (IOException e) {
			// no ops.txt: no admins
		}
		return false;
	}

	public void a(String name) {
		h.add(name.toLowerCase());
	}

	public void c(String ip) {
		i.add(ip);
	}
}
