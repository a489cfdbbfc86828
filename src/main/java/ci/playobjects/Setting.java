/*
 * Settings screen: a panel group slides up from below, and two knobs on it switch
 * GameVars.left_orientation and GameVars.sound. Each switch also swaps the pair of label actors
 * shown from GameVars.rltext or GameVars.stext (indices 0 and 2 versus 1 and 3). The panel artwork
 * is not an actor: render draws a frame of GameVars.pannelSprite at the group's position, picked
 * by the time field. render plays it forward while open and backward after a close request, then
 * slides the group away and switches to MainScreen. Closing waits until the group has no running
 * actions, so a request made during the slide-in takes effect only when the slide-in ends.
 */
package ci.playobjects;

import ci.basketballshoot.BasketBallShoot;
import ci.extraScreens.BallSelectionGalary;
import ci.extraScreens.MainScreen;
import ci.gameutils.Cams;
import ci.gameutils.GameVars;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class Setting extends ScreenAdapter {

    /**
     * The stage shares Cams.pageCam with spriteBatch, so actors and the sprites render draws by
     * hand use the same coordinates.
     */
    public Stage stage;
    public SpriteBatch spriteBatch;

    public Group actorgroup;

    public Image panel,orientation_knob,sound_knob,close;


    /**
     * Set by the close button or by the back/delete keys; render reads it to reverse the panel
     * animation and leave the screen.
     */
    private boolean closing;

    /**
     * Playback position in seconds into GameVars.pannelSprite. It starts at 0, rises while open
     * until the animation finishes, and falls while closing.
     */
    public float time;




    public Setting() {
        BasketBallShoot.googleService.showBottomAdd();
        stage = new Stage(new StretchViewport(GameVars.page_width, GameVars.page_height));
        stage.getViewport().setCamera(Cams.pageCam);
        spriteBatch = new SpriteBatch();
        spriteBatch.setProjectionMatrix(Cams.pageCam.combined);

        actorgroup = new Group();
        // The group starts at y -500, below the visible page, and the action added further down
        // moves it to y 41.
        actorgroup.setBounds(97, -500, 605 , 418 );

        // This image has no drawable; the visible panel is the animation frame that render draws
        // at the group's x and y.
        panel = new Image();
        panel.setPosition(0, 0);
        actorgroup.addActor(panel);

        orientation_knob = new Image(GameVars.orientation_knob);
        // The knob x encodes the setting: 287.5 for left orientation and 212.5 for right, matching
        // the targets used in the click handler.
        orientation_knob.setPosition(GameVars.left_orientation ? 287.5f : 212.5f, 209);
        orientation_knob.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(GameVars.left_orientation){
                    // Switching to right orientation updates the flag and the labels at once,
                    // while the knob slides over 0.2 s.
                    orientation_knob.addAction(Actions.moveTo(212.5f, 209, 0.2f));
                    GameVars.left_orientation=false;
                    GameVars.rltext[1].remove();
                    GameVars.rltext[3].remove();
                    actorgroup.addActor(GameVars.rltext[0]);
                    actorgroup.addActor(GameVars.rltext[2]);
                }
                else{
                    // Switching to left orientation sets the flag at once, but the labels change
                    // only when the 0.2 s slide has ended.
                    GameVars.left_orientation=true;
                    orientation_knob.addAction(new SequenceAction(Actions.moveTo(287.5f, 209, 0.2f), new RunnableAction() {
                        @Override
                        public void run() {
                            GameVars.rltext[0].remove();
                            GameVars.rltext[2].remove();
                            actorgroup.addActor(GameVars.rltext[1]);
                            actorgroup.addActor(GameVars.rltext[3]);
                        }
                    }));

                }
            }
        });
        actorgroup.addActor(orientation_knob);

        sound_knob = new Image(GameVars.sound_knob);
        // For sound the mapping is the other way round: 212.5 means on and 287.5 means off.
        sound_knob.setPosition( GameVars.sound ? 212.5f : 287.5f, 106);
        sound_knob.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(GameVars.sound){
                    sound_knob.addAction(new SequenceAction(Actions.moveTo(287.5f, 106, 0.2f), new RunnableAction() {
                        @Override
                        public void run() {
                            GameVars.stext[0].remove();
                            GameVars.stext[2].remove();
                            actorgroup.addActor(GameVars.stext[1]);
                            actorgroup.addActor(GameVars.stext[3]);
                        }
                    }));

                    // The flag changes at once, while the label swap runs in the RunnableAction
                    // after the 0.2 s slide.
                    GameVars.sound=false;
                }
                else{
                    sound_knob.addAction(new SequenceAction(Actions.moveTo(212.5f, 106, 0.2f), new RunnableAction() {
                        @Override
                        public void run() {
                            GameVars.stext[1].remove();
                            GameVars.stext[3].remove();
                            actorgroup.addActor(GameVars.stext[0]);
                            actorgroup.addActor(GameVars.stext[2]);
                        }
                    }));
                    GameVars.sound=true;
                }
            }
        });
        actorgroup.addActor(sound_knob);

        // Label positions are set every time the screen is built. Only the pair that matches the
        // current setting is added below, so the other pair stays off the group.
        GameVars.rltext[0].setPosition(240,207);
        GameVars.rltext[1].setPosition(254,221);
        GameVars.rltext[2].setPosition(334,221);
        GameVars.rltext[3].setPosition(320,207);

        if(!GameVars.left_orientation){
            actorgroup.addActor(GameVars.rltext[0]);
            actorgroup.addActor(GameVars.rltext[2]);
        }
        else{
            actorgroup.addActor(GameVars.rltext[1]);
            actorgroup.addActor(GameVars.rltext[3]);

        }


        GameVars.stext[0].setPosition(240,107);
        GameVars.stext[1].setPosition(254,121);
        GameVars.stext[2].setPosition(324,121);
        GameVars.stext[3].setPosition(310,107);

        if(GameVars.sound){
            actorgroup.addActor(GameVars.stext[0]);
            actorgroup.addActor(GameVars.stext[2]);
        }
        else{
            actorgroup.addActor(GameVars.stext[1]);
            actorgroup.addActor(GameVars.stext[3]);

        }

        close = new Image(GameVars.close_buttton);
        close.setPosition(274,370);
        close.setOrigin(close.getWidth()/2f,close.getHeight()/2f);
        close.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Scaling by -1 takes the scale from 1 to 0 in 0.07 s. Setting closing only requests
                // it; render starts it once the group has no running actions.
                close.addAction(Actions.scaleBy(-1, -1, 0.07f));
                closing = true;
            }
        });
        actorgroup.addActor(close);

        // The 0.1 s delay then 0.5 s swingOut slide keeps the group's action list non-empty for
        // about 0.6 s, and render neither advances the panel animation nor handles closing until
        // it ends.
        actorgroup.addAction(new SequenceAction(Actions.delay( 0.1f), Actions.moveTo(97, 41, 0.5f, Interpolation.swingOut)));

        stage.addActor(actorgroup);

        stage.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // tap on the ball selection icon opens the gallery
                if( (x > 370) && ( y > (actorgroup.getY()+51)) && (x< 420) && (y< actorgroup.getY()+105))
                {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new BallSelectionGalary());
                }
                // Returning true consumes every touch on the stage. The hit box matches the 55×54
                // selection icon that render draws at x 370 and the group's y plus 51, so it
                // follows the panel as it slides.
                return true;
            }

            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Input.Keys.BACK reaches this listener only because show calls
                // setCatchBackKey(true).
                if(keycode == Input.Keys.BACK || keycode == Input.Keys.DEL)
                    closing = true;

                return true;
            }
        });
    }



    @Override
    public void show() {
        // Catching the back key keeps the system from handling it, so the stage's keyDown can turn
        // it into a normal close.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);



        spriteBatch.begin();
        // The background and the current panel frame are drawn before stage.draw, so the knobs,
        // labels and close button appear on top of the panel.
        GameVars.main_n_setting_bg.draw(spriteBatch);
        spriteBatch.draw(GameVars.pannelSprite.getKeyFrame(time,false), actorgroup.getX(), actorgroup.getY());
        spriteBatch.end();


        stage.draw();
        stage.act(delta);

        spriteBatch.begin();
        // The selection icon is drawn in a second batch after the stage, so it appears above every
        // actor.
        spriteBatch.draw(GameVars.seleAnimation.getFrames(), 370, actorgroup.getY()+51, 55, 54);
        spriteBatch.end();

        GameVars.seleAnimation.update(delta);

        // Requiring an empty action list lets the slide-in finish first, and while closing it
        // stops the slide-out from being added again on every frame.
        if( actorgroup.getActions().size == 0 ){

            if( closing ){
                // Closing plays the panel backward, lowering time by delta each frame until the
                // frame index is 1 or less. Only then does the group slide back to y -500, and the
                // runnable at the end of that sequence switches to MainScreen.
                if( GameVars.pannelSprite.getKeyFrameIndex(time) > 1)
                    time -= delta;
                else
                    actorgroup.addAction(new SequenceAction(Actions.moveTo(97, -500, 0.5f, Interpolation.swingOut), new RunnableAction(){
                        @Override
                        public void run() {
                            ((Game)Gdx.app.getApplicationListener()).setScreen(new MainScreen());
                        }
                    }));
            }
            else{
                // While open, time stops rising once the non-looping panel animation has finished,
                // so the last frame stays on screen.
                if( ! GameVars.pannelSprite.isAnimationFinished(time) )
                    time += delta;
            }
        }
    }

    @Override
    public void dispose() {
        // Releases the stage and the batch that this screen created.
        stage.dispose();
        spriteBatch.dispose();
    }

}
