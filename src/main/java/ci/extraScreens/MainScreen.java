/*
 * Runs the main menu, where scene2d actors are tied to a small Box2D world. The play button's
 * on-screen position comes from a circular physics body, converted to pixels each frame. The
 * constructor builds the world and its bodies, then the stage actors and their entry animations.
 * When the title's drop-in finishes, the play body becomes dynamic and is kicked. Tapping play or
 * settings locks input, makes the ballcolider body dynamic, slides the buttons away and switches
 * screens once the title's final action ends. render draws the background, the stage and the
 * sprite animations at the actors' positions, re-syncs the play hit area to its body, then steps
 * the world.
 */
package ci.extraScreens;

import ci.basketballshoot.BasketBallShoot;
import ci.basketballshoot.Play;
import ci.gameutils.Cams;
import ci.gameutils.GameVars;
import ci.playobjects.Setting;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

public class MainScreen extends ScreenAdapter {

    /**
     * Running total of frame deltas, used to pick the play button's looping animation frame.
     */
    private float time = 0;
    private World world;
    private Stage stage;
    private SpriteBatch batch;

    /**
     * Only title gets a drawable; setting, moregames and playBtn are empty Images that serve as
     * invisible hit areas and action targets, and render draws their animations at their
     * coordinates.
     */
    private Image title, setting, moregames;
    public Image playBtn;

    /**
     * Both bodies start non-dynamic, so gravity does not move them until an action or click
     * switches them to DynamicBody.
     */
    private Body ballcolider, playbtnbody;

