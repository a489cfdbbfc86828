/*
 * Drives the whole game through GameHarness with taps, drags, key presses and rendered frames, one
 * test per job a player sees, then checks the results in the static state of GameVars, ScoreBoard
 * and Play and in calls on the mocked services and Gdx.net. All tests share one running game and
 * its static fields, so each test depends on the reset GameHarness does before it and sets any
 * other state it needs itself.
 */
package ci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import ci.basketballshoot.BasketBallShoot;
import ci.basketballshoot.Play;
import ci.extraScreens.Gameover;
import ci.extraScreens.MainScreen;
import ci.extraScreens.Splash_Screen;
import ci.gameutils.GameVars;
import ci.playobjects.Ball;
import ci.playobjects.Hoop;
import ci.playobjects.ScoreBoard;
import ci.playobjects.Setting;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.junit.Test;

/** One test a job of the game, run through its own classes as the launcher joins them. */
public class JobsTest extends GameHarness {

	@Test
	public void startShowsTheSplashLoadsEveryAssetThenTheMainScreen() {
		// The splash is captured right after create, and the ad check looks at service calls made
		// before the first frame, so both describe the splash alone.
		assertTrue(firstScreen instanceof Splash_Screen);
		assertTrue(adsHiddenOnSplash);
		assertTrue(GameVars.loaded);
		// The warning sound is looked up by key, so this fails if loading skipped it.
		assertTrue(BasketBallShoot.gameSound.getSound("warning") != null);
		assertTrue(screenAfterStart instanceof MainScreen);
	}

	@Test
	public void mainScreenButtonsOpenPlaySettingsAndMoreGames() {
		MainScreen main = new MainScreen();
		game.setScreen(main);
		// At the harness's 1/60 s a frame, 150 frames give the main screen about 2.5 s to place
		// its buttons before they are tapped.
		render(150);
		verify(services, atLeastOnce()).showTopAdd();
		// The play button, offset by 95, must land within 40 px of the page's centre x of 400.
		assertEquals(400, main.playBtn.getX() + 95, 40);

		// The bottom-left button opens whatever GameVars.defaultUrl holds, so a known value is set
		// first and looked for on the mocked Gdx.net.
		GameVars.defaultUrl = "https://example.org/more";
		tap(73, 47);
		verify(Gdx.net).openURI("https://example.org/more");

		tap(main.playBtn.getX() + 95, main.playBtn.getY() + 88);
		render(90);
		assertTrue(game.getScreen() instanceof Play);

		game.setScreen(new MainScreen());
		render(150);
		// The bottom-right corner of the main screen opens the settings.
		tap(739, 30);
		render(30);
		assertTrue(game.getScreen() instanceof Setting);
	}

	@Test
	public void firstTapClosesTheHelpThenADragAimsAndFires() {
		// With the help flag set, Play takes input itself until the first tap closes the help and
		// hands input to a multiplexer.
		GameVars.is_help = true;
		Play play = newPlay();
		assertSame(play, input());
		tap(400, 240);
		assertFalse(GameVars.is_help);
		assertTrue(input() instanceof InputMultiplexer);

		Vector2 at = play.ball.getBallBody().getPosition().cpy();
		// This drag ends at world y -2, below the page, and the ball stays held as a kinematic
		// body, so no shot is fired.
		drag(at, new Vector2(at.x + 3, -2));
		assertEquals(BodyType.KinematicBody, play.ball.getBallBody().getType());

		// A drag of 3 right and 3 down fires: the ball turns dynamic and the count drops from 10
		// to 9.
		drag(at, new Vector2(at.x + 3, at.y - 3));
		assertEquals(BodyType.DynamicBody, play.ball.getBallBody().getType());
		assertEquals(9, ScoreBoard.no_of_balls);
	}

	@Test
	public void theShotTimerCountsDownWhileDraggingAndTimeUpCostsABall() {
		Play play = newPlay();
		Vector2 at = play.ball.getBallBody().getPosition().cpy();
		// Converts world to page pixels as the harness does, 800/48 across and 480 minus 480/28
		// up, so the press lands on the ball.
		input().touchDown(Math.round(at.x * 800 / 48), Math.round(480 - at.y * 480 / 28), 0, 0);
		input().touchDragged(Math.round(at.x * 800 / 48) + 40, Math.round(480 - at.y * 480 / 28) + 40, 0);
		// Moving elipse_time back 3000 ms fakes 3 s of dragging: the 10 s allowed at zero shots
		// fired shows 7.
		play.ball.elipse_time -= 3000;
		render(1);
		assertTrue(play.ball.dragging);
		assertEquals(7, ScoreBoard.time);
		// 5 s more leaves 7 - 5 = 2 s, which plays the warning sound.
		play.ball.elipse_time -= 5000;
		render(2);
		assertEquals(2, ScoreBoard.time);
		verify(BasketBallShoot.gameSound.getSound("warning")).play();

		// 3 s more runs out the time: hitintime turns false and one ball is used, and later frames
		// must not take another.
		play.ball.elipse_time -= 3000;
		render(1);
		assertFalse(ScoreBoard.hitintime);
		assertEquals(9, ScoreBoard.no_of_balls);
		render(5);
		assertEquals(9, ScoreBoard.no_of_balls);
	}

	@Test
	public void aCleanShotThroughTheHoopScores150AndTwoBalls() {
		Play play = newPlay();
		// The ball is moved to a fixed spot so that the 78 degree throw from shoot reaches the
		// hoop window at 6.8, 20.4.
		play.ball.getBallBody().setTransform(26, 15, 0);
		shoot(play, new Vector2(6.8f, 20.4f));
		renderUntil(() -> ScoreBoard.Score > 0, 200);
		assertEquals(150, ScoreBoard.Score);
		// A clean basket adds 150 points and two balls: 10 - 1 fired + 2 = 11.
		assertEquals(11, ScoreBoard.no_of_balls);
	}

