/*
 * A packet subclass of it that carries a box of bytes taken from source.c, compressed with
 * Deflater at level 1. The constructor compresses into g and keeps the compressed length in h. The
 * read method inflates incoming data into g, and the write method sends the header and the first h
 * bytes of g.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class do_new extends it {
	public int a;
	public int b;
	public int c;
	public int d;
	public int e;
	public int f;
	public byte[] g;
	private int h;
	
	public do_new(){
		j = true;
	}
	
	public do_new(int x, int y, int z, int sizeX, int sizeY, int sizeZ, eq source) {
		j = true;
		a = x;
		b = y;
		c = z;
		d = sizeX;
		e = sizeY;
		f = sizeZ;
		byte[] data = source.c(x, y, z, sizeX, sizeY, sizeZ);
		Deflater deflater = new Deflater(1);
		try {
			deflater.setInput(data);
			deflater.finish();
			// The buffer allows 2.5 bytes per cell, so 16x128x16 cells give 81920 bytes; read uses
			// the same bound.
			g = new byte[sizeX * sizeY * sizeZ * 5 / 2];
			h = deflater.deflate(g);
		} finally {
			deflater.end();
		}
	}
	
	@Override
	public void a(DataInputStream in) throws IOException {
		a = in.readInt();
		b = in.readShort();
		c = in.readInt();
		// Each size travels as one byte holding the size minus one, so each axis spans 1 to 256.
		d = in.read() + 1;
		e = in.read() + 1;
		f = in.read() + 1;
		int size = in.readInt();
		// The length is checked against the buffer bound before the compressed array is allocated.
		if (size < 0 || size > d * e * f * 5 / 2) {
			throw new IOException("Bad compressed data size");
		}
		byte[] compressed = new byte[size];
		in.readFully(compressed);
		h = size;
		g = new byte[d * e * f * 5 / 2];
		Inflater inflater = new Inflater();
		inflater.setInput(compressed);
		try {
			inflater.inflate(g);
		}
		catch (DataFormatException dfe) {
			throw new IOException("Bad compressed data format");
		}
		finally {
			inflater.end();
		}
	}
	
	@Override
	public void a(DataOutputStream out) throws IOException
	{
		out.writeInt(a);
		out.writeShort(b);
		out.writeInt(c);
		out.write(d - 1);
		out.write(e - 1);
		out.write(f - 1);
		out.writeInt(h);
		out.write(g, 0, h);
	}
	@Override
	public void a(fc visitor)
	{
		visitor.a(this);
	}
	@Override
	public int a()
	{
		// The header is 4+2+4+1+1+1+4 = 17 bytes, followed by h compressed bytes.
		return 17 + h;
	}
}
