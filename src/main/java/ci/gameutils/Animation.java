/*
 * Steps through an array of texture regions on a fixed delay. update adds the elapsed time and
 * calls step once for each whole delay it holds, and getFrames returns the region at the current
 * index.
 */
package ci.gameutils;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Animation {

	private TextureRegion[] frames;
	private float time;
	private float delay;
	private int currentframe;
	private int timesplayed;

	public Animation() {}

	public Animation(TextureRegion[] frames) {
		this(frames, 0);
	}

	public Animation(TextureRegion[] frames, float delay) {
		setFrames(frames, delay);
	}

	public void setFrames(TextureRegion[] frames, float delay) {
		this.frames = frames;
		this.delay = delay;
		time = 0;
		currentframe = 0;
		timesplayed = 0;
	}

	public void update(float dt) {

		// A zero or negative delay freezes the animation on its current frame; without this check
		// the while loop below would never end.
		if (delay <= 0)
			return;

		time += dt;
		// This loops instead of stepping once, so a long dt skips frames: with delay 0.1 and dt
		// 0.25, two steps run and 0.05 is carried over.
		while (time >= delay) {
			step();
		}
	}

	private void step() {
		time -= delay;
		currentframe++;
		if (currentframe == frames.length) {
			currentframe = 0;
		}
		// This counts every frame advance, not every full loop: with four frames, one pass through
		// the array adds 4.
		timesplayed++;
	}

	public TextureRegion getFrames() {
		frames[currentframe].getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		return frames[currentframe];
	}

	public void setFrames(TextureRegion[] frames) {
		this.frames = frames;
	}

	public float getTime() {
		return time;
	}

	public void setTime(float time) {
		this.time = time;
	}

	public float getDelay() {
		return delay;
	}

	public void setDelay(float delay) {
		this.delay = delay;
	}

	public int getCurrentframe() {
		return currentframe;
	}

	public void setCurrentframe(int currentframe) {
		this.currentframe = currentframe;
	}

	public int getTimesplayed() {
		return timesplayed;
	}

	public void setTimesplayed(int timesplayed) {
		this.timesplayed = timesplayed;
	}

}
