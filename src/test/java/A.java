/*
 * Test addon that appends its start and each event to ApiTest.log under its runtime class name, so
 * B, which extends it, logs as B.
 */
import unnamed.ApiTest;
import unnamed.Mod;
import unnamed.Player;
import unnamed.ServerEvent;

/**
 * A test addon, built into addons/a.jar and addons/b.jar by ApiTest: logs its start and each event.
 */
public class A extends Mod {

	public void activate(){
		ApiTest.log.add(getClass().getName());
	}

	@Override
	public void onServerEvent(ServerEvent.Events event, Object[] args){
		// Expects args[0] to be the Player and args[1] the reason, as the kick, ban and IP-ban
		// events pass them.
		ApiTest.log.add(getClass().getName()+" "+event+" "+((Player) args[0]).getName()+" "+args[1]);
	}
}
