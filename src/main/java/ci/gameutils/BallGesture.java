package ci.gameutils;

import ci.basketballshoot.Play;
import ci.phyutils.ProjectileEquation;
import ci.playobjects.ScoreBoard;

import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.BodyDef;

/**
 * Turns a drag that starts while the ball is kinematic into an aim line and a shot. Only the first
 * pointer (0) is tracked.
 */
public class BallGesture  implements GestureDetector.GestureListener{

    //created a refernce to the calling class
    private Play p;

    public BallGesture(Play p){
        this.p=p;
    }

    private Vector3 unprojectstartpoints;
    private float move_x,angle,move_y,extra_force;
    private Vector3 unprojected_points;
    private boolean allowfire;
    public static boolean touch=true;
    private int pointer;
    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        //restrict scope of gestures to body type
        if(p.ball.getBallBody().getType()== BodyDef.BodyType.KinematicBody){
            this.pointer=pointer;
            // touch is static and is set false after a shot. Nothing in this class sets it back to
            // true.
            if (touch && this.pointer==0) {
                GameVars.warningsound=true;
                ScoreBoard.hitintime=true;
                unprojectstartpoints=Cams.box2dCam.unproject(new Vector3(x, y, 0));
                //Get initial point of contact of finger to ball body
                ProjectileEquation.startPoint.x = p.ball.getBallBody().getPosition().x;
                ProjectileEquation.startPoint.y = p.ball.getBallBody().getPosition().y;
                p.taphand.visible=false;
                //mark down the game time
                p.ball.elipse_time=System.currentTimeMillis();
                //set a flag that ball has been touched
                p.ball.touched=true;
            }
            return true;
        }else{
            return false;
        }

    }


    @Override
    public boolean tap(float x, float y, int count, int button) {
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        return false;
    }

    @Override
    public boolean pan(float screenX, float screenY, float deltaX, float deltaY) {
        if (pointer==0 && touch) {
            //unproject every thing necessary for predicted trajectory
            unprojected_points = Cams.box2dCam.unproject(new Vector3(screenX, screenY, 0));
            // Both the angle and the length use start minus current, so the shot points away from
            // the drag, like a slingshot. With start (10,10) and current (7,6), the length is 5,
            // the aim line is drawn with 5*2.22=11.1, and the angle is atan2(4,3), about 0.93 rad.
            angle=(float)Math.atan2(unprojectstartpoints.y-unprojected_points.y,unprojectstartpoints.x-unprojected_points.x);
            move_x=(float)Math.cos(angle);
            move_y=(float)Math.sin(angle);
            //Use pythagoras to get length of triangle using initial touch and current touched points
            extra_force=(float)Math.sqrt(Math.pow((unprojectstartpoints.y-unprojected_points.y),2)+Math.pow((unprojectstartpoints.x-unprojected_points.x),2));
            //Draw predicted trajectory
            p.ball.setPredictedTragectory(extra_force*2.22f,angle);

            p.ball.dragging=!p.taphand.visible;
            //record firing force and angle
            if (extra_force>4 && !p.taphand.visible){
                // Only drags longer than 4 box2d units arm the shot. The flag stays set if the
                // drag later gets shorter, until it is cancelled or the pan stops.
                allowfire=true;
            }
            //cancel the drag when the touch leaves the playing area
            if (!p.taphand.visible &&(unprojected_points.y<0.5f || unprojected_points.y>27.5f || unprojected_points.x<0.5f || unprojected_points.x>47.5f)){
                // The bounds keep a 0.5 margin inside the 48 by 28 box2d view. Leaving them
                // disarms the shot and resets the timer to time_to_drag.
                p.taphand.visible=true;
                allowfire=false;
                p.ball.dragging=false;
                ScoreBoard.time=GameVars.time_to_drag;
            }

        }
        return true;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        p.ball.dragging=false;
        // This uses the pointer saved in touchDown, not the parameter of the same name.
        if (this.pointer==0) {
            //the ball dragged enough force fire ball
            if(allowfire){
                //pass values to fire ball method
                p.ball.setFired(extra_force, move_x, move_y);
                p.ball.glow=false;
                touch=false;
            }
            // Cleared so that a later pan stop cannot fire without a new long drag.
            allowfire=false;
        }
        return true;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
        return false;
    }

    @Override
    public void pinchStop() {
    }
}
