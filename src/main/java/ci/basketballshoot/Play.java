/*
 * Runs one game of shooting in a Box2D world that holds the ground, the hoop and the live ball.
 * Balls already shot are kept in bounced_ball and drawn until the last one is flagged for removal.
 * Each frame, render updates and draws the balls, then checks the static colided flag: it either
 * swaps in a fresh ball or builds the Gameover overlay and hands input to its stage. After
 * drawing, render steps the world. Rounds share static flags with other classes, and the static
 * reset clears them before a new game or a return to the menu.
 */
package ci.basketballshoot;

import ci.extraScreens.Gameover;
import ci.extraScreens.MainScreen;
import ci.gameutils.BallGesture;
import ci.gameutils.Cams;
import ci.gameutils.Cheers;
import ci.gameutils.ContactManager;
import ci.gameutils.GameVars;
import ci.phyutils.ProjectileEquation;
import ci.playobjects.Ball;
import ci.playobjects.Ground;
import ci.playobjects.Hoop;
import ci.playobjects.ScoreBoard;
import ci.playobjects.TapHand;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

public class Play extends ScreenAdapter implements InputProcessor{

	public World world;
	public Ground ground;
	public Ball ball;
	/**
	 * Balls already shot stay here, still updated and drawn, until the newest one is flagged for
	 * removal after a physics step.
	 */
	public Array<Ball> bounced_ball = new Array<Ball>();
	public SpriteBatch sb = new SpriteBatch();
	public Box2DDebugRenderer renderer;
	
	public Gameover gameover;
	
	private Hoop hoop;
	public TapHand taphand;
	private ScoreBoard scoreBoard;
	/**
	 * Static flags shared with other classes; reset() puts each of them back to false.
	 */
	public static boolean collission_pole;
	public static boolean colided;
	public static boolean notcleanBasket = false;
	public static boolean scoreadded = false;
	public static boolean combo_on = false;
	public static Cheers cheers;
	public static boolean playpage;
	
	private SpriteBatch page_batch;
	private Stage cheers_stage;
	
	/**
	 * Frame time not yet spent on physics steps; render adds delta and takes GameVars.TIME_STEP
	 * off for each world step.
	 */
	public float accumulator;
	
	public Play() 
	{
		
		// sb draws bodies in Box2D world units, while page_batch uses the page camera for the
		// scoreboard, hoop and hand overlays.
		sb.setProjectionMatrix(Cams.box2dCam.combined);
		
		taphand = new TapHand();
		scoreBoard = new ScoreBoard();
		page_batch = new SpriteBatch();
		page_batch.setProjectionMatrix(Cams.pageCam.combined);
		
		world = new World(GameVars.world_gravity, true);
		world.setContinuousPhysics(false);
		renderer = new Box2DDebugRenderer();
		
		ground = new Ground(world);
		ball = new Ball(world);	
		
		hoop = new Hoop(world);
		
		cheers = new Cheers(this);	
		// Cheers keeps only the newest stage, so this game's is kept here to be released.
		cheers_stage = Cheers.stage;
		
		// Music starts once per Play, so reset() stops it before the retry button builds the next
		// Play.
		if (GameVars.sound)
		BasketBallShoot.gameSound.getMusic("bgm").play();
		
	}
	
	@Override
	public void show() {

		playpage = true;
		// While the help page is up only this screen gets input, so the first touchUp can close
		// the help page; otherwise the gesture detector sees events before this screen.
		if(GameVars.is_help)
		{
		Gdx.input.setInputProcessor(null);	
		Gdx.input.setInputProcessor(this);
		}
		else
		{
		Gdx.input.setInputProcessor(new InputMultiplexer(new GestureDetector(new BallGesture(this)),this));
		if (GameVars.sound)
		BasketBallShoot.gameSound.getSound("whistle").play();
		}
		
		world.setContactListener(new ContactManager(this));
		Gdx.input.setCatchBackKey(true);
		
		// Per-game counters go back to their starting values each time the screen is shown.
		GameVars.time_to_drag = 10;
		GameVars.no_of_ball_fired = 0;
		GameVars.tragectory_actorCount = 3;
	}
	
