/*
 * Looks an addon up by exact name in Server.addons, counting only addons whose loaded flag is set.
 */
package unnamed;

public class AddonUtils {
	
	public static boolean isModLoaded(String name){
		for(Addon a : Server.addons){
			if(a.loaded && a.name.equals(name)){
				return true;
			}
		}
		return false;
	}
}
