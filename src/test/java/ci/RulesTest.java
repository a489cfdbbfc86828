/*
 * Checks the game rules one at a time by putting the ball straight into a state, placing it and
 * setting its speed, or setting Play's and GameVars' static flags, then rendering a few frames and
 * reading the score, ball count and flags. The helpers at the top fire a ball or reach the
 * game-over panel, and they rely on the fresh state GameHarness sets before each test.
 */
package ci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import ci.basketballshoot.Play;
import ci.extraScreens.BallSelectionGalary;
import ci.extraScreens.MainScreen;
import ci.gameutils.GameVars;
import ci.playobjects.Ball;
import ci.playobjects.Hoop;
import ci.playobjects.ScoreBoard;
import ci.playobjects.Setting;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;

import org.junit.Test;

/** The rules the jobs rest on: scoring, contacts, timing bands, combos and the panels' keys. */
public class RulesTest extends GameHarness {

	/** Fires the held ball with no force and puts it at x, y, moving at the given velocity. */
	private static Ball fireFrom(Play play, float x, float y, float vx, float vy) {
		// Firing with zero force makes the ball dynamic and counts the shot, and moving it and
		// setting its velocity afterwards gives the test exact control of its path.
		play.ball.setFired(0, 0, 0);
		play.ball.getBallBody().setTransform(x, y, 0);
		play.ball.getBallBody().setLinearVelocity(vx, vy);
		return play.ball;
	}

	/** Fires the held ball straight down through the right rim's scoring window. */
	private static void basket(Play play) {
		// Falling at 5 units a second from 6.8, 20.5, one frame is enough to pass the scoring
		// window.
		fireFrom(play, 6.8f, 20.5f, 0, -5);
		render(1);
	}

	@Test
	public void aBasketAfterARimTouchScores100AndABallUnlessTheBoardWasHitToo() {
		Play play = newPlay();
		// A rim touch makes the basket not clean: 100 points, and one ball back makes the count 10
		// - 1 + 1 = 10.
		Play.notcleanBasket = true;
		basket(play);
		assertEquals(100, ScoreBoard.Score);
		assertEquals(10, ScoreBoard.no_of_balls);

		Hoop.front_hoopsprite = false;
		Play.notcleanBasket = true;
		// The board hit as well: the score rises to 100 + 100 = 200 and the fired ball is not
		// returned, so 9.
		Play.collission_pole = true;
		basket(play);
		assertEquals(200, ScoreBoard.Score);
		assertEquals(9, ScoreBoard.no_of_balls);
	}

	@Test
	public void aBasketAfterTimeUpScoresNothing() {
		Play play = newPlay();
		// With the time already up the basket scores 0, returns no ball and sets hitintime back to
		// true for the next shot.
		ScoreBoard.hitintime = false;
		basket(play);
		assertEquals(0, ScoreBoard.Score);
		assertEquals(9, ScoreBoard.no_of_balls);
		assertTrue(ScoreBoard.hitintime);
	}

	@Test
	public void theRimCountsOnlyAboveY20AndTheBoardMarksThePole() {
		Play play = newPlay();
		// Rising from y 17.4 the ball meets the rim below y 20, which must not mark the basket as
		// unclean.
		fireFrom(play, 8.6f, 17.4f, 0, 6);
		renderUntil(() -> play.ball.getBallBody().getLinearVelocity().y < 0, 60);
		assertFalse(Play.notcleanBasket);

		// Placed at y 21.6 and let fall, the rim touch now counts.
		play.ball.getBallBody().setTransform(5.0f, 21.6f, 0);
		play.ball.getBallBody().setLinearVelocity(0, 0);
		renderUntil(() -> Play.notcleanBasket, 30);
		assertTrue(Play.notcleanBasket);

		// Moving left at 6 from 6.5, 23 it hits the board, which sets collission_pole.
		play.ball.getBallBody().setTransform(6.5f, 23, 0);
		play.ball.getBallBody().setLinearVelocity(-6, 0);
		renderUntil(() -> Play.collission_pole, 30);
		assertTrue(Play.collission_pole);
	}

	@Test
	public void theLeftHoopScoresAfterTheSideSwitch() {
		GameVars.left_orientation = true;
		Play play = newPlay();
		play.ball.getBallBody().setTransform(22, 15, 0);
		shoot(play, new Vector2(42.8f, 20.4f));
		renderUntil(() -> ScoreBoard.Score > 0, 200);
		assertEquals(150, ScoreBoard.Score);
	}

