/*
 * Builds the end-of-game overlay that Play draws over its frame. The overlay is a panel group that
 * slides up into view and holds retry, home and leaderboard buttons. Each button shrinks to
 * nothing over half a second and then acts, and every path resets the game through Play.reset. The
 * score is shown as one image per digit, placed off to the right. Once the panel's slide has
 * finished, draw starts each digit's slide into place, then resets the scoreboard. Input reaches
 * the overlay only through getStage().
 */
package ci.extraScreens;

import ci.basketballshoot.BasketBallShoot;
import ci.basketballshoot.Play;
import ci.gameutils.Cams;
import ci.gameutils.GameVars;
import ci.playobjects.ScoreBoard;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Gameover{

	/**
	 * One slot per score digit, enough for scores up to six digits.
	 */
	private Image[] numbers = new Image[6];
	private Action[] action = new Action[6];
	public boolean actionadded = false;
	private Stage stage;
	private Group actorgroup;
	private Image pannel;
	private Image retry_btn;
	private Image home_btn;
	private Image leaderboardImage;
	
	
	public Gameover()
	{
		stage = new Stage();
		stage.getViewport().setCamera(Cams.pageCam);
		
		actorgroup = new Group();
		actorgroup.setBounds(132, -600, 536, 387);
		
		pannel = new Image(GameVars.gameOver_Sprite);
		pannel.setPosition(0,0);
		actorgroup.addActor(pannel);
		
		retry_btn = new Image(GameVars.gameover_tryButton);
		retry_btn.setPosition(90, 30);
		retry_btn.setOrigin(retry_btn.getWidth() / 2 , retry_btn.getHeight() / 2 );
		retry_btn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				retry_btn.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f) , new RunnableAction(){
					@Override
					public void run() {
						
						// Reset runs before the new Play is built, so its constructor starts the
						// music after reset has stopped it.
						Play.reset();
						((Game)Gdx.app.getApplicationListener()).setScreen(new Play());
					}
				}));
				return true;
			}
		});
		actorgroup.addActor(retry_btn);
		
		home_btn = new Image(GameVars.gameover_homebutton);
		home_btn.setPosition(380, 30);
		home_btn.setOrigin(home_btn.getWidth() / 2 , home_btn.getHeight() / 2 );
		home_btn.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				home_btn.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f) , new RunnableAction(){
					@Override
					public void run() {
						((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());
						Play.reset();
					}
				}));
				return true;
			}
		});
		actorgroup.addActor(home_btn);
		
		leaderboardImage = new Image(GameVars.gameover_leaderboard);
		leaderboardImage.setOrigin(leaderboardImage.getWidth() / 2, leaderboardImage.getHeight() / 2);
		leaderboardImage.setPosition(234, -40);
		leaderboardImage.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				leaderboardImage.addAction(Actions.sequence(Actions.scaleTo(0, 0, 0.5f) , new RunnableAction() {
					@Override
					public void run() {
						// Signed-in players see the leaderboard; others are asked to sign in, and
						// either way the menu opens.
						if(BasketBallShoot.googleService.isSignedIn()){
							BasketBallShoot.googleService.showScores();	
						}
						else{
							BasketBallShoot.googleService.signIn();
						}
						((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());	
						Play.reset();
					}
				} ));
				return true;
			}
		});
		actorgroup.addActor(leaderboardImage);
		
		String score = Integer.toString(ScoreBoard.Score);
		int score_size = score.length();
		int x = 0;
		
		// Longer scores start further left so the row stays centred: six digits start at 185, five
		// at 200, four at 210, three at 220, and shorter ones at 240.
		if(score_size == 6)
		{
		x = 185;
		}
		else if(score_size == 5)
		{
		x = 200;
		}
		else if(score_size == 4)
		{
		x = 210;
		}
		else if(score_size == 3)
		{
		x = 220;
		}
		else {x = 240;}
		
		
		// digits slide in from 600 units to the right of their final place
		float acc = 0.1f;
		// For a score of 1234: x is 210, the targets are 210, 236, 262 and 288 at y 100, and the
		// delays are 0.1, 0.13, 0.16 and 0.19 seconds.
		for(int i=0, j = x; i<score.length(); i++, j += 26)
		{
			action[i] = Actions.sequence(Actions.delay(acc) , Actions.moveTo(j, 100, 2, Interpolation.swing));
			acc+=0.03f;

		}
		
		x+=600;
		for(int i=0; i<score.length(); i++)
		{
			// getNumericValue turns each character into 0 to 9, which picks that digit's image.
			numbers[i] = new Image(GameVars.gameover_numbers[Character.getNumericValue(score.charAt(i))]);
			numbers[i].setPosition(x, 100);
			actorgroup.addActor(numbers[i]);
			x+= 26;
		}
		
		actorgroup.setBounds(132, -600, 536, 387);
		actorgroup.addAction(Actions.moveTo(132, 47, 1, Interpolation.swing));
		stage.addActor(actorgroup);
		
		stage.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(keycode == Keys.BACK)
				{
				// Input is cleared first so no more key events reach this stage while the screen
				// changes.
				Gdx.input.setInputProcessor(null);
				((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());
				Play.reset();
				}
				if(keycode == Keys.DEL)
				{
				Gdx.input.setInputProcessor(null);
				((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());
				Play.reset();
				}
				return true;
			}
		});
		
	}
	
	public void draw(float dt)
	{
		stage.draw();
		stage.act(dt);
		// An empty action list means the panel has finished sliding in; actionadded makes this
		// block run once.
		if(actorgroup.getActions().size == 0 && !actionadded)
		{
			// Score is read here before resetScoreBoard is called below, so the loop covers the
			// same digits the constructor built.
			for(int i=0;i<Integer.toString(ScoreBoard.Score).length(); i++)
			numbers[i].addAction(action[i]);
			
			actionadded = true;
			ScoreBoard.resetScoreBoard();
		}	
	}

	public Stage getStage()
	{
		return stage;
	}

}
