/*
 * Loads every texture, animation, sprite, atlas and sound the game uses into public static fields,
 * and holds the shared game settings and counters that other classes read and change. initiate()
 * runs the private loaders in a fixed order and sets loaded only after the last one returns, so if
 * any loader throws, loaded stays false. init_splash() is separate and is not called by
 * initiate(). Texture and atlas constructors need the libGDX graphics context, so every loader
 * here must run after the application has started. The point grids are appended to final vectors,
 * so a second initiate() would add duplicate points and reload every texture.
 */
package ci.gameutils;

import ci.basketballshoot.BasketBallShoot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.Vector;

/**
 * Abstract with only static members, so it is used as a global namespace and never instantiated.
 */
public abstract class GameVars {
	
	//loading state and sound toggle
	public static boolean loaded,sound=true;
	
	//system vars
	public static final int page_width = 800, page_height = 480;
	
	//texture atlas
	public static TextureAtlas ballAtlas;
	
	// ball
	public static final float ball_radius = 1.2f, BOTTLE_WIDTH = 10,ball_size=2.4f;

	// world
	public static final float TIME_STEP = 1 / 60f, world_width = 48,
			world_height = 28;

	// world gravity
	public static final Vector2 world_gravity = new Vector2(0, -10f);

	/**
	 * Filled by calculatePoints with a grid of 7 rows (y 8 to 18.8) by 13 columns (x 15 to 36.6),
	 * 91 points in total.
	 */
	public static final Vector<Vector2> rightballPoints = new Vector<Vector2>();
	/**
	 * Filled by calculatePoints with 12 columns (x 11 to 29); the row count is five or six,
	 * because the accumulated float steps land close to the 19 bound.
	 */
	public static final Vector<Vector2> leftballPoints = new Vector<Vector2>();

	public static final float galaryBallX = 325, galaryBallY = 160;
	
	// game vars
	public static int  ballno = 1;
	public static Animation fireballAnimation;
	public static Sprite scoreboardSprite;
	public static float tragectory_actorCount = 3;
	public static int time_to_drag = 10;
	public static int no_of_ball_fired=0;
	public static short active_ball=1;
	public static boolean left_orientation=false,
			fireball = false,is_help=true;
	

	//Menu Screen vairables
	public static com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> pannelSprite,
			playButtonSprite;
	/**
	 * Each array holds four images, loaded from the numbered files spnl/t1..t4 and spnl/s1..s4.
	 */
	public static Image[] rltext = new Image[4], stext = new Image[4];
	/**
	 * Each ground array holds two full-page backgrounds, stretched to page_width by page_height
	 * when they are loaded.
	 */
	public static Sprite rightgroundImg[] = new Sprite[2],help_page,time_up, awesome,
			leftgroundImg[] = new Sprite[2], ballCombo[] = new Sprite[2],touchherebg;
	public static Texture title;
	// One dot texture for every ball's trajectory preview.
	public static Texture dot;
	public static Texture sound_knob, orientation_knob, close_buttton;
	public static Animation seleAnimation,setting_animation,moreGamesAnimation;
	
	/**
	 * Filled by loadScreenWordsPoints with 390 page-space points, all inside the 800 by 480 page.
	 */
	public static final Vector<Vector2> wordPoints = new Vector<Vector2>();

	public static Animation glow_animation,hoopFrontAnimation,hoopBackAnimation
			,leftHoopBackAnimation,leftHoopFrontAnimation,tapwaveamn;
	
	public static boolean gameOver=false;
	public static Sprite left_pole_sprite,right_pole_sprite,adds,addframe,gameOver_Sprite,
			gameover_tryButton,gameover_homebutton,gameover_leaderboard;
	public static int combo_count=0,bg_no=0;
	public static boolean clean=false;
	
	public static Sprite main_n_setting_bg;
	
	/**
	 * Each array is indexed by digit, so element d draws the digit d; every array must be filled
	 * before any number is drawn.
	 */
	public static Sprite []cheer_numbers=new Sprite[10],
							numbers=new Sprite[10],
							gameover_numbers=new Sprite[10];
	public static boolean warningsound=false;

	public static String defaultUrl = "", RateUrl = "";
	public static Sprite plusone,plustwo,sweet;
	
	public static Sprite []taphand=new Sprite[2];