    public MainScreen() {

        // Gravity pulls down 10 units/s² along y, and resting bodies may sleep.
        world = new World(new Vector2(0, -10), true);
        createPhysicsPlayBtn();
        createGround(world);
        ballColider(world);
        stage = new Stage();
        batch = new SpriteBatch();

        // Sharing pageCam with the stage viewport (set at the end of the constructor) keeps batch
        // drawing and actor coordinates in the same space.
        batch.setProjectionMatrix(Cams.pageCam.combined);

        // animations -------------------------------------------------

        title = new Image(GameVars.title);
        title.setPosition(0, 680);
        title.setOrigin((title.getWidth() / 2) - 174, title.getHeight() / 2);
        // The title falls from y 680 to -10 over 0.48 s, settles at 0 in 0.03 s, then releases the
        // play body.
        title.addAction(
                new SequenceAction(delay(0.1f), moveTo(0, -10, 0.48f, Interpolation.swingOut), moveTo(0, 0, 0.03f, Interpolation.swingOut), new RunnableAction() {
                    @Override
                    public void run() {
                        // Switching from kinematic to dynamic lets gravity and collisions act; the
                        // 90-unit impulse at 135° is about (-63.6, 63.6), pushing the button up
                        // and to the left.
                        playbtnbody.setType(BodyDef.BodyType.DynamicBody);
                        playbtnbody.applyLinearImpulse(new Vector2((float) Math.cos(Math.toRadians(135)) * 90, (float) Math.sin(Math.toRadians(135)) * 90),
                                playbtnbody.getWorldCenter(), true);
                    }
                })
        );
        stage.addActor(title);
        playBtn = new Image();
        playBtn.setSize(187, 183);
        // World units become pixels as x*16.66 and y*17.14, and 95/88 are subtracted to reach the
        // bottom-left corner; the start (60, 17) gives about (904.6, 203.4).
        playBtn.setPosition((playbtnbody.getPosition().x) * 16.66f - 95, (playbtnbody.getPosition().y) * 17.14f - 88);
        playBtn.addListener(new ClickListener() {
                                public void clicked(InputEvent event, float x, float y) {
                                    // One exit only: the buttons take no more taps.
                                    stage.getRoot().setTouchable(Touchable.disabled);

                                    // Impulse of about (93.8, 100.7), throwing the button up and
                                    // to the right.
                                    playbtnbody.applyLinearImpulse(new Vector2(135 * (float) Math.cos(Math.toRadians(46)), 140 * (float) Math.sin(Math.toRadians(46))), playbtnbody.getWorldCenter(), true);
                                    // Once dynamic, the ballcolider body falls under gravity
                                    // instead of staying fixed at its start.
                                    ballcolider.setType(BodyDef.BodyType.DynamicBody);
                                    setting.addAction(moveTo(700, -100, 1f, Interpolation.swingOut));
                                    moregames.addAction(sequence(moveTo(20, -150, 0.7f, Interpolation.swingOut)));
                                    // Shrinks the button 5 px per act while its width exceeds 5;
                                    // from 187 it takes 37 frames to reach 2. render draws it
                                    // centred on the body at this size, so it shrinks in place,
                                    // while the hit area keeps the fixed 95/88 offsets.
                                    playBtn.addAction(forever(new RunnableAction() {
                                        @Override
                                        public void run() {
                                            if (playBtn.getWidth() > 5) {
                                                playBtn.setSize(playBtn.getWidth() - 5, playBtn.getHeight() - 5);
                                            }
                                        }
                                    }));
                                    // setting and moregames are read only when clicked, so they
                                    // must be assigned before the constructor ends. The switch to
                                    // Play comes about 1.3 s after the tap, once the title is back
                                    // at y 680.
                                    title.addAction(sequence(delay(0.3f), moveTo(0, 680, 1f, Interpolation.swing), new RunnableAction() {
                                        @Override
                                        public void run() {
                                            ((Game) Gdx.app.getApplicationListener()).setScreen(new Play());
                                        }
                                    }));
                                }
                            }
        );
        stage.addActor(playBtn);

        setting = new Image();
        setting.setSize(78, 79);
        setting.setPosition(700, -100);
        setting.addAction(sequence(delay(1f), moveTo(700, -15, 0.7f, Interpolation.swingOut)));
        setting.addListener(new ClickListener() {
                                public void clicked(InputEvent event, float x, float y) {
                                    // Locks every stage actor, so this path and the play path
                                    // cannot both start.
                                    stage.getRoot().setTouchable(Touchable.disabled);
                                    setting.addAction(new SequenceAction(delay(0.2f), moveTo(700, -100, 1f, Interpolation.swingOut)));
                                    ballcolider.setType(BodyDef.BodyType.DynamicBody);
                                    moregames.addAction(sequence(moveTo(20, -150, 0.7f, Interpolation.swingOut)));
                                    playBtn.addAction(forever(new RunnableAction() {
                                        @Override
                                        public void run() {
                                            if (playBtn.getWidth() > 5) {
                                                playBtn.setSize(playBtn.getWidth() - 5, playBtn.getHeight() - 5);
                                            }
                                        }
                                    }));
                                    // The title does not move on this path; the Setting screen
                                    // opens after a 0.3 s delay.
                                    title.addAction(sequence(delay(0.3f), new RunnableAction() {
                                        @Override
                                        public void run() {
                                            ((Game) Gdx.app.getApplicationListener()).setScreen(new Setting());
                                        }
                                    }));
                                }
                            }
        );

        moregames = new Image();
        moregames.setSize(107, 95);
        moregames.setPosition(20, -150);
        moregames.addAction(sequence(delay(1f), moveTo(20, 0, 0.7f, Interpolation.swingOut)));
        moregames.addListener(new ClickListener() {
                                  public void clicked(InputEvent event, float x, float y) {
                                      // Touch is left enabled, so each tap opens the link again.
                                      Gdx.net.openURI(GameVars.defaultUrl);
                                  }
                              }
        );


        stage.addActor(setting);
        stage.addActor(moregames);

        stage.getViewport().setCamera(Cams.pageCam);

    }

    @Override
    public void show() {
        // The back key is not caught here, so the platform handles it.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(false);
    }

