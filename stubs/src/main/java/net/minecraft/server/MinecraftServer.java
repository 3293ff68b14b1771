// Stand-in for the Minecraft server, which can't be had here: the server with its world and players.
package net.minecraft.server;

import unnamed.ep;
import unnamed.ht;

public class MinecraftServer {
	/** The running server. */
	public static MinecraftServer a;
	public final ep e = new ep();
	public final ht f = new ht(e);

	public static void main(String[] args) {
		// Unlike Minecraft's main, starts no server thread.
		a = new MinecraftServer();
		System.out.println("Stand-in server started.");
	}
}
