/*
 * Builds static Box2D bodies for the backboard and the rim. Their outlines are loaded with
 * BodyEditorLoader, and the side is chosen by orientation. drawBack and drawFront draw the rim's
 * back and front layers separately, so other sprites can be drawn between them. Ball sets the
 * static front_hoopsprite flag on a basket. drawFront then plays the net animations until frame
 * 19, resets them to frame 0 and clears the flag.
 */
package ci.playobjects;

import ci.gameutils.GameVars;
import ci.phyutils.BodyEditorLoader;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

public class Hoop {
	public float time = 0f;
	public static Body pole;
	public static Body hoop_model;
	/**
	 * Static, so Ball and every Hoop read and reset the same flag.
	 */
	public static boolean front_hoopsprite;

	public  Hoop(World world)
	{ 
		if(GameVars.left_orientation) {
			generateleftPoleModel(world);
			generateleftHoop(world);
		}
		else {
			generaterightPoleModel(world);
			generateRightHoop(world);
		}
	}
	public void drawBack(Batch batch) {
		if(!GameVars.left_orientation) {
			GameVars.right_pole_sprite.draw(batch);
			batch.draw(GameVars.hoopBackAnimation.getFrames(),52,298f);
		} else {
			GameVars.left_pole_sprite.draw(batch);
			batch.draw(GameVars.leftHoopBackAnimation.getFrames(),644,284f);
		}
	}
	public void drawFront(Batch batch) {
		if(!GameVars.left_orientation) 
			batch.draw(GameVars.hoopFrontAnimation.getFrames(),52.2f,298f);
		else
			batch.draw(GameVars.leftHoopFrontAnimation.getFrames(),644,284f);
		// The animations advance only when drawFront is called.
		update();
	}
	private void update() {
		if(front_hoopsprite) {
			if(!GameVars.left_orientation) {
				GameVars.hoopFrontAnimation.update(Gdx.graphics.getDeltaTime());
				GameVars.hoopBackAnimation.update(Gdx.graphics.getDeltaTime());
				// Facing right, the front animation decides when to stop; facing left, the back
				// animation does. Both are rewound together.
				if(GameVars.hoopFrontAnimation.getCurrentframe() == 19) {
					front_hoopsprite = false;
					GameVars.hoopFrontAnimation.setCurrentframe(0);
					GameVars.hoopBackAnimation.setCurrentframe(0);
				}
			}else {
				GameVars.leftHoopBackAnimation.update(Gdx.graphics.getDeltaTime());
				GameVars.leftHoopFrontAnimation.update(Gdx.graphics.getDeltaTime());
				if(GameVars.leftHoopBackAnimation.getCurrentframe() == 19) {
					front_hoopsprite = false;
					GameVars.leftHoopBackAnimation.setCurrentframe(0);
					GameVars.leftHoopFrontAnimation.setCurrentframe(0);
				}
			}
		}
	} 
	private void generaterightPoleModel(World world)
	{
		BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("h/board"));

		BodyDef bd  = new BodyDef();
		bd.type = BodyType.StaticBody;
		bd.position.set(-1.5f, 16.5f);

		FixtureDef fd = new FixtureDef();
		// Full restitution, so the board returns the ball's speed along the contact normal.
		fd.restitution = 1.0f; 

		pole = world.createBody(bd);
		pole.setUserData("object1");
		// The loaded board outline is scaled by 9, and the rim by 6.2.
		loader.attachFixture(pole, "board", fd, 9);
	}
	private void generateleftPoleModel(World world)
	{
		BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("h/lboard"));

		BodyDef bd  = new BodyDef();
		bd.type = BodyType.StaticBody;
		bd.position.set(44.4f, 17.8f);

		FixtureDef fd = new FixtureDef();
		fd.restitution = 1.0f;

		pole = world.createBody(bd);
		pole.setUserData("object1");
		loader.attachFixture(pole, "lboard",fd, 9);
	}

	private void generateRightHoop(World world)
	{
		BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("h/hoop"));

		BodyDef bd  = new BodyDef();
		bd.type = BodyType.StaticBody;
		bd.position.set(6.9f, 17.1f);
		bd.allowSleep = true;

		// Default fixture values, so the rim has Box2D's default friction and no bounce.
		FixtureDef fd = new FixtureDef();

		hoop_model = world.createBody(bd);
		hoop_model.setUserData("object1");
		loader.attachFixture(hoop_model, "hoop", fd, 6.2f);
	}
	private void generateleftHoop(World world)
	{
		BodyEditorLoader loader = new BodyEditorLoader(Gdx.files.internal("h/left"));

		BodyDef bd  = new BodyDef();
		bd.type = BodyType.StaticBody;
		bd.position.set(41.1f, 17.65f);
		bd.allowSleep = true;

		FixtureDef fd = new FixtureDef();

		hoop_model = world.createBody(bd);
		hoop_model.setUserData("object1");
		loader.attachFixture(hoop_model, "left", fd, 6.2f);
	}
}
