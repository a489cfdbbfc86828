package ci.basketballgamechampion;

import android.os.Bundle;

import ci.basketballshoot.BasketBallShoot;
import ci.googleplaygameservice.PlayServicesStandIn;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The store links must be set before MORE GAMES can open them.
		Defaultdata.store(this);
		initialize(new BasketBallShoot(new PlayServicesStandIn()), new AndroidApplicationConfiguration());
	}
}
