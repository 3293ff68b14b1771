// Stand-in for the Minecraft server, which can't be had here: the attach packet (rider, vehicle or -1).
package unnamed;

public class s extends ib {
	public s(ea rider, ea vehicle) {
		super(rider.g, vehicle == null ? -1 : vehicle.g);
	}
}
