/*
 * Represents one shot. A Box2D circle body is created kinematic at a randomly shuffled spawn
 * point. Its sprite and shadow follow the body via update. While dragging, drawBody shows the
 * TrajectoryActor preview and counts down the drag timer into ScoreBoard.time. setFired makes the
 * body dynamic and pushes it, then shortens the timer and preview for later shots. checkHoopSprite
 * scores when the ball centre enters the rim box. Once colided is set, the sprite fades until
 * remove becomes true. Game state is shared through static fields of GameVars, ScoreBoard, Play
 * and Hoop.
 */
package ci.playobjects;

import ci.basketballshoot.BasketBallShoot;
import ci.basketballshoot.Play;
import ci.gameutils.Cheers;
import ci.gameutils.GameVars;
import ci.phyutils.Controller;
import ci.phyutils.TrajectoryActor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.Collections;

public class Ball {
	private Body ball; 
	public Sprite ballSprite; 
	public Sprite shadow;
	public boolean netanm,trajectoryover,dragging,touched,colided,remove;
	private Controller controller;
	private TrajectoryActor ta;
	public float time = 0;
	/**
	 * Start of the drag in System.currentTimeMillis. calculateTime reads it, but this class never
	 * sets it.
	 */
	public long elipse_time;
	public boolean glow = true;
	/**
	 * Static scratch value shared by setFired and calculateTime.
	 */
	private static int inttemp;

	public Ball(World world)
	{
		controller = new Controller();

		// The atlas region name is the active ball number written twice; for example, ball 3 uses
		// "33".
		ballSprite = GameVars.ballAtlas.createSprite(""+GameVars.active_ball+""+GameVars.active_ball);
		ballSprite.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		ballSprite.setSize(GameVars.ball_size, GameVars.ball_size);
		// Origin at the radius so the sprite rotates about the body centre.
		ballSprite.setOrigin(GameVars.ball_radius, GameVars.ball_radius);

		createPhysicsBody(world);

		ta = new TrajectoryActor(controller);
		// Box2D reports the body centre, but sprites are placed by their lower-left corner, so the
		// radius is subtracted.
		ballSprite.setPosition(ball.getPosition().x-GameVars.ball_radius, ball.getPosition().y-GameVars.ball_radius);			
		ballSprite.setRotation((float)Math.toDegrees(ball.getAngle()));

		ScoreBoard.time = GameVars.time_to_drag;

		shadow = GameVars.ballAtlas.createSprite("shadow");
		shadow.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		shadow.setSize(4.8f, 4.8f);
		// The shadow stays on the floor at y 2.1 and only tracks the ball horizontally.
		shadow.setPosition(ballSprite.getX()-ballSprite.getWidth()/2, 2.1f);
	}

	public void drawBody(Batch batch)
	{ 
		time+= Gdx.graphics.getDeltaTime();
		if(!colided)
		{
			if(dragging)
				ta.draw(batch, 150.25f);
			if(glow)
			{
				batch.draw(GameVars.glow_animation.getFrames(),ball.getPosition().x-2,ball.getPosition().y-2,4f,4f);
				// The glow animation advances only while it is drawn.
				GameVars.glow_animation.update(Gdx.graphics.getDeltaTime());
			}
			// The countdown runs only while the ball is both touched and dragged.
			if(touched && dragging)
				calculateTime(); 

			ballSprite.draw(batch);
			if(GameVars.fireball) {
				batch.draw(GameVars.fireballAnimation.getFrames(),ballSprite.getX()-0.9f,ballSprite.getY()-0.22f,4.2f,4.9f);
			}
			// Advanced every frame even when the fireball is hidden, so it stays in step.
			GameVars.fireballAnimation.update(Gdx.graphics.getDeltaTime());
			 
			shadow.setX(ballSprite.getX()-ballSprite.getWidth()/2);
			shadow.draw(batch);

			checkHoopSprite();
		}
		else 
			if(!remove){
				if(ballSprite.getColor().a > 0.01f)
				{
					// Alpha drops by 0.00001 per frame, so fading from 1 to 0.01 takes 99,000
					// frames.
					ballSprite.setColor(ballSprite.getColor().r,ballSprite.getColor().g,ballSprite.getColor().b,ballSprite.getColor().a-0.00001f);
					ballSprite.draw(batch);

					shadow.setColor(shadow.getColor().r,shadow.getColor().g,shadow.getColor().b,shadow.getColor().a-0.00001f);
					shadow.setX(ballSprite.getX()-ballSprite.getWidth()/2);
					shadow.draw(batch);
				}
				else 
					remove = true;
			}
	}

	public void update() {
		ballSprite.setPosition(ball.getPosition().x-GameVars.ball_radius, ball.getPosition().y-GameVars.ball_radius);			
		ballSprite.setRotation((float)Math.toDegrees(ball.getAngle())); 

		// The game is flagged once when the ball centre leaves x 0.2 to 47.8. Those limits are
		// just inside the side walls, which start near 0.15 and 47.9.
		if(!Play.colided && !colided && (ball.getPosition().x<0.2f || ball.getPosition().x>47.8f) ) {
			Play.colided = true; 
		}
	}

