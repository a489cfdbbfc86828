package ci;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.when;

import ci.basketballshoot.BasketBallShoot;
import ci.basketballshoot.Play;
import ci.extraScreens.BallSelectionGalary;
import ci.extraScreens.MainScreen;
import ci.gameutils.GameVars;
import ci.googleplaygameservice.ActionResolver;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.nio.IntBuffer;

import org.junit.Before;
import org.mockito.stubbing.Answer;

/**
 * Runs the real game on mocked GL, window and input, from the test's own thread. The first use
 * starts it as the launcher does and renders the splash until the main screen shows.
 */
public abstract class GameHarness {

	protected static BasketBallShoot game;
	protected static ActionResolver services;
	protected static Screen firstScreen, screenAfterStart;
	protected static boolean adsHiddenOnSplash;
	private static InputProcessor processor;
	private static final java.util.List<Runnable> posted = new java.util.ArrayList<Runnable>();

	@Before
	public void startOnce() {
		if (game == null) {
			start();
		}
		clearInvocations(services, Gdx.net);
		when(services.isSignedIn()).thenReturn(false);
		GameVars.is_help = false;
		GameVars.left_orientation = false;
		GameVars.sound = true;
		GameVars.active_ball = 1;
		GameVars.no_of_ball_fired = 0;
		Play.reset();
	}

	private static void start() {
		GdxNativesLoader.load();
		Box2D.init();
		Gdx.files = new HeadlessFiles();
		Audio audio = mock(Audio.class);
		when(audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));
		when(audio.newMusic(any())).thenAnswer(invocation -> mock(Music.class));
		Gdx.audio = audio;
		Gdx.net = mock(Net.class);
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGenTexture()).thenReturn(1);
		Answer<Void> success = invocation -> {
			((IntBuffer) invocation.getArgument(2)).put(0, 1);
			return null;
		};
		doAnswer(success).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
		doAnswer(success).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(GameVars.page_width);
		when(graphics.getHeight()).thenReturn(GameVars.page_height);
		when(graphics.getBackBufferWidth()).thenReturn(GameVars.page_width);
		when(graphics.getBackBufferHeight()).thenReturn(GameVars.page_height);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(graphics.getBufferFormat()).thenReturn(new Graphics.BufferFormat(8, 8, 8, 8, 16, 0, 0, false));
		Gdx.graphics = graphics;
		Input input = mock(Input.class);
		doAnswer(invocation -> processor = invocation.getArgument(0)).when(input).setInputProcessor(any());
		when(input.getInputProcessor()).thenAnswer(invocation -> processor);
		Gdx.input = input;
		services = mock(ActionResolver.class);
		game = new BasketBallShoot(services);
		Application app = mock(Application.class);
		when(app.getApplicationListener()).thenReturn(game);
		doAnswer(invocation -> posted.add(invocation.getArgument(0))).when(app).postRunnable(any());
		Gdx.app = app;

		game.create();
		firstScreen = game.getScreen();
		adsHiddenOnSplash = mockingDetails(services).getInvocations().stream()
				.anyMatch(call -> call.getMethod().getName().equals("hideAllAdds"));
		long deadline = System.currentTimeMillis() + 20000;
		while (!(game.getScreen() instanceof MainScreen) && System.currentTimeMillis() < deadline) {
			game.render();
		}
		screenAfterStart = game.getScreen();
	}

	/** Renders frames; what was posted runs after each, as the backends do. */
	protected static void render(int frames) {
		for (int i = 0; i < frames; i++) {
			game.render();
			while (!posted.isEmpty())
				posted.remove(0).run();
		}
	}

	protected static InputProcessor input() {
		return processor;
	}

	/** A tap at page coordinates (origin bottom left, 800 x 480). */
	protected static void tap(float x, float y) {
		processor.touchDown((int) x, (int) (GameVars.page_height - y), 0, 0);
		processor.touchUp((int) x, (int) (GameVars.page_height - y), 0, 0);
	}

	/** A drag in world units (48 x 28) from one point to another, released at the end. */
	protected static void drag(Vector2 from, Vector2 to) {
		int x0 = screenX(from.x), y0 = screenY(from.y);
		processor.touchDown(x0, y0, 0, 0);
		for (int i = 1; i <= 10; i++) {
			processor.touchDragged(x0 + (screenX(to.x) - x0) * i / 10, y0 + (screenY(to.y) - y0) * i / 10, 0);
			game.render();
		}
		processor.touchUp(screenX(to.x), screenY(to.y), 0, 0);
	}

	private static int screenX(float x) {
		return Math.round(x * GameVars.page_width / GameVars.world_width);
	}

	private static int screenY(float y) {
		return Math.round(GameVars.page_height - y * GameVars.page_height / GameVars.world_height);
	}

	/** Drags from the held ball so that its flight, a high 78 degree throw, passes through target. */
	protected static void shoot(Play play, Vector2 target) {
		Vector2 from = play.ball.getBallBody().getPosition().cpy();
		float dx = target.x - from.x, dy = target.y - from.y;
		float angle = 78 * MathUtils.degreesToRadians, cos = MathUtils.cos(angle);
		float speed = (float) Math.sqrt(-GameVars.world_gravity.y / 2 * dx * dx
				/ (cos * cos * (Math.abs(dx) * MathUtils.sin(angle) / cos - dy)));
		// The drag's length in world units is the impulse the ball is given; a held (kinematic)
		// ball has no mass yet, so it is worked out from its fixture.
		float mass = play.ball.getBallBody().getFixtureList().first().getDensity() * MathUtils.PI
				* GameVars.ball_radius * GameVars.ball_radius;
		float force = speed * mass;
		drag(from, from.cpy().add(-Math.signum(dx) * force * cos, -force * MathUtils.sin(angle)));
	}

	/** Renders until the condition holds, at most frames times. */
	protected static void renderUntil(java.util.function.BooleanSupplier condition, int frames) {
		for (int i = 0; i < frames && !condition.getAsBoolean(); i++)
			game.render();
	}

	/** Opens the gallery, presses the arrow at page x arrowX that many times, taps the shown ball. */
	protected static void pickInGallery(float arrowX, int presses) {
		game.setScreen(new BallSelectionGalary());
		render(70);
		for (int i = 0; i < presses; i++) {
			tap(arrowX, 80);
			render(30);
		}
		render(70);
		tap(400, 235);
	}

	protected static Play play() {
		return (Play) game.getScreen();
	}

	/** Opens Play as the game-over RETRY does, past the help page. */
	protected static Play newPlay() {
		Play play = new Play();
		game.setScreen(play);
		render(1);
		return play;
	}
}
