/*
 * Every call looks up the host world afresh and passes it truncated Location coordinates. The
 * setBlock overload without metadata writes metadata 0. getBlock wraps the id that is there at the
 * time of the call.
 */
package unnamed;

import java.util.Properties;

/**
 * Reads and writes the host's world, with coordinates cast to int.
 */
public class World {
	
	public static Properties properties;
	
	private static eq world(){
		return Server.getInstance().e;
	}
	
	public static int getBlockId(Location l){
		// For example, x 20.7 reads the block at x 20, and x -0.5 reads the block at x 0.
		return world().a((int)l.getX(), (int)l.getY(), (int)l.getZ());
	}
	
	public static int getBlockMetadata(Location l){
		return world().b((int)l.getX(), (int)l.getY(), (int)l.getZ());
	}
	
	public static void setBlock(Location l, int id){
		setBlock(l, id, 0);
	}
	
	public static void setBlock(Location l, int id, int metadata){
		world().a((int)l.getX(), (int)l.getY(), (int)l.getZ(), id, metadata);
	}
	
	public static void setBlockMetadata(Location l, int metadata){
		world().c((int)l.getX(), (int)l.getY(), (int)l.getZ(), metadata);
	}
	
	public static Block getBlock(Location l){
		return new Block(getBlockId(l), l);
	}
	
	/**
	 * Drops a stack of the id and amount into the world at l.
	 */
	public static void spawnMiniblock(int id, int amount, Location l){
		// The stack is placed at the truncated corner with yaw and pitch 0 before it is added. The
		// test expects x 20 when l has x 20.7.
		dx item = new dx(world(), new hn(id, amount));
		item.c((int)l.getX(), (int)l.getY(), (int)l.getZ(), 0, 0);
		world().a(item);
	}
}
