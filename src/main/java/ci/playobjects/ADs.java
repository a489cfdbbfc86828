/*
 * Scrolls ad banners across its own Stage drawn through the page camera. Three images start 1000
 * units apart at x 100, 1100 and 2100. Each moves to x -900 in a time proportional to its
 * distance, so all travel at about 91 units per second.
 */
package ci.playobjects;

import ci.gameutils.Cams;
import ci.gameutils.GameVars;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ADs {
	private Stage stage;

	private Image firstAd;
	private Image secondAd;
	private Image thirdAd;

	public ADs() {
		stage = new Stage();

		firstAd = new Image(GameVars.adds);
		firstAd.setBounds(100, 203, 1000, 61);
		firstAd.addAction(Actions.moveTo(-900, 195, 11.0f));
		stage.addActor(firstAd);

		secondAd = new Image(GameVars.adds);
		secondAd.setBounds(1100, 203, 1000, 61);
		secondAd.addAction(Actions.moveTo(-900, 195, 22f));
		stage.addActor(secondAd);

		thirdAd = new Image(GameVars.adds);
		thirdAd.setBounds(2100, 203, 1000, 61);
		thirdAd.addAction(Actions.moveTo(-900, 195, 33f));
		stage.addActor(thirdAd);

		stage.getViewport().setCamera(Cams.pageCam);
		Cams.pageCam.update();
	}
	public void draw() {
		stage.act();
		stage.draw();
		// Index 0 is always the lead banner. When its move ends at 11 s, the others sit at 100 and
		// 1100. The lead is removed and a new banner starts at 2100 with 33 s, which keeps the
		// 1000-unit spacing.
		if(stage.getActors().get(0).getActions().size ==0) 
		{
			firstAd.remove();
			firstAd = secondAd;
			secondAd = thirdAd;

			thirdAd = new Image(GameVars.adds);
			thirdAd.setBounds(2100, 203, 1000, 61);
			thirdAd.addAction(Actions.moveTo(-900, 195, 33f));
			stage.addActor(thirdAd);
		}
	}
	public void drawframe(Batch batch) {
		// The frame's x depends on orientation: 50 facing left, 148 facing right.
		batch.draw(GameVars.addframe, GameVars.left_orientation ? 50 : 148, 132f);
	}
	public void dispose() {
		stage.dispose();
	}
}
