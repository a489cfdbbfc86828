/*
 * Builds the static ground body and one side wall, chosen by orientation. It owns a SpriteBatch
 * and the scrolling ADs. draw renders the ad stage first, then the background image through the
 * page camera, so the background covers the ads except where it leaves gaps. dispose releases both
 * the batch and the ad stage.
 */
package ci.playobjects;

import ci.gameutils.Cams;
import ci.gameutils.GameVars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Ground 
{
	private Body ground;
	private Body leftWall;
	private Body rightWall; 
	private SpriteBatch batch;  
	private ADs ad;
	public Ground(World world) 
	{
		batch = new SpriteBatch(); 
		createGround(world);
		if(GameVars.left_orientation)
			createLeftWall(world); 
		else
			createRightWall(world);
		ad = new ADs();
	}
	public void draw() {
		Cams.pageCam.update();
		// Only sets the clear colour; no clear happens here.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		batch.setProjectionMatrix(Cams.pageCam.combined);
		// ADs uses its own Stage, so it must be drawn outside this batch's begin and end.
		ad.draw();
		batch.begin();
		if(!GameVars.left_orientation)
			GameVars.rightgroundImg[GameVars.bg_no].draw(batch);
		else
			GameVars.leftgroundImg[GameVars.bg_no].draw(batch);
		// The ad frame appears only with background 0.
		if(GameVars.bg_no == 0)   
			ad.drawframe(batch);
		batch.end();
	}
	public void dispose() {
		batch.dispose();
		ad.dispose();
	}

	public Body getGround()  {
		return ground;
	}
	public Body getleftWall()  {
		return leftWall;
	}
	public Body getrightWall()  {
		return rightWall;
	}

	private void createGround(World world)
	{
		//set its position at center of ground
		BodyDef bd = new BodyDef();
		// setAsBox takes half-extents, so the floor is 96 wide and 1 tall, centred at y 3.62.
		bd.position.set(24.4f, 3.62f);
		bd.type = BodyType.StaticBody;  

		//create shape for ground
		PolygonShape shape = new PolygonShape();  
		shape.setAsBox(48.0f, 0.5f);   

		FixtureDef fd = new FixtureDef();
		fd.density = 1.0f;
		// Only the ground gets a non-default collision category here.
		fd.filter.categoryBits = 0x0002;
		fd.shape = shape;
		ground = world.createBody(bd); 
		// User data strings tag bodies; the ground shares "object1" with the hoop bodies.
		ground.setUserData("object1");
		ground.createFixture(fd);
		shape.dispose(); 
	} 
	private void createLeftWall(World world) //left wall
	{
		//set its position at center of wall
		BodyDef bd = new BodyDef();
		// With a half-width of 0.8, this wall spans x -1.45 to 0.15 and y -8 to 328.
		bd.position.set(-0.65f, 160);
		bd.type = BodyType.StaticBody; 

		//create shape for wall
		PolygonShape shape = new PolygonShape();  
		shape.setAsBox(0.8f, 168f); 

		FixtureDef fixturedef = new FixtureDef();
		fixturedef.density = 1.0f;
		// Near-zero restitution, so the ball loses almost all speed on the wall.
		fixturedef.restitution = 0.01f;
		fixturedef.shape = shape;
		leftWall = world.createBody(bd); 
		leftWall.setUserData("object2");
		leftWall.createFixture(fixturedef);
		shape.dispose(); 
	}
	private void createRightWall(World world) //right wall
	{
		//set its position at center of wall
		BodyDef bd1 = new BodyDef();
		// This wall spans x 47.9 to 49.5.
		bd1.position.set(48.7f, 160);
		bd1.type = BodyType.StaticBody; 

		//create shape for wall
		PolygonShape shape = new PolygonShape();  
		shape.setAsBox(0.8f, 168f);    

		FixtureDef fixturedef = new FixtureDef();
		fixturedef.density = 1.0f;
		fixturedef.shape = shape;
		fixturedef.restitution = 0.01f;
		rightWall = world.createBody(bd1); 
		rightWall.setUserData("object2");
		rightWall.createFixture(fixturedef);
		shape.dispose(); 
	}
}
