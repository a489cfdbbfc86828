package ci.gameutils;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Shared static cameras. readyCam must run before any of them is used, or they are null.
 */
public class Cams {
    //Many Camera are used to for or classes to load required graphics and text

    public static OrthographicCamera box2dCam;
    public static OrthographicCamera pageCam;
    public static OrthographicCamera extraCam;

    /**
     * box2dCam spans 48 by 28 world units, and the other two span 800 by 480. One world unit is
     * therefore about 16.7 page units across (800/48) and 17.1 up (480/28).
     */
    public static void  readyCam(){
        //Setup View Port
        box2dCam=new OrthographicCamera();box2dCam.viewportWidth=GameVars.world_width;box2dCam.viewportHeight=GameVars.world_height;box2dCam.position.set(box2dCam.viewportWidth/2,
        box2dCam.viewportHeight/2,0);box2dCam.update();
        //Setup View Port
        pageCam=new OrthographicCamera();pageCam.viewportWidth=GameVars.page_width;pageCam.viewportHeight=GameVars.page_height;pageCam.position.set(pageCam.viewportWidth/2,
        pageCam.viewportHeight/2,0);pageCam.update();
        //Setup View Port
        extraCam=new OrthographicCamera();extraCam.viewportWidth=GameVars.page_width;extraCam.viewportHeight=GameVars.page_height;extraCam.position.set(400,240,0);extraCam.update();
    }
}
