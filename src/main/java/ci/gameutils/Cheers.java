package ci.gameutils;

import ci.basketballshoot.Play;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.util.Random;

/**
 * Static overlay stage for combo and score pop-ups, drawn through pageCam.
 */
public class Cheers {
    //get a reference to the game class
    public static Play play;
    public static Array<Actor> temp_actor;
    public static Stage stage;

    /**
     * Overwrites the static play and stage, so the newest instance is the one every static method
     * uses.
     */
    public Cheers(Play p){
        play=p;
        stage=new Stage();
        stage.getViewport().setCamera(Cams.pageCam);
    }
    public void draw(float delta){
        // Drawing happens before act, so newly added actions take effect from the next frame.
        stage.draw();
        stage.act();
    }

    public static void addComboImages(){
        //add combo images everytime player shoots the ball combo images
        if (GameVars.combo_count>0){
            //Get combo count doom it into String and check its lenth to determine how to position our images on stage
            String combo=Integer.toString(GameVars.combo_count);
            Group combo_group=new Group();
            //get x coordinate from box2d up to user interface world
            float final_x=Cams.pageCam.unproject(Cams.box2dCam.project(new Vector3(play.ball.getBallBody().getPosition().x,play.ball.getBallBody().getPosition().y,0))).x;
            // final_x is the ball's x in 800-wide page units, so a ball at x 24 of 48 lands at
            // about 400. Each digit indexes cheer_numbers, so that array needs entries 0 to 9.
            // ballCombo needs two entries. A combo of four or more digits matches no case, and the
            // empty group is still added.
            switch (combo.length()){
                case 1:

                    combo_group.setSize(232, 100);
                    //add The numns as images
                    Image num_image=new Image(GameVars.cheer_numbers[Character.getNumericValue(combo.charAt(0))]);num_image.setPosition(0,5);combo_group.addActor(num_image);
                    //add combo image, that is, a random between a flaming star and a flying strip of fire
                    Image ball_flame=new Image(GameVars.ballCombo[new Random().nextInt(2)]);ball_flame.setPosition(54,0);combo_group.addActor(ball_flame);
                    //few things to consider here:1-where image should appear when ball is on the left side of the basket
                    //2-where when ball is right or have pass the middle of the screen
                    if (final_x<=400){
                        // The group starts at y -310, below the 480-high view. It swings up to 200
                        // over 2s and then fades out over 1s.
                        combo_group.setPosition(final_x+100,-310);
                        combo_group.addAction(Actions.sequence(Actions.moveTo(final_x+100,200,2f, Interpolation.swing),Actions.fadeOut(1)));
                    }else {
                        // 332 is the group width of 232 plus the same 100 gap used on the right
                        // side.
                        combo_group.setPosition(final_x-332,-310);
                        combo_group.addAction(Actions.sequence(Actions.moveTo(final_x-332,200,2f, Interpolation.swing),Actions.fadeOut(1)));
                    }

                break;
                    case 2:
                        combo_group.setSize(322,100);
                        //add The numns as images
                        Image num_image1=new Image(GameVars.cheer_numbers[Character.getNumericValue(combo.charAt(0))]);num_image1.setPosition(0,5);combo_group.addActor(num_image1);
                        Image num_image2=new Image(GameVars.cheer_numbers[Character.getNumericValue(combo.charAt(1))]);num_image2.setPosition(60,5);combo_group.addActor(num_image2);
                        Image ball_flame1=new Image(GameVars.ballCombo[new Random().nextInt(2)]);ball_flame1.setPosition(135,0);combo_group.addActor(ball_flame1);
                        //few things to consider here:1-where image should appear when ball is on the left side of the basket
                        //2-where when ball is right or have pass the middle of the screen
                        if (final_x<=400){
                            combo_group.setPosition(final_x+100,-310);
                            combo_group.addAction(Actions.sequence(Actions.moveTo(final_x+100,200,2f, Interpolation.swing),Actions.fadeOut(1)));
                        }else {
                            combo_group.setPosition(final_x-432,-310);
                            combo_group.addAction(Actions.sequence(Actions.moveTo(final_x-432,200,2f, Interpolation.swing),Actions.fadeOut(1)));
                        }
                        break;
                    case 3:
                        combo_group.setSize(322,100);
                        //add The numns as images
                        Image no1=new Image(GameVars.cheer_numbers[Character.getNumericValue(combo.charAt(0))]);no1.setPosition(0,5);combo_group.addActor(no1);
                        Image no2=new Image(GameVars.cheer_numbers[Character.getNumericValue(combo.charAt(1))]);no2.setPosition(60,5);combo_group.addActor(no2);
                        Image no3=new Image(GameVars.cheer_numbers[Character.getNumericValue(combo.charAt(2))]);no3.setPosition(136,5);combo_group.addActor(no3);
                        Image ball_flame2=new Image(GameVars.ballCombo[new Random().nextInt(2)]);ball_flame2.setPosition(210,0);combo_group.addActor(ball_flame2);
                        //three digit combos always appear at a fixed position
                        combo_group.setPosition(280,-310);
                        // This runs the same rise and fade as the other cases, but always at x
                        // 280.
                        combo_group.addAction(Actions.sequence(Actions.moveTo(280,200,2f, Interpolation.swing),Actions.fadeOut(1)));

                        break;
            }
            stage.addActor(combo_group);
        }
    }