	@Override
	public void render(float delta)
	{
		
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));
		BasketBallShoot.googleService.showBottomAdd();
		
    	ball.update();

    	for(Ball b : bounced_ball)
    	b.update();

		// The hoop is drawn in a back part and a front part with the balls between them, so a ball
		// looks as if it passes through the ring.
		ground.draw();    	
    	page_batch.begin();
		hoop.drawBack(page_batch);
		page_batch.end();
				
		sb.begin();
		if(!GameVars.gameOver)
		{
			// Box2D bodies can't be created while the world is locked, so the new ball waits until
			// the world is not locked.
			if(colided && !world.isLocked())
			{
				if(ScoreBoard.no_of_balls>0)
				{
					colided=false;
					ball.colided = true;
					bounced_ball.add(ball);
					ball = new Ball(world);
					// Fireball mode is on only when the combo count is a nonzero multiple of ten:
					// 20 gives true, 13 gives false, and 0 leaves it unchanged.
					if(GameVars.combo_count > 0)
					{
						if(GameVars.combo_count%10 == 0)
						{
							GameVars.fireball = true;
						}
						else
						GameVars.fireball = false;
					}
					if (GameVars.sound)
					BasketBallShoot.gameSound.getSound("whistle").play();
					ProjectileEquation.startPoint.x = ball.getBallBody().getPosition().x;
					ProjectileEquation.startPoint.y = ball.getBallBody().getPosition().y;
					BallGesture.touch = true;
					// combo_on is used up here: if it was set, it is cleared and the combo count
					// kept; otherwise the combo count goes back to 0.
					if(combo_on)
					combo_on = false;
					else
					GameVars.combo_count = 0;
				}
				else
				{
					// With no balls left, the overlay takes over input, and gameOver stops this
					// branch from running again.
					gameover = new Gameover();
					Gdx.input.setInputProcessor(gameover.getStage());
					colided = false;
					GameVars.gameOver = true;
					BallGesture.touch = true;
					if (BasketBallShoot.googleService.isSignedIn()){
						BasketBallShoot.googleService.submitScore(ScoreBoard.Score);	
					}

				}	
			}
		}
		
		for(Ball b : bounced_ball)
		b.drawBody(sb);
		ball.drawBody(sb);
		sb.end();

		cheers.draw(delta);
				
		page_batch.begin();
		scoreBoard.draw(page_batch);
		hoop.drawFront(page_batch);
		taphand.draw(page_batch);
		page_batch.end();		

		accumulator+=delta;
		// Each pass advances the world by a fixed 0.038333334 seconds and stops once the
		// accumulator falls below this frame's delta.
		while(accumulator >= delta)
		{
		world.step(0.038333334f, 6, 2);
		accumulator-= GameVars.TIME_STEP;
		}
		
		// Bodies can't be destroyed during world.step, so removal happens after the loop, and only
		// the newest bounced ball is checked each frame.
		if(bounced_ball.size >= 1 && bounced_ball.get(bounced_ball.size-1).remove)
		{
		world.destroyBody(bounced_ball.get(bounced_ball.size-1).getBallBody());
		bounced_ball.removeIndex(bounced_ball.size-1);
		}
		
		if(GameVars.gameOver)
		gameover.draw(delta);
		
		// The help page is drawn last so it covers the whole game view.
		if(GameVars.is_help)
		{
		page_batch.begin();
		GameVars.help_page.draw(page_batch);
		page_batch.end();
		}
		
	}
	
	@Override
	public void dispose() {
		sb.dispose();
		page_batch.dispose();
		renderer.dispose();
		ground.dispose();
		cheers_stage.dispose();
		// The overlay exists only once the game has ended, so its stage is released only then.
		if(gameover != null)
		gameover.getStage().dispose();
		world.dispose();
	}
	
	/**
	 * Clears the shared game state before a retry or a return to the menu; it touches only static
	 * fields, so it works without a Play instance.
	 */
	public static void reset()
	{
		ScoreBoard.resetScoreBoard();
		if(BasketBallShoot.gameSound.getMusic("bgm").isPlaying())
		BasketBallShoot.gameSound.getMusic("bgm").stop();
		
		GameVars.gameOver = false;
		Play.notcleanBasket = false;
		Play.scoreadded = false;
		Play.collission_pole  = false;
		Play.combo_on = false;
		Play.colided = false;
		BallGesture.touch = true;
		
		Hoop.front_hoopsprite = false;
		// The background alternates between games: 1 becomes 0, and any other value becomes 1.
		GameVars.bg_no = GameVars.bg_no == 1 ? 0 : 1;
		GameVars.ballno = 1;
		GameVars.combo_count= 0;
		GameVars.gameOver=false;
		GameVars.clean =false;
		GameVars.fireball =false;
		
		playpage = false;
	}
	
	/**
	 * Back and Delete both submit the score when the player is signed in, then open the main menu
	 * and reset. Returning true consumes every key.
	 */
	@Override
	public boolean keyDown(int keycode) {
		
		if(keycode == Keys.BACK)
		{
			if (BasketBallShoot.googleService.isSignedIn()){
				BasketBallShoot.googleService.submitScore(ScoreBoard.Score);	
			}
			((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());
			reset();
		}
		if(keycode == Keys.DEL)
		{
			if (BasketBallShoot.googleService.isSignedIn()){
				BasketBallShoot.googleService.submitScore(ScoreBoard.Score);	
			}
			((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());
			reset();
		}
		
		return true;
	}
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}
	@Override
	public boolean keyTyped(char character) {
		return false;
	}
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return true;
	}
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// the first tap closes the help page and starts the game input
		if(GameVars.is_help)
		{
		Gdx.input.setInputProcessor(new InputMultiplexer(new GestureDetector(new BallGesture(this)),this));

		if (GameVars.sound)
		BasketBallShoot.gameSound.getSound("whistle").play();
		
		GameVars.is_help = false;
		}
		
		return true;
	}
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
