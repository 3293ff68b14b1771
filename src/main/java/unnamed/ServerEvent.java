/*
 * Defines the event kinds and passes each event to every addon's mod, in list order, while holding
 * the Server.addons monitor.
 */
package unnamed;

public class ServerEvent {
	
	public enum Events {
		PLAYERKICKED, PLAYERBANNED, PLAYERIPBAN
	}
	
	/**
	 * Hands the event to the mod of every addon.
	 */
	public static void handle(Events event, Object[] args){
		synchronized (Server.addons) {
			for(Addon a : Server.addons){
				a.mod.onServerEvent(event, args);
			}
		}
	}
}