	@Test
	public void aMissedBallIsSetAsideAndANewOneAppears() {
		Play play = newPlay();
		Ball first = play.ball;
		int textures = Texture.getNumManagedTextures();
		Vector2 at = first.getBallBody().getPosition().cpy();
		// The ball flies opposite the drag, so dragging 4.5 up throws it down and away from the
		// hoop.
		drag(at, new Vector2(at.x, at.y + 4.5f));
		renderUntil(() -> play.ball != first, 300);
		assertNotSame(first, play.ball);
		// The managed texture count must not grow when the next ball is made.
		assertEquals(textures, Texture.getNumManagedTextures());
		assertTrue(play.bounced_ball.contains(first, true));
		assertEquals(BodyType.KinematicBody, play.ball.getBallBody().getType());
		// The new ball is held, kinematic, at one of the right side's ball points.
		assertTrue(GameVars.rightballPoints.contains(play.ball.getBallBody().getPosition()));
	}

	@Test
	public void theLastMissShowsGameOverSubmitsTheScoreAndRetryStartsAgain() {
		// Signed in, so the game-over step is expected to submit the score.
		when(services.isSignedIn()).thenReturn(true);
		Play play = newPlay();
		ScoreBoard.no_of_balls = 1;
		ScoreBoard.Score = 1250;
		Vector2 at = play.ball.getBallBody().getPosition().cpy();
		drag(at, new Vector2(at.x, at.y + 4.5f));
		renderUntil(() -> GameVars.gameOver, 300);
		verify(services).submitScore(1250);
		Stage panel = play.gameover.getStage();
		assertSame(panel, input());
		render(70);
		// After 70 frames the panel's first group must hold 8 children.
		assertEquals(4 + 4, ((Group) panel.getActors().get(0)).getChildren().size);

		// The tap at 272, 127 is the RETRY button; it must open a new Play with the score at 0 and
		// 10 balls.
		tap(272, 127);
		render(40);
		assertNotSame(play, game.getScreen());
		assertTrue(game.getScreen() instanceof Play);
		assertEquals(0, ScoreBoard.Score);
		assertEquals(10, ScoreBoard.no_of_balls);
	}

	@Test
	public void backKeyInPlaySubmitsAndReturnsToTheMainScreen() {
		when(services.isSignedIn()).thenReturn(true);
		newPlay();
		ScoreBoard.Score = 300;
		// DEL is the desktop key that stands for back, so it must act like Keys.BACK below.
		input().keyDown(Keys.DEL);
		verify(services).submitScore(300);
		assertTrue(game.getScreen() instanceof MainScreen);
		assertEquals(0, ScoreBoard.Score);
		assertFalse(Play.playpage);

		// a second game and back leaves no more GL objects than the first did
		render(1);
		// Counts are taken after the first game's return, and a second game then back must end
		// with the same counts.
		int shaders = ShaderProgram.getNumManagedShaderPrograms(), textures = Texture.getNumManagedTextures();
		newPlay();
		input().keyDown(Keys.BACK);
		render(1);
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
		assertEquals(textures, Texture.getNumManagedTextures());
	}

	@Test
	public void settingsSwitchesSetSideAndSoundThenCloseReturnsToTheMenu() {
		game.setScreen(new Setting());
		render(60);
		verify(services, atLeastOnce()).showBottomAdd();
		// The first tap switches the side, the second the sound; 20 frames let both settle before
		// their labels are checked.
		tap(332, 272);
		tap(332, 169);
		render(20);
		assertTrue(GameVars.left_orientation);
		assertFalse(GameVars.sound);
		assertNull(GameVars.rltext[0].getParent());
		assertTrue(GameVars.rltext[1].hasParent() && GameVars.stext[1].hasParent());

		// The tap at 411, 429 closes the settings and goes back to the menu.
		tap(411, 429);
		render(120);
		assertTrue(game.getScreen() instanceof MainScreen);

		newPlay();
		// With the left side chosen, a new Play puts the hoop at x 41.1, adds a left wall and
		// moves the scoreboard sprite to x -60.
		assertEquals(41.1f, Hoop.hoop_model.getPosition().x, 0.01f);
		assertTrue(play().ground.getleftWall() != null);
		assertEquals(-60, GameVars.scoreboardSprite.getX(), 0);
	}

	@Test
	public void galleryArrowBringsTheNextBallWhichTheNextGamePlays() {
		game.setScreen(new Setting());
		render(1);
		// Counts are taken while the settings screen shows, so the gallery's own GL objects must
		// all be freed once it closes.
		int shaders = ShaderProgram.getNumManagedShaderPrograms(), textures = Texture.getNumManagedTextures();
		// The arrow at page x 140, pressed once, moves from ball 1 to ball 2.
		pickInGallery(140, 1);
		assertEquals(2, GameVars.active_ball);
		assertTrue(game.getScreen() instanceof Setting);
		// the gallery left behind releases what it made
		render(1);
		assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
		assertEquals(textures, Texture.getNumManagedTextures());

		// Ball 2's sprite must come from region "22" of the ball atlas.
		TextureRegion red = GameVars.ballAtlas.findRegion("22");
		Play play = newPlay();
		assertEquals(red.getRegionX(), play.ball.ballSprite.getRegionX());
		assertEquals(red.getRegionY(), play.ball.ballSprite.getRegionY());
	}
}