    @Override
    public void render(float delta) {
        // background rendering ----------------------------------------------
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

        // Called every frame, not only once on entry.
        BasketBallShoot.googleService.showTopAdd();

        //------------------------------------------------------------------------------rendering background

        batch.begin();
        GameVars.main_n_setting_bg.draw(batch);
        batch.end();

        //-------------------------------------------------------------------------------rendering the animations

        stage.draw();
        // Actions advance after drawing, so their changes appear on the next frame.
        stage.act(delta);

        //--------------------------------------------------------------------------rendering the buttons

        batch.begin();
        batch.draw(GameVars.setting_animation.getFrames(), setting.getX(), setting.getY());
        batch.draw(GameVars.moreGamesAnimation.getFrames(), moregames.getX(), moregames.getY());
        // The keyframe loops on the accumulated time, and the size follows playBtn's shrinking
        // width and height, centred on the body position.
        batch.draw(GameVars.playButtonSprite.getKeyFrame(time += delta, true)
                , playbtnbody.getPosition().x * 16.66f - playBtn.getWidth() / 2, playbtnbody.getPosition().y * 17.14f - playBtn.getHeight() / 2
                , playBtn.getWidth(), playBtn.getHeight());
        batch.end();
        // ------------------------------------------------------------------------------------

        playBtn.setPosition((playbtnbody.getPosition().x) * 16.66f - 95, (playbtnbody.getPosition().y) * 17.14f - 88);
        GameVars.setting_animation.update(delta);
        GameVars.moreGamesAnimation.update(delta);
        // Advances the simulation a fixed 0.05 s per frame whatever delta is, with 8 velocity and
        // 3 position iterations.
        world.step(1 / 20f, 8, 3);
    }

    @Override
    public void dispose() {
        world.dispose();
        stage.dispose();
        batch.dispose();
    }



    // -------------------------------------------------------------------------------------creating the physics
    private void createPhysicsPlayBtn() {
        //bdef
        BodyDef bdef = new BodyDef();
        // Kinematic keeps the button in place, unaffected by gravity, until the title action makes
        // it dynamic.
        bdef.type = BodyDef.BodyType.KinematicBody;
        bdef.position.set(60, 17);

        CircleShape shape = new CircleShape();
        // A radius of 4.5 is about 75 px horizontally at the 16.66 scale.
        shape.setRadius(4.5f);

        //fdef
        FixtureDef fdef = new FixtureDef();
        fdef.shape = shape;
        fdef.density = .1f;
        fdef.friction = .5f;
        fdef.restitution = .2f;

        playbtnbody = world.createBody(bdef);
        playbtnbody.createFixture(fdef);
        // Box2D copies the shape into the fixture, so the shape can be freed right after
        // createFixture.
        shape.dispose();
    }

    private void createGround(World world) {
        BodyDef bd = new BodyDef();
        bd.position.set(24, -.5f);
        bd.type = BodyDef.BodyType.StaticBody;

        PolygonShape shape = new PolygonShape();
        // setAsBox takes half sizes: the ground is 48 by 0.2, spanning x 0 to 48 (about 800 px)
        // with its top at y -0.4.
        shape.setAsBox(24, 0.1f);

        FixtureDef fd = new FixtureDef();
        fd.shape = shape;

        Body ground = world.createBody(bd);
        ground.createFixture(fd);
        shape.dispose();
    }

    private void ballColider(World world) {
        BodyDef bd = new BodyDef();
        // With half sizes 0.5 by 1 this box spans x 18.5 to 19.5 and y 0.9 to 2.9, resting just
        // above the ground.
        bd.position.set(19, 1.9f);
        bd.type = BodyDef.BodyType.StaticBody;

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(0.5f, 1.0f);

        FixtureDef fd = new FixtureDef();
        fd.shape = shape;

        ballcolider = world.createBody(bd);
        ballcolider.createFixture(fd);
        shape.dispose();
    }
}
