/*
 * Draws the "touch here" hint: a background, a looping wave animation and a hand image. The hand
 * sits on the right or left side depending on GameVars.left_orientation. Nothing is drawn when
 * visible is false.
 */
package ci.playobjects;

import ci.gameutils.GameVars;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;

public class TapHand {

    public boolean visible=true;

    public void draw(Batch B){

        if(visible) {

            B.draw(GameVars.touchherebg, 2, 0);
            if (!GameVars.left_orientation) {
                B.draw(GameVars.tapwaveamn.getFrames(), 250, 100 * 3);
                B.draw(GameVars.taphand[1], 290, 94 * 3);
            } else {
                B.draw(GameVars.tapwaveamn.getFrames(), 400, 100 * 3);
                B.draw(GameVars.taphand[0], 410, 94 * 3);
            }

            // The wave advances only while the hint is drawn, using the frame time from
            // Gdx.graphics.
            GameVars.tapwaveamn.update(Gdx.graphics.getDeltaTime());
        }
    }

}
