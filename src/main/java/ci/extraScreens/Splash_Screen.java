/*
 * Shows a pulsing logo and a row of seven 50 px letter tiles that slide in and out repeatedly
 * while game assets load. The constructor builds the actors and starts the first letter pass. Each
 * render draws the scene, restarts the letters once only the logo's endless action is left, starts
 * loading through GameVars on the first frame, and moves to MainScreen after at least 8 s once
 * GameVars.loaded is true.
 */
package ci.extraScreens;

import ci.basketballshoot.BasketBallShoot;
import ci.gameutils.Cams;
import ci.gameutils.GameVars;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class Splash_Screen extends ScreenAdapter {

  /**
   * All seven sprites are cut from one shared texture.
   */
  private Sprite[]text=new Sprite[7];
  private Image[] img=new Image[7];
  int index;
  int endX;
  int exitX;
  int startX;
  /**
   * The timing and position fields are scratch values that load_action resets on every pass.
   */
  float delaytime=0;
  float arrivingtime=0;
  private long start_time;
  private boolean  firstFrame=true;

  private Stage stage=new Stage();
  private Texture texture;

  public Splash_Screen(){

    stage.getViewport().setCamera(Cams.pageCam);

    loadText();

    // Ads stay hidden on the splash; MainScreen shows the top ad again.
    BasketBallShoot.googleService.hideAllAdds();


    texture=new Texture(Gdx.files.internal("splash/ci.png"));
    texture.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    Image logo=new Image(texture);
    logo.setPosition(300,190);
    logo.setOrigin(100,100);
    // Shrinks by 0.1 over 1 s and grows back, forever; this single endless action is the count of
    // 1 that update waits for.
    logo.addAction(forever(sequence(scaleBy(-0.1f,-0.1f, 1), scaleBy(0.1f,0.1f, 1))));
    stage.addActor(logo);

    // Start of the minimum 8-second display time checked in render.
    start_time=System.currentTimeMillis();

    // Initial x is 800+52i at y 5; load_action immediately resets each tile to its own start point
    // at y 15.
    for(int i=0,j=800;i<7;i++,j+=52){

     img[i]=new Image(text[i]);
      img[i].setPosition(j,5);
      stage.addActor(img[i]);
    }
    load_action();
  }

  @Override
  public void render(float delta) {

     //------------------------------------------------------------------------------loading background

    Gdx.gl.glClearColor(0, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


    stage.getBatch().begin();
    GameVars.main_n_setting_bg.draw(stage.getBatch());
    stage.getBatch().end();

    stage.draw();
    stage.act(delta);

    update();


    //------------------------------------------------------------------------------loading all the assets

    if(firstFrame){
      // Runs once, during the first render after that frame's drawing; firstFrame is then cleared.
      GameVars.initiate();
     }
    firstFrame=false;


    //--------------------------------------------------------------------loading the next screen

        if((start_time+8000)<System.currentTimeMillis()&&GameVars.loaded) {
          ((Game) Gdx.app.getApplicationListener()).setScreen(new MainScreen());
        }
  }

  // restarts the letter animation once only the logo's endless action is left
  private void update() {

    Array<Actor> actors=stage.getActors();
    int actionCount=0;
    for(Actor actor:actors){

        actionCount+=actor.getActions().size;

    }

    // Letter sequences are removed from their actors when they finish, so 1 means only the logo is
    // still animating.
    if(actionCount==1){

      load_action();
    }
  }

  @Override
  public void dispose() {
    stage.dispose();
    texture.dispose();
    // Disposing the texture behind text[0] frees the single texture that all seven tiles share.
    text[0].getTexture().dispose();
  }

  private void loadText() {

    // Splits the sheet into 50x50 tiles and keeps the first row, which must hold at least 7 tiles
    // (at least 350 px wide).
    TextureRegion[] tiles= TextureRegion.split(new Texture(Gdx.files.internal("splash/loading.png")),50,50)[0];

    for(int i=0;i<7;i++){

      text[i]=new Sprite(tiles[i]);
      text[i].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
    }
  }

  private void load_action() {

    // Tile i starts at x 800+52i, stops at 268+52i, and leaves to -364+52i. For i=6: from 1112 to
    // 580 over 2.04 s, a 0.43 s pause, then off to -52 in 1 s.
    arrivingtime=1.5f;delaytime=0.01f;index=0;endX=268;exitX=-364;startX=800;


    for (int i=0;i<7;i++){

      img[index].setPosition(startX,15);
      img[index].addAction(sequence(
              moveTo(endX, 15, arrivingtime, Interpolation.swingOut),
              delay(delaytime),
              moveTo(exitX, 15,1,Interpolation.sineOut)));

      // A 52 px step for 50 px tiles leaves 2 px between letters; the growing arrival and delay
      // times make them land and leave one after another.
      arrivingtime+=0.09f;index++;endX+=52;exitX+=52;delaytime+=0.07f;startX+=52;
    }

  }


}
