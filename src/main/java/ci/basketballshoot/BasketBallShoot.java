package ci.basketballshoot;

import ci.extraScreens.Splash_Screen;
import ci.gameutils.Cams;
import ci.gameutils.GameVars;
import ci.gameutils.SoundContent;
import ci.googleplaygameservice.ActionResolver;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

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
	
	/**
	 * Every switch builds a new screen, so the one left is released. Most switches happen inside
	 * its own render, so that waits for the next frame.
	 */
	@Override
	public void setScreen(Screen screen) {
		final Screen left = getScreen();
		super.setScreen(screen);
		if (left != null)
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				left.dispose();
			}
		});
	}
	
}
