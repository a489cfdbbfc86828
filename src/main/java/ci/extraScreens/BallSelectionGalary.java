/*
 * A carousel of the six atlas ball sprites named "1" to "6" over a pulsing "gal" title and a
 * background texture. The arrows slide the shown ball off screen and bring in the next or previous
 * one, with ballno wrapping around. Tapping the shown ball stores its one-based number in
 * GameVars.active_ball and opens Setting. Back and Delete also open Setting. Choosing which actor
 * to slide out depends on the order actors were added to the stage.
 */
package ci.extraScreens;

import ci.basketballshoot.BasketBallShoot;
import ci.gameutils.Cams;
import ci.gameutils.GameVars;
import ci.playobjects.Setting;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class BallSelectionGalary extends ScreenAdapter{

	private Stage stage;
	private ClickListener clickAction;
	private Sprite[] sprite;
	private Actor current;
	/**
	 * Index of the shown sprite, always 0 to 5; the tap handler stores it plus one as the active
	 * ball.
	 */
	private int ballno = 0;
	private Image bg,leftArrow,rightArrow;
	private Actor animation;
	/**
	 * Set until the first arrow press, while the title animation is still the last actor on the
	 * stage.
	 */
	private boolean firstSwitch = true;
	
	
	public BallSelectionGalary() {
		
		BasketBallShoot.googleService.showBottomAdd();
		stage = new Stage();
		// Input goes to this stage as soon as it is built, not in show().
		Gdx.input.setInputProcessor(stage);
		stage.getViewport().setCamera(Cams.pageCam);
		
		clickAction = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GameVars.active_ball = (short) (ballno + 1);
				((Game)Gdx.app.getApplicationListener()).setScreen(new Setting());
			}
		};
		
		Sprite t = GameVars.ballAtlas.createSprite("gal");
		t.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		animation = new Image(t);
		animation.setOrigin( animation.getWidth()/2  , animation.getHeight()/2  );
		animation.setPosition(250-8, 400-15);
		// Pulses the title forever, growing by 0.02 in scale over half a second and shrinking
		// back.
		Action at = Actions.forever(new SequenceAction( Actions.scaleBy(0.02f, 0.02f, 0.5f) , Actions.scaleBy(-0.02f,-0.02f,0.5f)));
		animation.addAction(at);
		
		
		
		sprite = new  Sprite[6];
		for (int i = 0, j = 1; i < 6; i++,j++)
		{
			sprite[i] = GameVars.ballAtlas.createSprite(j + "");
			sprite[i].getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
				
		// This texture is loaded from its own file, not the atlas, so dispose() releases it
		// separately.
		t = new Sprite(new Texture(Gdx.files.internal("ball/bg.jpg")));
		t.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		bg = new Image(t);
		bg.setPosition(0, 0);
		stage.addActor(bg);
		
		
	t = GameVars.ballAtlas.createSprite("left");
	t.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	leftArrow = new Image(t);
	leftArrow.setPosition(1000,100);
	leftArrow.setOrigin(leftArrow.getWidth()/2, leftArrow.getHeight()/2);
	// Both arrows start off screen and swing into place over one second.
	leftArrow.addAction(Actions.moveTo(70, 20, 1, Interpolation.swing));
	leftArrow.addListener(new ClickListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			
			// The button shrinks and grows back over 0.4 seconds, and only then does the ball
			// switch.
			leftArrow.addAction(new SequenceAction(Actions.scaleBy(-0.1f,-0.1f,0.2f), Actions.scaleBy(0.1f,0.1f,0.2f),new RunnableAction(){
				@Override
				public void run() {				
					// until the first switch the shown ball sits below the animation actor
					final Actor a = stage.getActors().get(stage.getActors().size - (firstSwitch ? 2 : 1));  
					// After the first switch each new ball is added last, so the last actor is
					// always the one shown.
					firstSwitch = false;
					// The old ball slides out to the left and removes itself when the slide ends.
					a.addAction(new SequenceAction(Actions.moveTo(-250, 160, 2, Interpolation.swingOut), new RunnableAction(){
						@Override
						public void run() {
							a.remove();
						}
					}));
					
					// Wraps forward: from 5 the next ball is 0, so active_ball would become 1.
					ballno++;
					if(ballno == 6)
					ballno =0;
					current = new Image(sprite[ballno]);
					current.setSize(150, 150);
					current.setPosition(900,160);
					current.setOrigin(75, 75);
					// The new ball waits 0.3 seconds, slides to the gallery position in one
					// second, then spins forever.
					current.addAction(new SequenceAction(Actions.delay(0.3f), Actions.moveTo(GameVars.galaryBallX, GameVars.galaryBallY, 1, Interpolation.swingOut) , Actions.forever(Actions.rotateBy(360, 4))));
					current.addListener(clickAction);
					stage.addActor(current);
					
				}}));
			
			
			return true;
		}
	});
	stage.addActor(leftArrow);
	
	t = GameVars.ballAtlas.createSprite("right");
	t.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	rightArrow = new Image(t);
	rightArrow.setPosition(-200,100);
	rightArrow.setOrigin(rightArrow.getWidth()/2, rightArrow.getHeight()/2);
	rightArrow.addAction(Actions.moveTo(587, 20, 1, Interpolation.swing));
	rightArrow.addListener(new ClickListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			
			rightArrow.addAction(new SequenceAction(Actions.scaleBy(-0.1f,-0.1f,0.2f), Actions.scaleBy(0.1f,0.1f,0.2f),new RunnableAction(){
				@Override
				public void run() {
					
					final Actor a = stage.getActors().get(stage.getActors().size - (firstSwitch ? 2 : 1));
					firstSwitch = false;
					a.addAction(new SequenceAction(Actions.moveTo(900, 160, 2, Interpolation.swingOut), new RunnableAction(){
						@Override
						public void run() {
							a.remove();
						}
					}));
					
					// Wraps backward: from 0 the previous ball is 5, so active_ball would become
					// 6.
					ballno--;
					if(ballno == -1)
					ballno =5;
					current = new Image(sprite[ballno]);
					current.setSize(150, 150);
					current.setPosition(-200,160);
					current.setOrigin(75, 75);
					current.addAction(new SequenceAction(Actions.delay(0.3f), Actions.moveTo(GameVars.galaryBallX, GameVars.galaryBallY, 1, Interpolation.swingOut) , Actions.forever(Actions.rotateBy(360, 4))));
					current.addListener(clickAction);
					stage.addActor(current);
					
				}}));
			
			
			return true;
		}
	});
	stage.addActor(rightArrow);
	
		
		// The first ball is placed directly at its spot, with no slide-in.
		current = new Image(sprite[ballno]);
		current.setSize(150, 150);
		current.setPosition(325, 185);
		current.setOrigin(75, 75);
		current.addAction(Actions.forever(Actions.rotateBy(360, 4)));
		current.addListener(clickAction);
		stage.addActor(current);
				
		// The title is added after the first ball so it draws on top.
		stage.addActor(animation);
			
		stage.addListener(new ClickListener(){
			@Override
			public boolean keyDown(InputEvent event, int keycode) {
				if(keycode == Keys.BACK)
				{
				((Game)Gdx.app.getApplicationListener()).setScreen(new Setting());
				}
				if(keycode == Keys.DEL)
				{
				((Game)Gdx.app.getApplicationListener()).setScreen(new Setting());
				}
				return true;
			}
		});
		
	}
	
	
	
	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling?GL20.GL_COVERAGE_BUFFER_BIT_NV:0));

		stage.draw();
		stage.act(delta);
	}
	
	/**
	 * Stage.dispose does not release textures, so the background texture is disposed by hand; the
	 * atlas sprites are left alone.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		((TextureRegionDrawable) bg.getDrawable()).getRegion().getTexture().dispose();
	}
	
}
