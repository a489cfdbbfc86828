/*
 * Box2D contact listener for the ball. beginContact sets Play flags when the ball touches the hoop
 * model high up or hits the pole, and plays the drop sound on pole, ground or active-side wall
 * hits when sound is on. endContact runs when the ball separates from the ground or that wall: it
 * gives the ball's first fixture a filter with mask bits 2 and clears GameVars.fireball.
 */
package ci.gameutils;

import ci.basketballshoot.BasketBallShoot;
import ci.basketballshoot.Play;
import ci.playobjects.Hoop;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Manifold;

public class ContactManager implements ContactListener {

    private Play p;
    private Filter filter ;
    public ContactManager(Play p){
        this.p=p;
        filter=new Filter();
        // Only the mask bits are set, so category and group keep Filter's defaults, and after the
        // swap the ball only collides with fixtures whose category has bit 2.
        filter.maskBits=2;
    }

    @Override
    public void beginContact(Contact contact) {
        Body b1=contact.getFixtureA().getBody();
        Body b2=contact.getFixtureB().getBody();
        //Toss has happen and ball has collided with hoop model(Hey,fixture, to be precise!!)
        if ((b1==Hoop.hoop_model && b2==p.ball.getBallBody() || b1==p.ball.getBallBody() && b2==Hoop.hoop_model)&& p.ball.getBallBody().getPosition().y>20  ) {
            // This counts as a rim touch only when the ball's centre is above y 20 in world units;
            // lower contacts with the hoop model fall through to the else branch.
            Play.notcleanBasket=true;
        }else{
            //oops:ball has hit hoop pole
            if ((b1== Hoop.pole) && (b2 ==p.ball.getBallBody()) || (b1==p.ball.getBallBody()) && (b2 == Hoop.pole)) {
                if (GameVars.sound) {
                    BasketBallShoot.gameSound.getSound("balldrop").play();
                }
                Play.collission_pole = true;
            }
            //Ball has made contact with the ground
            if (b1==p.ground.getGround() && b2.getUserData().toString().equals("ball") || b1.getUserData().toString().equals("ball") && b2==p.ground.getGround()) {
                // The ground test matches the ball by its user data string rather than by body
                // identity.
                if (GameVars.sound)
                    BasketBallShoot.gameSound.getSound("balldrop").play();
            } else {
                //the ball has hit the side wall for the current orientation
                Body checker = GameVars.left_orientation ?  p.ground.getleftWall() : p.ground.getrightWall();
                // checker is the left wall under left orientation and otherwise the right wall, so
                // only the wall on the active side plays a sound.
                if ((b1 == checker && b2.getUserData().toString().equals("ball")) || b1.getUserData().toString().equals("ball") && b2 ==checker) {
                    if (GameVars.sound)
                        BasketBallShoot.gameSound.getSound("balldrop").play();
                }
            }

        }
    }

    @Override
    public void endContact(Contact contact) {
        Body b1=contact.getFixtureA().getBody();
        Body b2=contact.getFixtureB().getBody();
        //everytime ball collides with ground clean it
        if (b1==p.ground.getGround() && b2==p.ball.getBallBody() || b1==p.ball.getBallBody() && b2 == p.ground.getGround()) {
            // Only the ball's first fixture gets the new filter; fireball false and colided true
            // then mark the shot as finished.
            p.ball.getBallBody().getFixtureList().get(0).setFilterData(filter);
            GameVars.fireball=false;
            Play.colided=true;
        }

        //same when the ball leaves the side wall for the current orientation
        Body checker= GameVars.left_orientation ?  p.ground.getleftWall() : p.ground.getrightWall();
        if ((b1 == checker && b2 == p.ball.getBallBody()) || b1 ==p.ball.getBallBody() && b2 == checker) {
            p.ball.getBallBody().getFixtureList().get(0).setFilterData(filter);
            GameVars.fireball=false;
            Play.colided=true;
        }

    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }
}