	public Body getBallBody() {
		return ball;
	}
	public void setFired(float force, float move_x, float move_y) {
		ball.setType(BodyType.DynamicBody);
		// The impulse is force times the drag components; for example, force 2 with a move of (3,
		// 4) gives (6, 8).
		ball.applyLinearImpulse(new Vector2(force*move_x, force*move_y), ball.getWorldCenter(), true);
		ball.applyTorque(force,true); 
		trajectoryover = true;
		ScoreBoard.no_of_balls -=1;
		Play.scoreadded = false;
		GameVars.no_of_ball_fired++;
		inttemp = GameVars.no_of_ball_fired;
		 
		// Drag time shrinks with shots fired: under 10 gives 10 s, under 20 gives 8 s, under 30
		// gives 6 s, and 4 s after that. On the 15th shot with a combo of 20, this yields 8 + 1 =
		// 9 s.
		GameVars.time_to_drag = inttemp<10 ? 10: inttemp<20 ? 8: inttemp<30 ? 6: 4;
		if(GameVars.combo_count % 10 == 0 && GameVars.combo_count !=0  ) 
			GameVars.time_to_drag+=1;
		
		// This factor times shot power sets the preview's point count in TrajectoryActor.
		GameVars.tragectory_actorCount = inttemp<10 ? 3f: inttemp<20 ? 2.5f: inttemp<30 ? 2.0f: 1.5f;
	}

	private void createPhysicsBody(World world)
	{
		BodyDef ballBodyDef = new BodyDef(); 
		// Kinematic, so gravity leaves the ball in place until setFired makes it dynamic.
		ballBodyDef.type = BodyType.KinematicBody; 
		// Shuffles the shared point list in place and takes its first entry, which picks a random
		// spawn point.
		Collections.shuffle(GameVars.left_orientation ? GameVars.leftballPoints : GameVars.rightballPoints); 
		ballBodyDef.position.set(GameVars.left_orientation ?  
				GameVars.leftballPoints.get(0) : GameVars.rightballPoints.get(0)); 

		CircleShape shape1 = new CircleShape();  
		shape1.setRadius(GameVars.ball_radius);  

		FixtureDef fd = new FixtureDef();
		fd.density = 0.1f;
		fd.friction = 0.5f;
		fd.restitution = 0.4f;
		fd.shape = shape1;
		ball = world.createBody(ballBodyDef); 
		ball.setUserData("ball");
		ball.createFixture(fd);

		// The fixture keeps its own copy of the shape, so the native shape can be freed here.
		shape1.dispose();  
	}
	public void setPredictedTragectory(float force, float angle) {
		// The angle arrives in radians and is converted to degrees because TrajectoryActor rotates
		// by degrees.
		ta.setnewtrajectory(controller.set(force, (float)Math.toDegrees(angle)));
	}

	public Ball destroyBody() {
		ball.getWorld().destroyBody(ball);
		return this;
	}
	public void resetragectory() { 
		// A fresh actor restarts the highlight and returns to the default 50 points until the next
		// setPredictedTragectory.
		ta = new TrajectoryActor(controller);
	}
	private void checkHoopSprite() {
		// Hoop.front_hoopsprite stays true until the net animation finishes, so a basket is
		// counted only once.
		if(!Hoop.front_hoopsprite) {
			Vector2 v = ball.getPosition();
			// The scoring box is x 40.6 to 45 facing left, or 5.4 to 8.3 facing right, with y
			// between 18.15 and 21.9.
			if((v.x > (GameVars.left_orientation ?  40.6f : 5.4f) && v.x < (GameVars.left_orientation ? 45f : 8.3f)) && v.y < 21.9f && v.y > 18.15f)
			{
				Play.combo_on = true;
				GameVars.combo_count++;
				Hoop.front_hoopsprite = true;
				// If the drag timer ran out, this basket scores nothing but re-arms hitintime.
				if(ScoreBoard.hitintime)
				{
					if(!Play.scoreadded) {
						// A basket flagged notcleanBasket is worth 100 and adds a ball only
						// without a pole hit. Otherwise it is worth 150 and adds two balls.
						if(Play.notcleanBasket)  {
							if(!Play.collission_pole)  { 
								Cheers.addPlusOne();
								ScoreBoard.Score += 100;
								Play.notcleanBasket = true;
								ScoreBoard.no_of_balls+=1;
							}
							else  
								ScoreBoard.Score += 100;
						}
						else {
							Cheers.addPlusTwo();
							ScoreBoard.Score += 150;
							ScoreBoard.no_of_balls+=2;
						}
						Play.notcleanBasket = false;
						Play.scoreadded = true;
						Play.collission_pole = false;
						if(GameVars.combo_count > 1)
							Cheers.addComboImages(); 
						if(GameVars.sound)
							BasketBallShoot.gameSound.getSound("cheer").play();
					} 
				}
				else
					ScoreBoard.hitintime = true;
			} 
		}
	}
	private void calculateTime() { 
		// Integer division gives whole elapsed seconds; for example, 3,700 ms becomes 3.
		inttemp = (int) (((System.currentTimeMillis()-elipse_time)/1000));

		// Shows the seconds left; for example, 10 - 3 = 7. The warning plays once, when 1 or 2
		// seconds remain, and then clears its flag.
		if(inttemp <= GameVars.time_to_drag) { 
			ScoreBoard.time = GameVars.time_to_drag - inttemp;
			if(GameVars.warningsound) {
				if(ScoreBoard.time > 0 && ScoreBoard.time < 3 && GameVars.sound) {
					BasketBallShoot.gameSound.getSound("warning").play();
					GameVars.warningsound = false;
				}
			}
		}else { 
			// Fires once per timeout while the ball is unfired. Clearing hitintime stops repeat
			// penalties and makes the next basket score nothing.
			if(ball.getType()==BodyType.KinematicBody && ScoreBoard.hitintime  ) {
				ScoreBoard.hitintime = false;
				Cheers.addTimeup();
				ScoreBoard.no_of_balls -=1;
			}
		}
	}
}
