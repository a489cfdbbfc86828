/*
 * Holds a mutable power and angle pair; set overwrites both in place and returns the same
 * instance, so one Controller can be shared and updated without being replaced.
 */
package ci.phyutils;

public class Controller {
	public float power;
	public float angle;
	public Controller()
	{
		this(0,0);
	}
	public Controller(float power,float angle)
	{
		this.power = power;
		this.angle = angle;
	}

	public Controller set(float power,float angle)
	{
		this.power = power;
		this.angle = angle;
		return this;
	}
}
