// Stand-in for the Minecraft server, which can't be had here: a world kept sparsely, with no light.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class eq {
	/** id | metadata << 8 of each position that was set. */
	private final Map<List<Integer>, Integer> k = new HashMap<List<Integer>, Integer>();
	public final List<ea> b = new ArrayList<ea>();

	private int h(int x, int y, int z) {
		Integer v = k.get(Arrays.asList(x, y, z));
		return v == null ? 0 : v;
	}

	public int a(int x, int y, int z) {
		return h(x, y, z) & 255;
	}

	public int b(int x, int y, int z) {
		return h(x, y, z) >> 8;
	}

	public void a(int x, int y, int z, int id, int meta) {
		k.put(Arrays.asList(x, y, z), (id & 255) | (meta & 15) << 8);
	}

	public void c(int x, int y, int z, int meta) {
		a(x, y, z, a(x, y, z), meta);
	}

	/** Solid: neither air nor a liquid. */
	public boolean d(int x, int y, int z) {
		int i = a(x, y, z);
		return i != 0 && (i < 8 || i > 11);
	}

	/** The box's ids, a byte a cell (y fastest, then z, then x), then metadata, block light and sky light nibbles. */
	public byte[] c(int x, int y, int z, int sx, int sy, int sz) {
		int n = sx * sy * sz, i = 0;
		// Light nibbles stay zero here, unlike Minecraft, which fills them from the world's
		// computed light.
		byte[] data = new byte[n * 5 / 2];
		for (int dx = 0; dx < sx; dx++) {
			for (int dz = 0; dz < sz; dz++) {
				for (int dy = 0; dy < sy; dy++, i++) {
					data[i] = (byte) a(x + dx, y + dy, z + dz);
					data[n + i / 2] |= b(x + dx, y + dy, z + dz) << (i % 2 * 4);
				}
			}
		}
		return data;
	}

	/** Spawns the entity, unless it is already in the world. */
	public void a(ea e) {
		if (!b.contains(e)) {
			b.add(e);
		}
	}
}
