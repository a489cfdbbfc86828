/*
 * Gives the position of a projectile under constant gravity at time t. x grows linearly with the x
 * velocity, and y follows the quadratic with half the gravity. Both are offset from a start point.
 */
package ci.phyutils;

import com.badlogic.gdx.math.Vector2;

public class ProjectileEquation {
	/**
	 * Static, so every instance shares this one start point.
	 */
	public static Vector2 startPoint = new Vector2();
	public float gravity = -10f;
	public Vector2 startVelocity = new Vector2();
	public float getX(float t)
	{
		return startVelocity.x*t + startPoint.x;
	}
	public float getTForGivenX(float x)
	{
		// Inverts getX. An x velocity of zero gives an infinite or NaN time under float division.
		return (x-startPoint.x)/startVelocity.x;
	}
	public float getY(float t)
	{
		//y=0.5*g*t^2 + startVelocity.y * t + startPoint.y
		return 0.5f*gravity*t*t + startVelocity.y*t + startPoint.y;
	}
	public void setStartVelocity(float x,float y) {
		startVelocity.x = x;
		startVelocity.y = y;	
	}
}