    public static void addPlusOne(){
        //Simply, plus one to be added to combo score
        Image plus_one=new Image(GameVars.plusone);
        // x is 650 in left orientation and 88 otherwise. The image rises 120 units while fading
        // over 1s in parallel.
        plus_one.setPosition(GameVars.left_orientation ? 650 : 88,290);
        plus_one.addAction(Actions.parallel(Actions.moveTo(GameVars.left_orientation ? 650 : 88,410,1f),Actions.fadeOut(1)));
        stage.addActor(plus_one);
        //Sweet message everytime after 5 score
        if(GameVars.combo_count>0 && GameVars.combo_count%5==0){
            // Shows on every fifth combo (5, 10, 15 …). Zero is excluded because 0%5 is also 0.
            Image sweet=new Image(GameVars.sweet);
            sweet.setPosition(GameVars.left_orientation ? 530 : 140,240);
            sweet.setOrigin(sweet.getWidth()/2,sweet.getHeight()/2);
            // The instant scale to zero, with the origin at the centre, makes the image pop out
            // from its middle while it rises and fades.
            sweet.addAction(Actions.sequence(Actions.sequence(Actions.scaleTo(0,0),
                    Actions.parallel(Actions.scaleTo(1,1,0.4f,Interpolation.swing),Actions.moveTo(GameVars.left_orientation ? 530 : 140,400,1.1f),Actions.fadeOut(1.2f)))));
            stage.addActor(sweet);
        }

    }

    /**
     * Unlike addPlusOne, this always shows the awesome image alongside the +2.
     */
    public static void addPlusTwo(){

        Image plus_two=new Image(GameVars.plustwo);
        plus_two.setPosition(GameVars.left_orientation  ? 650 : 88,290);
        plus_two.addAction(Actions.parallel(Actions.moveTo(GameVars.left_orientation  ? 650 : 88,410,1f),Actions.fadeOut(1)));
        stage.addActor(plus_two);

        Image awesome=new Image(GameVars.awesome);
        awesome.setPosition(GameVars.left_orientation  ? 550 :140,220);
        awesome.setOrigin(awesome.getWidth()/2,awesome.getHeight()/2);
        awesome.addAction(Actions.sequence(Actions.sequence(Actions.scaleTo(0,0),
                Actions.parallel(Actions.scaleTo(1,1,0.4f,Interpolation.swing),Actions.moveTo(GameVars.left_orientation  ? 550 :140,400,1.1f),Actions.fadeOut(1.2f)))));
                stage.addActor(awesome);

    }

    public static void addTimeup(){
        System.out.println(GameVars.time_up.getColor().a);
        Image timeup=new Image(GameVars.time_up);
        // The image starts below the view and reaches 300 after 1s. The fade lasts 1.3s, so it is
        // still faintly visible when it stops.
        timeup.setPosition(165,-200);
        timeup.addAction(Actions.parallel(Actions.moveTo(165,300,1f),Actions.fadeOut(1.3f)));
        stage.addActor(timeup);
    }
}
