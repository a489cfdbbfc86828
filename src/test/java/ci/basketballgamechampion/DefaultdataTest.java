/*
 * Runs Defaultdata.store under Robolectric with each store id and checks the more-games and rating
 * links it writes into GameVars. The links are built from the test application's package name, and
 * one store's links also depend on whether another package is installed.
 */
package ci.basketballgamechampion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import ci.gameutils.GameVars;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store links that the Android launcher sets before the game starts. */
@RunWith(RobolectricTestRunner.class)
public class DefaultdataTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * The rating links are expected to end in this package name.
	 */
	private final String app = context.getPackageName();

	@After
	public void defaultStore() {
		// cid is static, so it goes back to 101 after each test for the tests that follow.
		Defaultdata.cid = 101;
	}

	private void store(int cid) {
		Defaultdata.cid = cid;
		Defaultdata.store(context);
	}

	@Test
	public void eachStoreIdSetsItsOwnMoreGamesAndRateLinks() {
		store(101);
		assertTrue(GameVars.defaultUrl.startsWith("https://play.google.com/store/apps/developer"));
		assertEquals("https://play.google.com/store/apps/details?id=" + app, GameVars.RateUrl);
		store(102);
		assertTrue(GameVars.defaultUrl.startsWith("http://www.amazon.com/"));
		assertEquals("http://www.amazon.com/gp/mas/dl/android?p=" + app, GameVars.RateUrl);
		store(103);
		assertTrue(GameVars.defaultUrl.startsWith("http://apps.samsung.com/appquery/sellerProductList"));
		assertEquals("http://apps.samsung.com/appquery/appDetail.as?appId=" + app, GameVars.RateUrl);
	}

	@Test
	public void slideMeLinksDependOnItsStoreAppBeingInstalled() {
		store(104);
		assertEquals("http://slideme.org/app/" + app, GameVars.RateUrl);

		// Once this package is installed, store 104 switches both links to the sam: scheme.
		PackageInfo sam = new PackageInfo();
		sam.packageName = "com.slideme.sam.manager";
		shadowOf(context.getPackageManager()).installPackage(sam);
		store(104);
		assertEquals("sam://details?id=" + app, GameVars.RateUrl);
		assertTrue(GameVars.defaultUrl.startsWith("sam://search"));
	}

	@Test
	public void anUnknownStoreIdLeavesTheLinksAsTheyWere() {
		// Known values are set first so that id 999 can be seen to change neither link.
		GameVars.defaultUrl = "more";
		GameVars.RateUrl = "rate";
		store(999);
		assertEquals("more", GameVars.defaultUrl);
		assertEquals("rate", GameVars.RateUrl);
	}

	@Test
	public void aNullPackageNameIsNeverInstalled() {
		// A null name must give false rather than an exception.
		assertFalse(Defaultdata.isApplicationIstalledByPackageName(null, context));
	}
}
