// Stand-in for the Minecraft server, which can't be had here: a packet of ints.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class ib extends it {
	public final int[] b;

	protected ib(int... values) {
		b = values;
	}

	@Override
	public void a(DataInputStream in) throws IOException {
		for (int i = 0; i < b.length; i++) {
			b[i] = in.readInt();
		}
	}

	@Override
	public void a(DataOutputStream out) throws IOException {
		for (int v : b) {
			out.writeInt(v);
		}
	}

	@Override
	public void a(fc handler) {
		handler.a(this);
	}

	@Override
	public int a() {
		return b.length * 4;
	}
}
