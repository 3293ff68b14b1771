/*
 * A point with double coordinates that nothing here changes after construction; World casts each
 * one to int, which truncates toward zero.
 */
package unnamed;

public class Location {
	
	private double x, y, z;
	
	public Location(double x, double y, double z){
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public double getX(){
		return x;
	}
	
	public double getY(){
		return y;
	}
	
	public double getZ(){
		return z;
	}
}
