/*
 * Loads six crowd sprite sheets, named audi/c1 to audi/c6. Each becomes a looping animation with
 * 0.04 s per frame. draw places them at fixed staggered screen positions.
 */
package ci.playobjects;

import ci.gameutils.Animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Audience {
	private Animation[] audience = new Animation[6];
	public Audience() {

		for(int i =0, j=1; i< 6; i++,j++) {
			Texture temp = new Texture(Gdx.files.internal("audi/c"+j+".png"));
			temp.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			// Only the first row of 100 by 100 tiles in each sheet becomes animation frames.
			audience[i] = new Animation(TextureRegion.split(temp, 100, 100)[0],0.04f);
		}
	}
	public void draw(Batch batch) {
		batch.draw(audience[0].getFrames(),410,255);
		batch.draw(audience[1].getFrames(),455,245);
		batch.draw(audience[2].getFrames(),497,235);
		batch.draw(audience[3].getFrames(),550,255);
		batch.draw(audience[4].getFrames(),600,245);
		batch.draw(audience[5].getFrames(),650,235);
	
		// Advanced after drawing, so each frame shows the state left by the previous update.
		for(int i=0; i< 6;i++)
			audience[i].update(Gdx.graphics.getDeltaTime());
	}

}
