// Stand-in for the Minecraft server, which can't be had here: a packet.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class it {
	public boolean j;

	public abstract void a(DataInputStream in) throws IOException;

	public abstract void a(DataOutputStream out) throws IOException;

	public abstract void a(fc handler);

	/** The size in bytes. */
	public abstract int a();

	@Override
	public String toString() {
		return getClass().getSimpleName() + " packet";
	}
}
