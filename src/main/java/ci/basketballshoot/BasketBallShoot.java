package ci.basketballshoot;

import ci.extraScreens.Splash_Screen;
import ci.gameutils.Cams;
import ci.gameutils.GameVars;
import ci.gameutils.SoundContent;
import ci.googleplaygameservice.ActionResolver;

import com.badlogic.gdx.Game;

public class BasketBallShoot extends Game 
{
	public static SoundContent gameSound; 
	public static ActionResolver googleService;
	
	/**
	 * Kept static so every screen can reach the platform services; it is set before create() runs.
	 */
	public BasketBallShoot(ActionResolver googleService) {
		BasketBallShoot.googleService = googleService;
	}

	@Override
	public void create() 
	{
		// The cameras are readied before the splash screen is built, since screens use them.
		Cams.readyCam();
		GameVars.init_splash();
		setScreen(new Splash_Screen());
	}
	
}