	@Test
	public void shotCountShortensTheDragTimeAndTrajectoryAndATenthComboAddsASecond() {
		Play play = newPlay();
		// Pairs are shots already fired and the expected drag seconds; lengths are the expected
		// trajectory counts for the same bands.
		int[][] bands = { { 0, 10 }, { 9, 8 }, { 19, 6 }, { 29, 4 } };
		float[] lengths = { 3, 2.5f, 2, 1.5f };
		for (int i = 0; i < bands.length; i++) {
			GameVars.no_of_ball_fired = bands[i][0];
			play.ball.setFired(5, 0, 1);
			assertEquals(bands[i][1], GameVars.time_to_drag);
			assertEquals(lengths[i], GameVars.tragectory_actorCount, 0);
		}
		// At 9 shots the band gives 8 s, and a combo of 10 adds one: 8 + 1 = 9.
		GameVars.no_of_ball_fired = 9;
		GameVars.combo_count = 10;
		play.ball.setFired(5, 0, 1);
		assertEquals(9, GameVars.time_to_drag);
	}

	@Test
	public void aBasketKeepsTheComboAMissResetsItAndEveryTenthLightsTheFireball() {
		Play play = newPlay();
		// A combo of 10 with a basket keeps the count and lights the fireball; 15 is not a tenth,
		// so it goes out.
		GameVars.combo_count = 10;
		Play.combo_on = true;
		Play.colided = true;
		render(1);
		assertEquals(10, GameVars.combo_count);
		assertTrue(GameVars.fireball);

		GameVars.combo_count = 15;
		Play.combo_on = true;
		Play.colided = true;
		render(1);
		assertFalse(GameVars.fireball);

		// A collision with combo_on not set again counts as a miss and resets the combo to 0.
		Play.colided = true;
		render(1);
		assertEquals(0, GameVars.combo_count);
	}

	@Test
	public void aBallLeavingTheCourtOrTouchingTheSideWallBringsTheNext() {
		Play play = newPlay();
		// The first ball leaves the court at the left, the second hits the side wall at the right;
		// each is followed by a new ball and costs one, so 10 - 2.
		Ball first = fireFrom(play, 2, 25, -20, 0);
		renderUntil(() -> play.ball != first, 60);
		assertNotSame(first, play.ball);

		Ball second = fireFrom(play, 44, 12, 20, 0);
		renderUntil(() -> play.ball != second, 60);
		assertNotSame(second, play.ball);
		assertEquals(10 - 2, ScoreBoard.no_of_balls);
	}

	@Test
	public void theGalleryWrapsFromTheSixthBallToTheFirstAndBack() {
		// One press of the arrow at x 657 goes back from ball 1 to ball 6.
		pickInGallery(657, 1);
		assertEquals(6, GameVars.active_ball);

		// Six presses through six balls go all the way round, so the pick is ball 1 again.
		pickInGallery(140, 6);
		assertEquals(1, GameVars.active_ball);
	}

	private static void gameOver() {
		Play play = newPlay();
		// No balls left and a collision ends the game; 70 frames let the panel take input.
		ScoreBoard.no_of_balls = 0;
		Play.colided = true;
		render(70);
		assertTrue(play.gameover.getStage() == input());
	}

	@Test
	public void gameOverMenuAndLeaderboardReturnToTheMainScreen() {
		gameOver();
		// The tap at 562, 127 is MENU; the one at 416, 57 shows the scores when signed in and
		// signs in otherwise, and both end on the main screen.
		tap(562, 127);
		render(40);
		assertTrue(game.getScreen() instanceof MainScreen);

		when(services.isSignedIn()).thenReturn(true);
		gameOver();
		tap(416, 57);
		render(40);
		verify(services).showScores();
		verify(services, never()).signIn();
		assertTrue(game.getScreen() instanceof MainScreen);

		when(services.isSignedIn()).thenReturn(false);
		gameOver();
		tap(416, 57);
		render(40);
		verify(services).signIn();
		assertTrue(game.getScreen() instanceof MainScreen);
	}

	@Test
	public void backKeyLeavesTheGameOverPanelTheGalleryAndTheSettings() {
		gameOver();
		input().keyDown(Keys.BACK);
		assertTrue(game.getScreen() instanceof MainScreen);

		game.setScreen(new BallSelectionGalary());
		// DEL in the gallery goes back to the settings, and BACK there, after the screen has run
		// 60 frames, goes to the menu.
		input().keyDown(Keys.DEL);
		assertTrue(game.getScreen() instanceof Setting);

		render(60);
		input().keyDown(Keys.BACK);
		render(120);
		assertTrue(game.getScreen() instanceof MainScreen);
	}
}
