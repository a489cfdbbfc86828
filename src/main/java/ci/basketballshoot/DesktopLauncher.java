/*
 * Builds a desktop window and hands the game a PlayServicesStandIn as its services object, so
 * sign-in, scores and ad calls work without a phone.
 */
package ci.basketballshoot;

import ci.gameutils.GameVars;
import ci.googleplaygameservice.PlayServicesStandIn;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: an 800x480 window; Backspace stands for Android's back key.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Basketball Shoot");
		// The window takes the page size from GameVars, so changing the page size resizes the
		// window too.
		config.setWindowedMode(GameVars.page_width, GameVars.page_height);
		new Lwjgl3Application(new BasketBallShoot(new PlayServicesStandIn()), config);
	}
}
