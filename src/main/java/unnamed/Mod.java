/*
 * Addons supply activate as their start hook, list prerequisites in required, and get
 * ServerEvent.handle calls through onServerEvent.
 */
package unnamed;

/**
 * The class that an addon's class extends.
 */
public abstract class Mod {
	
	/** The addons.cfg names ("jar.Class") of the addons that must be loaded first; null for none. */
	public String[] required;
	
	public abstract void activate();
	
	/**
	 * Receives each server event with its arguments; does nothing unless overridden.
	 */
	public void onServerEvent(ServerEvent.Events event, Object[] args){
	}
}
