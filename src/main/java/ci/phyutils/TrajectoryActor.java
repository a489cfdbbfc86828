/*
 * A scene2d actor that draws a dotted preview of a shot. The start velocity is the controller's
 * power rotated by its angle, and act recomputes it each frame from the shared Controller. draw
 * samples the ProjectileEquation every 0.06 s, offset by the actor's own position. It stops at the
 * hoop area or the floor. A run of larger dots grows from the first point each frame and wraps
 * back to zero.
 */
package ci.phyutils;

import ci.gameutils.GameVars;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TrajectoryActor extends Actor {
	private int trajectoryPointCount = 50; 
	private float timeSeparation = 0.06f;
	/**
	 * Index of the last point drawn with the larger highlight dot; it grows by one per frame.
	 */
	private int movingtrajectory = 0;
	private int trajectory_Speed = 1;


	private Controller controller;
	private ProjectileEquation projectileEquation;
	private Sprite trajectorySprite;

	public TrajectoryActor(Controller controller)
	{
		this.controller = controller;

		projectileEquation = new ProjectileEquation();
		projectileEquation.gravity = GameVars.world_gravity.y;


		trajectorySprite = new Sprite(GameVars.dot);
		trajectorySprite.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		trajectorySprite.setSize(0.5f, 0.5f);
		trajectorySprite.setOrigin(0.25f, 0.25f);

	}
	public void setnewtrajectory(Controller newController) {
		this.controller = newController;

		// Vector2.rotate takes degrees, so power 10 at angle 90 gives a velocity of about (0, 10).
		projectileEquation.startVelocity.set(controller.power,0);
		projectileEquation.startVelocity.rotate(controller.angle);

		// Longer previews for stronger shots: power 20 with a count factor of 3 gives 60 points.
		// The cast truncates, so power 0 gives no points.
		trajectoryPointCount = (int) (controller.power*GameVars.tragectory_actorCount);
	}

	public void act(float delta)
	{ 
		super.act(delta);
		// Recomputed every frame because the Controller is shared and may have changed since
		// setnewtrajectory.
		projectileEquation.startVelocity.set(controller.power,0);
		projectileEquation.startVelocity.rotate(controller.angle);
	}
	public void draw(Batch batch,float parentAlpha) { 
		float t = 0.0f;
		float deltaT = timeSeparation;
		boolean tmp = false;
		batch.enableBlending();
		for(int i = 0; i < trajectoryPointCount; i++) {        
			float x = (getX()+projectileEquation.getX(t)); 
			float y = (getY()+projectileEquation.getY(t));


			// Facing right, points stop inside the x < 10, y 17 to 24.5 band around the rim,
			// except high points left of x 5 and above y 21.5. Facing left, any point past x 40 in
			// that band ends the line.
			if(!GameVars.left_orientation && x <10f && y > 17f && y< 24.5f) {
				if(y > 21f && x < 5f || y < 21.5f)
					break;
			}else if(GameVars.left_orientation && x >40f && y > 17f && y< 24.5f)
				break;

			// Stops at y 3.62, the centre height of the ground body.
			if(y < 3.62)
				break;

			batch.setColor(getColor());
			batch.draw(trajectorySprite, x-0.25f, y-0.25f, 0.5f, 0.5f);


			t+=deltaT;
			// Every point up to movingtrajectory gets a second, larger dot. movingtrajectory is
			// never negative, so the first drawn point always sets tmp.
			if(i<= movingtrajectory)  {
				batch.draw(trajectorySprite, x-0.35f, y-0.35f, 0.7f, 0.7f);
				tmp = true;
			}
		}    
		if(tmp) { 
			trajectory_Speed++;
			// Any int modulo 1 is 0, so the highlight advances once every frame that drew one.
			if(trajectory_Speed%1 == 0)
				movingtrajectory++;
		}
		if(tmp && movingtrajectory >= trajectoryPointCount)  
			movingtrajectory = 0;
	}
}