	/**
	 * Later loaders do not depend on earlier ones, except that loaded is set last, so it only
	 * reads true once every resource exists.
	 */
	public static void initiate() {	
		
		calculatePoints();
		loadAnimation();
		loadScores();
		loadScreenWordsPoints();
		loadTexureAtlas();
		loadmainScreenResourses();
		loadPlaypageresources();
		loadCheersContent();
		load_newresources();
		load_gameoverRes();
		// Creates a new SoundContent and assigns it to BasketBallShoot.gameSound, replacing any
		// earlier instance.
		load_sound_n_bgm();
		loadAdds();
		loaded=true;
	}

	/**
	 * The help page is pinned to the page origin; time_up is left at the Sprite default position
	 * for the caller to place.
	 */
	private static void load_newresources() {
		help_page=new Sprite(new Texture(Gdx.files.internal("main/help_in.png"))); 	
		help_page.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		help_page.setPosition(0, 0);
		
		time_up=new Sprite(new Texture(Gdx.files.internal("main/timeup.png"))); 	
		time_up.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
	}

	private static void loadAdds() {
		adds=new Sprite(new Texture(Gdx.files.internal("ground/adds.jpg"))); 	
		adds.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		addframe=new Sprite(new Texture(Gdx.files.internal("ground/frame.png"))); 	
		addframe.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
	}

	/**
	 * Each texture gets linear filtering before it is wrapped in a Sprite, so the sprites scale
	 * smoothly.
	 */
	private static void load_gameoverRes() {
		Texture t=new Texture(Gdx.files.internal("gameover/gameover.png"));
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		gameOver_Sprite=new Sprite(t); 
		
		Texture title_temp=new Texture(Gdx.files.internal("gameover/overnumbers.png"));
		// Splits the sheet into 51 by 52 cells and takes row 0 as the digits 0 to 9, left to
		// right. The sheet must be at least 510 pixels wide, or r[0][i] goes out of bounds. All
		// ten sprites share one texture, so the filter call inside the loop sets the same texture
		// each time.
		TextureRegion r[][] = TextureRegion.split(title_temp,
				51, 52 );
		for (int i = 0; i < 10; i++) {
			gameover_numbers[i]=new Sprite(r[0][i]);
			gameover_numbers[i].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		}
		
		t=new Texture(Gdx.files.internal("gameover/retry_btn.png"));
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		gameover_tryButton=new Sprite(t); 
		
		t=new Texture(Gdx.files.internal("gameover/menu_btn.png"));
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		gameover_homebutton=new Sprite(t); 
		
		t=new Texture(Gdx.files.internal("gameover/global_btn.png"));
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		gameover_leaderboard=new Sprite(t); 
		
	}

	private static void loadPlaypageresources() {
		
		// In page pixels, right_pole_sprite (h/board.png) sits near the left edge at x=-20, and
		// left_pole_sprite sits near the right edge at x=674. Both are at y=290.
		right_pole_sprite=new Sprite(new Texture(Gdx.files.internal("h/board.png")));
		right_pole_sprite.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		right_pole_sprite.setPosition(-20, 290);
		
		left_pole_sprite=new Sprite(new Texture(Gdx.files.internal("h/lboard.png")));
		left_pole_sprite.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		left_pole_sprite.setPosition(674, 290);
		
		scoreboardSprite=new Sprite(new Texture(Gdx.files.internal("ground/scoreboard.png")));
		scoreboardSprite.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);

