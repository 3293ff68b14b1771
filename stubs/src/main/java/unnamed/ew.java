// Stand-in for the Minecraft server, which can't be had here: a player's connection.
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class ew {
	public final nh b;
	private final et e;
	/** What was sent, in order. */
	public final List<Object> f = new ArrayList<Object>();

	public ew(nh link, et player) {
		b = link;
		e = player;
	}

	private void g(Object o) {
		if (!b.d) {
			f.add(o);
			System.out.println("[to " + e.at + "] " + o);
		}
	}

	/** Sends the inventory's main slots. */
	public void d() {
		g(Arrays.asList(e.am.a.clone()));
	}

	public void chat(String message) {
		g(message);
	}

	public void c(String reason) {
		g("Kicked: " + reason);
		b.d = true;
		MinecraftServer.a.f.b.remove(e);
	}

	public void b(it packet) {
		try {
			packet.a(new DataOutputStream(b.c));
		} catch (IOException x) {
			x.printStackTrace();
		}
		g(packet);
	}
}