		taphand[0]=new Sprite(new Texture(Gdx.files.internal("hand/lefthand.png")));
		taphand[0].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		taphand[1]=new Sprite(new Texture(Gdx.files.internal("hand/righthand.png")));
		taphand[1].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		touchherebg=new Sprite(new Texture(Gdx.files.internal("hand/touchhere.png")));
		touchherebg.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		// No filter is set here, so the dot keeps the libGDX default nearest filtering.
		dot=new Texture(Gdx.files.internal("dot.png"));
		
	}
	
	/**
	 * Outer loops step y and inner loops step x by 1.8 world units. Points are added row by row
	 * from bottom to top, left to right, so index order follows that scan.
	 */
	private static void calculatePoints() {
		
		for (float i = 8; i < 19; i+=1.8f)
			for (float j = 15; j < 37; j+=1.8f)
				rightballPoints.add(new Vector2(j, i)); 
		
		for (float i = 10; i < 19; i+=1.8f)
			for (float j = 11; j < 31; j+=1.8f)
				leftballPoints.add(new Vector2(j, i)); 
	}

	/**
	 * Each sheet is split into equal cells and only row 0 is passed on, so every sheet is read as
	 * one horizontal strip. Pixels left over past the last whole cell are dropped by
	 * TextureRegion.split.
	 */
	private static void loadAnimation() {
		
		Texture temp=new Texture(Gdx.files.internal("ball/glowanimation.png"));
		temp.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		glow_animation=new Animation(TextureRegion.split(temp,
				86, 86)[0],.04f);
		
		temp=new Texture(Gdx.files.internal("h/f11.png"));
		temp.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		hoopFrontAnimation=new Animation(TextureRegion.split(temp,
				100, 100)[0],.04f);
		
		temp=new Texture(Gdx.files.internal("h/b11.png"));
		temp.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		hoopBackAnimation=new Animation(TextureRegion.split(temp,
				100, 100)[0],.04f);
		temp=new Texture(Gdx.files.internal("h/lb.png"));
		temp.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		leftHoopBackAnimation=new Animation(TextureRegion.split(temp,
				100, 100)[0],.04f);
		
		temp=new Texture(Gdx.files.internal("h/lf.png"));
		temp.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		leftHoopFrontAnimation=new Animation(TextureRegion.split(temp,
				100, 100)[0],.04f);
		
		temp=new Texture(Gdx.files.internal("hand/tap.png"));
		temp.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		tapwaveamn=new Animation(TextureRegion.split(temp,
				100, 100)[0],.04f);
		
		temp=new Texture(Gdx.files.internal("fff.png"));
		temp.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		// The fireball sheet uses 81 by 106 cells instead of the 100 by 100 cells used for the
		// hoops and the tap wave.
		fireballAnimation=new Animation(TextureRegion.split(temp,
				81, 106)[0],.05f);
		
	}

	/**
	 * The digit strip is split into 12 by 12 cells, so it must be at least 120 pixels wide for
	 * r[0][9] to exist.
	 */
	private static void loadScores() {
		Texture temp=new Texture(Gdx.files.internal("ground/score_numbers.png"));
		TextureRegion r[][] = TextureRegion.split(temp,
				12, 12 );
		for (int i = 0; i < 10; i++) {
			numbers[i]=new Sprite(r[0][i]);
			numbers[i].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		}
	}

	private static void loadCheersContent() {
		
		// Region names must match the pack entries exactly: "0" to "9" for digits, plus the combo
		// and word names. If a name is missing, createSprite returns null and the following
		// getTexture call throws.
		TextureAtlas temp=new TextureAtlas(Gdx.files.internal("cheers/cheer_content.pack"));
		for(int i=0;i<10;i++){
			cheer_numbers[i]=temp.createSprite(""+i);
			cheer_numbers[i].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		}			
		ballCombo[0]=temp.createSprite("combo1");
		ballCombo[0].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		ballCombo[1]=temp.createSprite("combo2");
		ballCombo[1].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		sweet=temp.createSprite("sweet");
		sweet.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		awesome=temp.createSprite("awesome");
		awesome.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		plusone=temp.createSprite("plusone");
		plusone.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		plustwo=temp.createSprite("plustwo");
		plustwo.getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
	}

	/**
	 * Rows run y = 100, 120, ... 340 (13 rows) and columns run x = 150, 160, ... 440 (30 columns),
	 * giving 13 × 30 = 390 points. Every step is a whole number, so the counts are exact.
	 */
	private static void loadScreenWordsPoints() {
		
		for (float i = 100; i < 350; i+=20)
			for (float j = 150; j < 450; j+=10)
				wordPoints.add(new Vector2(j, i)); 
		
		
	}

	private static void loadmainScreenResourses() {
		
		TextureAtlas temp=new TextureAtlas(Gdx.files.internal("main/playbtn.pack"));
		// Uses the libGDX Animation with 0.05 seconds per frame (20 frames per second). The frames
		// are every region in the pack, in pack order.
		playButtonSprite=new com.badlogic.gdx.graphics.g2d.Animation(.05f,
				temp.getRegions());
		
		Texture t=new Texture(Gdx.files.internal("main/setting.png"));
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		setting_animation=new Animation(TextureRegion.split(t, 102, 94)[0],.05f);
		
		t=new Texture(Gdx.files.internal("main/moregames.png"));
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		moreGamesAnimation=new Animation(TextureRegion.split(t, 107, 95)[0],.06666667f);
		
		title = new Texture(Gdx.files.internal("main/title1.png"));
		title.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		TextureRegion[] temp1 = new TextureRegion[10];
		
		// j runs one ahead of i because the panel frames are named 1.png to 10.png, while the
		// array index starts at 0.
		for(int i=0,j=1;i<10;i++,j++){
			temp1[i]=new TextureRegion(new Texture(Gdx.files.internal(
					"spnl/"+j+".png")));
			temp1[i].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		}
		// The ten frames come from ten separate textures instead of one atlas, and play at 0.05
		// seconds per frame.
		pannelSprite=new com.badlogic.gdx.graphics.g2d.Animation(.05f,temp1);
		
		for(int i=0,j=1;i<4;i++,j++){
			Texture temp2=new Texture(Gdx.files.internal("spnl/t"+j+".png"));
			temp2.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			rltext[i]=new Image(temp2);
		}
		
		for(int i=0,j=1;i<4;i++,j++){
			Texture temp2=new Texture(Gdx.files.internal("spnl/s"+j+".png"));
			temp2.setFilter(TextureFilter.Linear,TextureFilter.Linear);
			stext[i]=new Image(temp2);
		}
		
		Texture temp2=new Texture(Gdx.files.internal("spnl/gal_selection.png"));
		temp2.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		seleAnimation=new Animation(TextureRegion.split(temp2, 127, 128)[0],.06666667f);
		
		//orientation knob
		orientation_knob=new Texture(Gdx.files.internal("spnl/o1.png"));
		orientation_knob.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		//sound knob
		sound_knob=new Texture(Gdx.files.internal("spnl/sd1.png"));
		sound_knob.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		//back button
		close_buttton=new Texture(Gdx.files.internal("spnl/close.png"));
		close_buttton.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		//groundSprites
		rightgroundImg[0]=new Sprite(new Texture(Gdx.files.internal("ground/bg1.png")));
		// setBounds stretches each background to the whole 800 by 480 page, whatever the image's
		// own size.
		rightgroundImg[0].setBounds(0, 0, page_width, page_height);
		rightgroundImg[0].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		rightgroundImg[1]=new Sprite(new Texture(Gdx.files.internal("ground/bg2.jpg")));
		rightgroundImg[1].setBounds(0, 0, page_width, page_height);
		rightgroundImg[1].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		leftgroundImg[0]=new Sprite(new Texture(Gdx.files.internal("ground/lbg1.png")));
		leftgroundImg[0].setBounds(0, 0, page_width, page_height);
		leftgroundImg[0].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
		leftgroundImg[1]=new Sprite(new Texture(Gdx.files.internal("ground/lbg2.jpg")));
		leftgroundImg[1].setBounds(0, 0, page_width, page_height);
		leftgroundImg[1].getTexture().setFilter(TextureFilter.Linear,TextureFilter.Linear);
		
	}

	/**
	 * Holds the ball regions for other classes to look up by name; it is kept whole rather than
	 * split into sprites here.
	 */
	private static void loadTexureAtlas() {
		ballAtlas = new TextureAtlas(
				Gdx.files.internal("ball/ball.pack"));
	}

	/**
	 * Loads only the shared menu and settings background, pinned at the page origin. Being outside
	 * initiate(), it can run first so a background is ready before the full load.
	 */
	public static void init_splash() {
		Texture t=new Texture(Gdx.files.internal("main/bg.jpg"));
		t.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		main_n_setting_bg=new Sprite(t);
		main_n_setting_bg.setPosition(0, 0);
	}

	/**
	 * getMusic("bgm") must come after loadMusic registers that key. The string keys given here are
	 * the names used to fetch each sound later.
	 */
	private static void load_sound_n_bgm() {
			
		BasketBallShoot.gameSound=new SoundContent();
		BasketBallShoot.gameSound.loadMusic("sounds/bgmusic.ogg","bgm");
		BasketBallShoot.gameSound.getMusic("bgm").setLooping(true);
		
		BasketBallShoot.gameSound.loadSound("sounds/balldrop.ogg","balldrop");
		BasketBallShoot.gameSound.loadSound("sounds/cheer.ogg","cheer");
		BasketBallShoot.gameSound.loadSound("sounds/whistle.ogg","whistle");
		BasketBallShoot.gameSound.loadSound("sounds/warning.ogg","warning");
		
	}
	
}
