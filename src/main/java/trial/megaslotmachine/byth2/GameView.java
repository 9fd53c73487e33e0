/*
 * Runs a three-reel slot machine with a bonus prize wheel on an OpenGL surface, and keeps the
 * player's credit, total bet and total winnings in a small text file. onCreate reads the screen
 * size, builds GameUI, loads the saved score and shows the GL view. GameUI's onTouchEvent turns
 * taps into changes of shared flags, such as starting a spin, changing the bet or spinning the
 * wheel. The inner SlotMachineMoveReelSpin then advances the game from those flags inside its
 * per-frame draw: it ticks the 30 ms and 100 ms counters, animates and stops the reels, runs
 * check_won once the third reel has settled, and drives the wheel through setup_spinwheel. Every
 * credit change is saved with write_my_score, which re-reads the file so displayable stays in
 * step, and label text is pushed through mHandler.
 */
package trial.megaslotmachine.byth2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import mobilebyth2.game.opengl.OpenGLActivity;
import mobilebyth2.game.opengl.OpenGLFont;
import mobilebyth2.game.opengl.OpenGLObject;
import mobilebyth2.game.opengl.OpenGLRotatingSprite;
import mobilebyth2.game.opengl.OpenGLSprite;
import mobilebyth2.game.opengl.OpenGLSpriteLayout;
import mobilebyth2.game.opengl.OpenGLString;
import mobilebyth2.game.opengl.OpenGLUI;
import mobilebyth2.game.opengl.OpenGLVector;

/**
 * Holds all game state as plain fields of the activity, shared by the inner GameUI, RotateTheWheel
 * and SlotMachineMoveReelSpin classes and read and written from touch handling, per-frame drawing
 * and posted Runnables.
 */
public class GameView extends OpenGLActivity {

		/**
		 * Keys passed to SoundManager; ini_sound binds each one to a raw resource, and SOUND_SPIN,
		 * SOUND_SPIN1 and SOUND_SPIN2 are the background tracks chosen by song_select 1, 2 and 3.
		 */
		public static final int SOUND_SPIN = 1;
		public static final int SOUND_BET = 2;
		public static final int SOUND_PAY = 3;
		public static final int SOUND_TICK =4 ;
		public static final int SOUND_GOTWHEEL =5 ;
		public static final int SOUND_HIT =6 ;
		public static final int SOUND_SPIN1 =7 ;
		public static final int SOUND_SPIN2 =8 ;
		private SoundManager mSoundManager;
		GameUI mTheGame;
		/**
		 * Counts 30 ms ticks since the last spin press; the win check in draw waits until it
		 * passes spinDoneTime + 10.
		 */
		private int spin_delay30mSec;
		/**
		 * Current wheel angle in degrees, kept from 0 to 360; RotateTheWheel copies it into
		 * mRotation every step and Check_winning maps it to a payout.
		 */
		private float degree;
		
		/**
		 * Directory holding myscore.txt, the only file read or written here.
		 */
		File DataPath = new File("/data/data/trial.megaslotmachine.byth2/files/");
		private int swidth = 0;
		private int sheight = 0;
		/**
		 * Counts 100 ms ticks since the last spin press; each reel keeps spinning until this
		 * reaches its own limit of 15, 23 or 30.
		 */
		private int time_100mSec;
		private int time_30mSec;
		private long fps = System.currentTimeMillis();
		public final Handler mHandler = new Handler();

		private boolean display = true;

		/**
		 * Slide direction of the payline panel in moveTo: true grows move_delta, shifting the
		 * panel left by up to swidth, and false shrinks it back.
		 */
		private boolean move_right = true;
		private int total_bet,total_win;
		/**
		 * Set by check_won when the reels show a wheel trigger; while it is true the reel buttons
		 * are ignored and only the wheel button responds, and it is cleared when the wheel pays.
		 */
		private boolean got_wheel = false;
		

/**
 * Step counter for the wheel: setup_spinwheel starts it at 10 and adds one per wheel step, and the
 * free turn ends at wheelRandom * 10 + 250.
 */
private int wheel_speed;


		private boolean spin1 = false;
		private boolean spin2 = false;
		private boolean spin3 = false;
		/**
		 * Stop values of the three reels, each from 1 to 15; a stopped reel is drawn at y = (value
		 * + 1) * (delta_y / 2), and image_translate maps the value to a symbol. The start value 12
		 * is 3X.
		 */
		private int random1 = 12 ;
		private int random2 = 12 ;
		private int random3 = 12 ;
		/**
		 * Drawn from 1 to 20 for each wheel spin; every unit adds 10 steps to the free turn, which
		 * changes where the wheel comes to rest.
		 */
		private int wheelRandom = 1;
		

		private boolean gameStart = false;
		private int wheeltime_30mSec;


private boolean reeldone = false;
		/**
		 * Frame counter: draw adds one each frame, spin presses and set_reel3 reset it, and the
		 * win check needs it above 10.
		 */
		private int hold = 0;
		private int spinDoneTime = 0;
		/**
		 * True while the reels move or the result has not yet been checked; the game buttons, the
		 * wheel button included, all need it false.
		 */
		private boolean reel_busy = true;
		/**
		 * True until the opening reel animation ends or the first spin press; during it draw keeps
		 * the reels still and grows delta_y.
		 */
		private boolean first_time = true;
		private boolean displayrefresh = false;
		private boolean spin_wheel = false;
		private boolean play_sound1 = false;
		/**
		 * Lets check_won pay only once per result; cleared by each spin press and by the wheel
		 * button.
		 */
		private boolean checkwondone = false;
		private boolean volumebutton = false;
		private int winner;
		private boolean check_winning = false;
		private boolean  wheel_hold = false;
		private int count = 0;
		private String statistics_data;
		private String statistics_data_read;
		/**
		 * total_credit brought by check_displayable to at most 100000000 for the LCD labels.
		 */
		private int displayable = 0;
		/**
		 * Extra 30 ms ticks that must pass between wheel steps; raising it slows the wheel near
		 * the end of its turn.
		 */
		private int reduceSpeed = 0;
		/**
		 * Stake per spin: 100, 200 or 300, cycled by the bet button; reel payouts in check_won are
		 * scaled by bet / 100 and wheel payouts by bet.
		 */
		private int bet = 100;
		private int song_select = 1;
		private boolean wheel_busy = false;
		/**
		 * False until the first setup_spinwheel call of a wheel spin, which then resets speed,
		 * angle and step size and sets it true.
		 */
		private boolean startWheel_timer = false;
		/**
		 * When true the payline panel moves up and, once it has slid fully back, the statistics
		 * text is shown.
		 */
		private boolean bank_select = false;
		/**
		 * Set once total_bet passes 5000; from then on draw shows only the evaluation image and
		 * only the bottom-centre tap does anything besides the direction toggle.
		 */
		private boolean expired = false;

		private int total_credit = 1000; // starting credit
		
	@Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        // Must run before content is added; setContentView comes last here.
	        requestWindowFeature(Window.FEATURE_NO_TITLE) ;
	        Display d = getWindowManager().getDefaultDisplay();

	        
	        // Screen size is read before GameUI is built because the GameUI constructor and its
	        // inner objects size and place every sprite and label from swidth and sheight.
	        swidth = d.getWidth();
	        
	        sheight = d.getHeight(); 
	        
	        
	        
	        mTheGame = new GameUI(this);
	        this.setUI(mTheGame);
	        
	        // read_my_score catches only IOException. A file in the old one-number format makes
	        // scores[2] throw ArrayIndexOutOfBoundsException, and an empty file makes the split
	        // throw NullPointerException, so both fall through to read_myold_score. A missing file
	        // is an IOException inside read_my_score and leaves the defaults: 1000 credit, zero
	        // bet and zero win.
	        try  { read_my_score(); }
	        catch (Exception e) {read_myold_score();};
	        
	        
			Toast.makeText(this, "Loading.. Please wait !",  Toast.LENGTH_LONG).show();
			
			FrameLayout rootLayout = new FrameLayout (this);
		
		
			// mGLSurfaceView comes from OpenGLActivity; wrapped in a FrameLayout, it becomes the
			// activity's content view.
			rootLayout.addView (mGLSurfaceView);
			
			setContentView (rootLayout);
			
			};

	

	

	private void write_my_score() {
		// saves total bet ; total win ; total credit to the score file
		statistics_data = String.format("%d ; %d ; %d ",total_bet,total_win,total_credit);
 try {
File file = new File(DataPath, "myscore.txt");
    		// Opened without append mode, so the whole file is replaced by the one line on each
    		// save.
    		FileOutputStream fOut = new FileOutputStream(file);
    		
    		fOut.write(statistics_data.getBytes());
    		fOut.flush();
    		fOut.close();
}
 catch(IOException e){}

 // Reading back runs check_displayable, so every saved credit change also updates the value the
 // labels show.
 read_my_score();
		}
	

	

	// older score files hold only the credit
	private void read_myold_score() {
	
	 try {

			File file = new File(DataPath, "myscore.txt");
			FileInputStream fIn = new FileInputStream(file);
	    	InputStreamReader ir = new InputStreamReader(fIn);
			
			BufferedReader myReader = new BufferedReader(ir); 
			
			
			// Only the first line is read; null from an empty file leaves total_credit unchanged,
			// and text that is not a number throws NumberFormatException, which this catch does
			// not handle.
			String aBuffer = myReader.readLine();
			
			
			fIn.close();
			
			if (aBuffer != null) total_credit = Integer.parseInt( aBuffer.trim() );
			
			

	    }
	    catch(IOException e){}
 // Runs even when the read failed, so displayable matches total_credit after loading.
 check_displayable();
	
	}
	private void read_my_score() {
		
		
		 try {
        
		File file = new File(DataPath, "myscore.txt");
		FileInputStream fIn = new FileInputStream(file);
    	InputStreamReader ir = new InputStreamReader(fIn);
		
		BufferedReader myReader = new BufferedReader(ir); 
		
		
		statistics_data_read = myReader.readLine();
		fIn.close();
		
		
		// Example: "300 ; 500 ; 1200 " splits into "300 ", " 500 " and " 1200 "; after trimming,
		// index 2 is the credit 1200, index 0 the bet 300 and index 1 the win 500.
		String[] scores = statistics_data_read.split(";");
		
		
		
		// Credit is parsed first, so when index 2 is missing the exception leaves before any of
		// the three fields changes.
		total_credit = Integer.parseInt( scores[2].trim() );
		total_bet = Integer.parseInt( scores[0].trim() );
		total_win = Integer.parseInt( scores[1].trim() );
     

    }
    catch(IOException e){}
	 
	check_displayable();	
	}
	
	// reduce the credit to a value the display can show
	private void check_displayable() {
		int temp = total_credit;
		// Subtracts 100000000 while temp is above it, so larger values come down into 1 to
		// 100000000: 250000000 becomes 150000000 and then 50000000. Exactly 100000000 is kept, and
		// zero or negative credit passes through unchanged.
		while  (temp > 100000000) { temp = temp - 100000000; }
		while (temp > 1000000000)    { temp = temp -1000000000;}
		while  (temp > 1000000000) { temp = temp -1000000000;}
		while  (temp > 1000000000) { temp = temp -1000000000;}
		while  (temp > 1000000000) { temp = temp -1000000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		while  (temp > 100000000) { temp = temp -100000000;}
		
		displayable = temp;
		

	}


	
	/**
	 * Owns the sprite layouts, the font labels, the sound setup and touch input; its step hands
	 * control to the reel object's moveTo each frame, while the reel object's draw runs the rest
	 * of the game.
	 */
	public class GameUI extends OpenGLUI {
		private static final float sSightSpeed = 5;

		private boolean showPayline = true;

		float last_xpos = 0;

		private OpenGLObject ogDashboard;

		private OpenGLString strStatistic;

		private OpenGLString strInfoText;

		private OpenGLString strWinnerPay;
		
		private OpenGLString strTotalCredit;

		private OpenGLString strGeneric;


		private OpenGLString strBet;


		long mStartTime;

		boolean showFPS ;

		long mFrames;

		long mLastTime;

		private boolean read_done = false;

		final long mSkipTime = 5000L;

		private OpenGLVector mAim;


		/**
		 * Used only by the volume buttons, which raise or lower STREAM_MUSIC and show the system
		 * volume UI.
		 */
		AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		public SlotMachineMoveReelSpin mSlotMachineMoveReelSpin;
		private boolean initialize = false;

		/**
		 * Public so that SlotMachineMoveReelSpin can build its sprites from them through mGame.
		 */
		public OpenGLSpriteLayout paylineLayout;
		public OpenGLSpriteLayout TheWheelLayout;
		public OpenGLSpriteLayout wheelholderLayout;
		public OpenGLSpriteLayout slot_reelLayout;
		public OpenGLSpriteLayout volume_button_Layout;
		public OpenGLSpriteLayout slotskin_Layout;
		public OpenGLSpriteLayout slotskinoff_Layout;
		public OpenGLSpriteLayout wheelbutton_Layout;
		public OpenGLSpriteLayout evaluation_Layout;
		
		/**
		 * Horizontal slide of the payline panel in pixels, changed by 10 per frame in moveTo.
		 */
		private float move_delta = 0;

		 /**
		  * Time of the last tick of the 100 ms and 30 ms counters, first set when GameUI is built.
		  */
		 private long currentTime100;
		 private long currentTime ;

		public GameUI(OpenGLActivity activity) {
			super(activity);

			showFPS = true;

			currentTime100 = System.currentTimeMillis();

			currentTime  = System.currentTimeMillis();

			

			// Every layout takes its first two values from swidth and sheight, so the art follows
			// the screen size read in onCreate.
			paylineLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth *2 , sheight + sheight /2, R.drawable.payline1, 0, 0, 1024, 1024);

			wheelholderLayout =  new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth + swidth /10 , swidth + swidth /10 , R.drawable.wheel_frame, 0, 0, 512, 512);

			slot_reelLayout =  new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth / 5 + swidth / 18  , sheight + sheight/5 , R.drawable.reel, 0, 0, 128, 1024);

			volume_button_Layout =  new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth / 6 , sheight /4, R.drawable.volume_button, 0, 0, 51, 128);
			
			slotskin_Layout =  new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth + swidth /35 , sheight + sheight/100, R.drawable.game_skin, 0, 0, 615, 1024);
			
			slotskinoff_Layout =  new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth + swidth /35 , sheight + sheight/100, R.drawable.game_skin_off, 0, 0, 615, 1024);
			
			wheelbutton_Layout =  new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth / 6, swidth / 6, R.drawable.wheelbutton, 0, 0, 64, 64);
			
			evaluation_Layout =  new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth + swidth /35 , sheight + sheight/100, R.drawable.evaluation, 0, 0, 615, 1024);

			// Must come after every layout above, because the SlotMachineMoveReelSpin constructor
			// builds its sprites from them.
			mSlotMachineMoveReelSpin = (SlotMachineMoveReelSpin) addObject(new SlotMachineMoveReelSpin(this));
			

			// By now the SlotMachineMoveReelSpin constructor has already assigned TheWheelLayout
			// and handed that layout to the wheel sprite, so this assignment changes only the
			// field.
			TheWheelLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth / 3 + swidth / 7 + swidth/50, swidth / 3 + swidth / 7  + swidth/50, R.drawable.wheel1, 0, 0, 512, 512);

						
			
			ini_sound() ;// initialize the sound 

			ogDashboard = addObject(new OpenGLObject());

			// The LCD font from lcd.ttf serves the credit, win, bet and info labels; the font from
			// ITCKRIST.TTF serves strGeneric and the statistics text.
			OpenGLFont fontLCD = new OpenGLFont(mActivity.mGLSurfaceView, swidth / 16,
				
				Typeface.createFromAsset(mActivity.getAssets(), "lcd.ttf"), 222,0, 2,255,0,0,255);
				
				// Credit, win and bet labels share one row near the bottom, at sheight - sheight/5
				// + sheight/34, at different x positions.
				strTotalCredit = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontLCD, "", swidth / 2 + swidth / 4 + swidth / 70 , sheight - sheight / 5 + sheight / 34, 2));
				
				
				strWinnerPay = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontLCD, "", swidth / 3 + swidth / 8  - swidth / 100 , sheight - sheight / 5 + sheight / 34, 2));
				
				
				strBet = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontLCD, "", swidth - swidth / 17 , sheight - sheight / 5 + sheight / 34, 2));
			

	        OpenGLFont fontGreen = new OpenGLFont(mActivity.mGLSurfaceView, swidth / 20,
	        	Typeface.createFromAsset(mActivity.getAssets(), "ITCKRIST.TTF"),
	         	222,  0, 2, 0,250, 154,255);
	        strGeneric = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontGreen, "", swidth / 50 , sheight / 20, 0));

	      
			strInfoText = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontLCD, "", swidth/2, sheight/2 - sheight/48, 1));

			strStatistic = (OpenGLString) ogDashboard.addObject(new OpenGLString(fontGreen, "", swidth / 6 , sheight / 5 + sheight / 30, 0));

			mAim = new OpenGLVector();
			

		}

		@Override
		public void onActivate() {
			super.onActivate();


		}

		private void ini_sound() {
			
			// Needs the activity's base context; the SOUND_ constants become the keys for every
			// later playSound and stopSound call.
			mSoundManager = new SoundManager();			
			mSoundManager.initSounds(getBaseContext());
			  // Load the sounds
			mSoundManager.addSound(SOUND_SPIN, R.raw.spin);
			mSoundManager.addSound(SOUND_BET, R.raw.bet);
			mSoundManager.addSound(SOUND_PAY, R.raw.win);
			mSoundManager.addSound(SOUND_TICK,R.raw.ticks);
			mSoundManager.addSound(SOUND_GOTWHEEL,R.raw.gotwheel);
			mSoundManager.addSound(SOUND_HIT,R.raw.hit1);
			mSoundManager.addSound(SOUND_SPIN1,R.raw.music1);
			mSoundManager.addSound(SOUND_SPIN2,R.raw.song1);
		}
		
		

		@Override
		public void step(float secondsElapsed) {
			super.step(secondsElapsed);
			
			// Runs on every step, apart from draw, and only positions the payline panel and the
			// wheel holder.
			mSlotMachineMoveReelSpin.moveTo(mAim);

		}

	

		/**
		 * Handles only ACTION_DOWN and ACTION_MOVE and always returns true. A press is tested
		 * against each button region in turn; the game buttons need got_wheel false and reel_busy
		 * false, so during a spin or while a wheel is pending only the wheel button, the direction
		 * toggle and the bottom-centre tap after expiry can react.
		 */
		@Override
		public boolean onTouchEvent(final MotionEvent event) {

			// Blocks the thread handling the touch for 10 ms before any test runs.
			try { Thread.sleep(10);
			} catch (InterruptedException e) {  }

			
			float xpos = event.getX();
			float ypos = event.getY();
			
			if (event.getAction() ==MotionEvent.ACTION_DOWN ) {
				

				
				last_xpos = event.getX();
				
				
				display = true;
				// Any press in the top third flips the payline slide direction, whatever else it
				// also hits.
				if (ypos < sheight / 3 ) {
					if (move_right == true) {
						move_right = false;
					} else {
						move_right = true;
								
							}
					 
				};
				
				// Only after expiry: a bottom-centre tap, in the middle third of the width and the
				// lower fifth of the height, opens a market: search through ACTION_VIEW.
				if (expired == true) {

				
					if (xpos > swidth / 3  && xpos <  swidth - swidth / 3 && ypos > sheight - sheight / 5) {
						mSoundManager.playSound(SOUND_TICK);
						Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "market://search?q=example_publisher" ) );
			     	   startActivityForResult( browse, 0 );
				
					    xpos = -1000; // stop impact  to other 
				}};
				
				// spin the wheel
				if (spin_wheel == false && got_wheel == true &&reel_busy == false) {
					// Wheel button region: left fifth of the width, between 3/4 and 4/5 of the
					// height. Clearing startWheel_timer makes setup_spinwheel start afresh, and
					// its start value of 10 replaces the speed of 30 set here.
					if (xpos < swidth / 5 && ypos < sheight - sheight / 5 && ypos > sheight - sheight /4 ) { 
						checkwondone = false;
						spin_wheel = true;
						startWheel_timer = false;
						// A new wheelRandom for each wheel spin decides how many steps the wheel
						// turns freely.
						wheelRandom = getRandomInt(1,20);
						wheeltime_30mSec = 0;
						wheel_speed = 30; // starting speed..
						reduceSpeed = 0;
						xpos = -1000;
						
						
					} 
				} ;
				
				// volume up
				if (volumebutton == true && got_wheel == false && reel_busy == false) {
					// Volume up, close and down sit in the left strip from swidth/20 to swidth/6
					// while the volume panel is open, stacked by height: up from 0.55 to 0.6 of
					// sheight, close from 0.6 to about 0.667, down from 0.7 to 0.75.
					if (xpos > swidth / 20 && xpos < swidth / 6 && ypos > sheight / 2 + sheight / 20 && ypos <sheight /2 + sheight / 10) { 
						mSoundManager.playSound(SOUND_TICK);
						 audio.adjustStreamVolume(
							      AudioManager.STREAM_MUSIC,
							      AudioManager.ADJUST_RAISE,
							      AudioManager.FLAG_SHOW_UI); 
						 
						 
						 xpos = -1000; // stop impact  to other 
						
					} ;};
					
					
					// volume down
					if (volumebutton == true && got_wheel == false && reel_busy == false) {
						if (xpos > swidth / 20 && xpos < swidth / 6 && ypos > sheight / 2 + sheight / 5 && ypos <sheight /2 + sheight / 5 + sheight/20) { 
							mSoundManager.playSound(SOUND_TICK);
							 audio.adjustStreamVolume(
								      AudioManager.STREAM_MUSIC,
								      AudioManager.ADJUST_LOWER,
								      AudioManager.FLAG_SHOW_UI); 
							 
							 
							 xpos = -1000; // stop impact  to other 
							
						} ;};

					// close the volume buttons
					if (volumebutton == true && got_wheel == false && reel_busy == false) {
						if (xpos > swidth / 20 && xpos < swidth / 6 && ypos > sheight / 2 + sheight / 10 && ypos <sheight /2 + sheight / 6 ) { 
							mSoundManager.playSound(SOUND_TICK);
							volumebutton = false ;
								xpos = -1000; // stop impact  to other 
							
						} ;};
					
					
					// next song
					if (got_wheel == false && reel_busy == false) {
						// Right tenth of the width, middle band: advances song_select 1, 2, 3 and
						// back to 1, stopping the previous track and starting the next.
						if (xpos > swidth - swidth / 10 && ypos > sheight / 2 - sheight /30 && ypos < sheight /2 + sheight /30 ) { 
							// music select..
							song_select ++;
							if (song_select > 3) {
								song_select = 1;
							}
							
							// Only the track playing before is stopped: moving to 1 stops
							// SOUND_SPIN2, to 2 stops SOUND_SPIN, to 3 stops SOUND_SPIN1.
							if (song_select == 1) {
								mSoundManager.stopSound(SOUND_SPIN2);
								mSoundManager.playSound(SOUND_SPIN);	
							}
							if (song_select == 2) {
								mSoundManager.stopSound(SOUND_SPIN);
								mSoundManager.playSound(SOUND_SPIN1);
							}
							if (song_select == 3) {
								mSoundManager.stopSound(SOUND_SPIN1);
								mSoundManager.playSound(SOUND_SPIN2);
							}
								
							
							xpos = -1000; // stop impact  to other 
							
						} ;};
												
					// volume button
					if (got_wheel == false && reel_busy == false) { 
						// Left tenth of the width, middle band: opens the volume panel that the
						// three handlers above serve.
						if (xpos > 0 && xpos < swidth / 10 && ypos > sheight / 2 - sheight /30 && ypos < sheight /2 + sheight /30 ) { 
							volumebutton = true ;
							mSoundManager.playSound(SOUND_TICK);
							xpos = -1000; // stop impact  to other 
							
						} };
					
					// left spin button
					
					if (got_wheel == false && reel_busy == false) {
						// Left spin: bottom ninth of the height, left fifth of the width. It stops
						// all background tracks, clears every wheel and win flag, draws new reel
						// stops, restarts the reel clocks, takes the bet from the credit, saves
						// the score and starts the chosen track again.
						if (xpos < swidth / 5  && ypos > sheight - sheight / 9 ) { 
							volumebutton = false; ; // selection move to play. cancel volume button
							bank_select = false; // and cancel bank own too
							mSoundManager.stopSound(SOUND_SPIN2);
							mSoundManager.stopSound(SOUND_SPIN);
							mSoundManager.stopSound(SOUND_SPIN1);
							spin_wheel = false;
							play_sound1 = false;
							
							wheel_busy = false;
							got_wheel = false;
							hold = 0;
							// random1 and random3 can land on any value from 1 to 15; random2's 13
							// becomes 14, so the middle reel shows WHEELX only on 15.
							random1 = getRandomInt(1, 15);
							checkwondone = false;
							winner = 0;
							check_winning = false;
							if (song_select == 1) {
								mSoundManager.playSound(SOUND_SPIN);	
							}
							if (song_select == 2) {
								mSoundManager.playSound(SOUND_SPIN1);
							}
							if (song_select == 3) {
								mSoundManager.playSound(SOUND_SPIN2);
							}
							
							random2 = getRandomInt(1, 15);
							if (random2 == 13) {random2 = 14;}
							
							wheel_hold = false;
		
							spin1 = true;
							spin2 = true;
							spin3 = true;
							// Resetting time_100mSec starts the reel clocks: reels 1, 2 and 3 stop
							// once it reaches 15, 23 and 30.
							time_30mSec = 0;
							time_100mSec = 0;
							spin_delay30mSec = 0;
							spinDoneTime = 0;
							reduceSpeed = 1;
							count ++;
							reel_busy = true;
							// Example: 1000 credit and bet 200 leave 800 credit and add 200 to
							// total_bet before the file is written.
							total_credit = total_credit - bet;
							total_bet = total_bet+ bet;
							write_my_score();
							if (first_time == true) {
								first_time = false;
								
								
							} 
							
								random3 = getRandomInt(1, 15);
							
							
							xpos = -1000; // stop impact  to other
							read_my_score();
							// The Runnable reads winner, displayable and bet when mHandler runs
							// it, on the thread the activity was created on.
							mHandler.post(new Runnable() { public void run() {
								strWinnerPay.set(winner+"");
								strTotalCredit.set(displayable+"");
								strBet.set(bet+"");
								strInfoText.set("Please wait !!");
								}});
								
						} ;};

						// right spin button
						if (got_wheel == false && reel_busy == false) {
							// Right spin: right fifth of the width, bottom ninth of the height; it
							// repeats the left spin's steps.
							if (xpos > swidth - swidth / 5  && ypos > sheight - sheight / 9 ) { 
								volumebutton = false; ; // selection move to play. cancel volume button
								bank_select = false;
								
								mSoundManager.stopSound(SOUND_SPIN2);
								mSoundManager.stopSound(SOUND_SPIN);
								mSoundManager.stopSound(SOUND_SPIN1);
								hold = 0;
								spin_wheel = false;
								play_sound1 = false;
								wheel_busy = false;
								got_wheel = false;
								random1 = getRandomInt(1, 15);
								random2 = getRandomInt(1, 15);
								if (random2 == 13) {random2 = 14;}
								random3 = getRandomInt(1, 15);
								checkwondone = false;
								winner = 0;
								check_winning = false;
								if (song_select == 1) {
									mSoundManager.playSound(SOUND_SPIN);	
								}
								if (song_select == 2) {
									mSoundManager.playSound(SOUND_SPIN1);
								}
								if (song_select == 3) {
									mSoundManager.playSound(SOUND_SPIN2);
								}
								
								wheel_hold = false;
								spin1 = true;
								spin2 = true;
								spin3 = true;
								time_30mSec = 0;
								time_100mSec = 0;
								spin_delay30mSec = 0;
								spinDoneTime = 0;
								reduceSpeed = 1;
								count ++;
								reel_busy = true;
								total_credit = total_credit - bet;
								total_bet = total_bet + bet; 
								write_my_score();
								if (first_time == true) {
									first_time = false;
									
								} 
								read_my_score();
								xpos = -1000; // stop impact  to other 
								mHandler.post(new Runnable() { public void run() {
									strWinnerPay.set(winner+"");
									strTotalCredit.set(displayable+"");
									strBet.set(bet+"");
									strInfoText.set("Please wait !!");
									}});
									
							}} ;;
							
							////// select bank size
							if (got_wheel == false && reel_busy == false) {
							// Bank button: bottom ninth, x between swidth/4 and swidth/2. Toggling
							// bank_select also sets move_right to the opposite value, so opening
							// the bank slides the panel back and closing it slides it away.
							if (xpos> swidth / 4 && xpos < swidth /2  && xpos < swidth-swidth/4  && ypos > sheight-sheight / 9) {
								mSoundManager.playSound(SOUND_TICK);
								if (bank_select == true) {bank_select = false;move_right = true;}
								else { 
									bank_select = true; 
									move_right = false;
									}
								
								xpos = -1000; // stop impact  to other 
								
							} ; } ;
							
							
							
							// change bet amount
							if (got_wheel == false && reel_busy == false) {
							// Bet button: bottom ninth, x between swidth/2 and 3/4 of swidth; the
							// stake cycles 100, 200, 300 and back to 100.
							if (xpos> swidth / 2 && xpos < swidth-swidth/4  && ypos > sheight-sheight / 9) {
								mSoundManager.playSound(SOUND_BET);
								bet = bet + 100;
								if (bet > 300) {bet = 100; } ;
								mHandler.post(new Runnable() { public void run() {
									strBet.set(bet+"");
									}});
								
							} ; } ;
				
			} else if (event.getAction() == MotionEvent.ACTION_MOVE ) {
				
				// dragging in the upper area sets the scroll direction
				
				if (ypos < sheight /2 - sheight /10 ) {
				// Compares with the x of the last press, not of the previous move event, so the
				// direction follows which side of the press point the finger is on.
				if (last_xpos > xpos) {move_right = true;} ;
				if (last_xpos < xpos) {move_right = false;} ;
				} 
			}
			return true;
		}

		



		private final Random randomizer = new Random();

		/**
		 * Returns a value from min to max inclusive; (1, 15) gives nextInt(15) + 1, from 1 to 15.
		 * Every call draws from the one randomizer, seeded once.
		 */
		public int getRandomInt(int min, int max) {

			return randomizer.nextInt(max - min + 1) + min;
		}


		/**
		 * Sets mDie on every child of the reel object from index 1 up; index 0, the payline
		 * sprite, is left as it is.
		 */
		@Override
		public void onDeactivate() {
			int s;
			for (s = 1; s < mSlotMachineMoveReelSpin.count(); s++)
				mSlotMachineMoveReelSpin.childAt(s).mDie = true;
			super.onDeactivate();
		}

		
		/**
		 * Counts frames and, once at least 5000 ms have passed since mLastTime, stores frames per
		 * whole second in fps: 300 frames over 5200 ms gives 300 / 5 = 60. mLastTime starts at 0,
		 * so the first call takes the else branch and stores 1 / (now / 1000), which is 0; the
		 * divisor is never below 5.
		 */
		public void GetFPS() {
			if (showFPS) {
				long ticks = System.currentTimeMillis();
				if (ticks - mLastTime < 5000) {
					mFrames++;
				} else {
				
					mFrames++;
					 
					 
					fps = mFrames / ((ticks - mLastTime) / 1000); 
					
					
					mFrames = 0;
				
		
					mLastTime = ticks;
		
					
				}
			}
		}

		/**
		 * Wheel sprite, added to mGLSurfaceView rather than to the reel object.
		 */
		private class RotateTheWheel extends OpenGLRotatingSprite {

			public RotateTheWheel(int x, int y, OpenGLSpriteLayout tx) {
				super(x, y, tx);

			
			}
		
			
			@Override
			public void step(float secondsElapsed)
			{
				
				// Copies the shared angle every step, so the wheel shows whatever setup_spinwheel
				// last left in degree.
				mRotation	= degree;
				
	
				// Passes wheel_speed where the elapsed seconds would go.
				super.step(wheel_speed);
				
				
			}
			
			
		}

		/**
		 * The 100 ms counter that times the reels, on the scheme of Get_mSecond below.
		 */
		public void Get_100mSecond() {
			long time = System.currentTimeMillis();

			if(time - currentTime100 > 100) // if more than 0.1 second .
			{ 
				time_100mSec++;

				 if (time_100mSec > 90000   )  // wrap the counter
				{
					time_100mSec = 0;
				}
			
				currentTime100 = time;

			}

		}
		/**
		 * Called once per frame from draw; when more than 30 ms have passed since the last tick it
		 * adds one to time_30mSec, wheeltime_30mSec and spin_delay30mSec, so each rises by at most
		 * one per frame. At 60 frames per second (about 16 ms apart) they tick every second frame.
		 * Each wraps to 0 after 90000.
		 */
		public void Get_mSecond() {
			long time = System.currentTimeMillis();

			if(time - currentTime > 30) // if more than 30 ms
			{ 
				time_30mSec++;

				wheeltime_30mSec++;
				spin_delay30mSec++;
				
				
				 if (time_30mSec > 90000   )  
						{
					
					time_30mSec = 0;
				}
				 
				 if (wheeltime_30mSec > 90000   )  
					{
				
					wheeltime_30mSec = 0;
				}
				 if (spin_delay30mSec > 90000   )  
					{
				
					spin_delay30mSec = 0;
				}
			
				// currentTime moves to now, not forward by 30 ms, so the time past the 30 ms is
				// dropped.
				currentTime = time;

			}

		}
		/**
		 * Holds the game's sprites and draws one frame in draw, which also runs the game logic:
		 * counters, reel animation, win check, wheel spin and expiry.
		 */
		public class SlotMachineMoveReelSpin extends OpenGLObject {

			private static final float sSmileySpawn = 1.3f;


			private GameUI mGame;
			public OpenGLSprite paylineImage;
			public OpenGLSprite wheelholderImage;
			public OpenGLSprite imageReel1;
			public OpenGLSprite imageReel2;
			public OpenGLSprite imageReel3;
			public OpenGLSprite imageVolumeButton;
			public OpenGLSprite imageSlotSkin;
			public OpenGLSprite imageSlotSkinoff;
			
			public OpenGLSprite imageWheelButton;
			public OpenGLSprite imageEvaluation;
		
						

			/**
			 * Draw's mChilds indices follow the order of these addObject calls: payline 0, wheel
			 * holder 1, reels 2 to 4, volume 5, skin 6, skin off 7, wheel button 8, evaluation 9.
			 */
			public SlotMachineMoveReelSpin(GameUI game) {
				super(100);
				mGame = game;
				paylineImage = (OpenGLSprite) addObject(new OpenGLSprite(swidth, sheight, mGame.paylineLayout));
				
				wheelholderImage = (OpenGLSprite) addObject(new OpenGLSprite(swidth, sheight, mGame.wheelholderLayout));
				
				imageReel1 = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.slot_reelLayout));
				imageReel2 = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.slot_reelLayout));
				imageReel3 = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.slot_reelLayout));
				
				// Assigns GameUI's TheWheelLayout; the GameUI constructor assigns it again
				// afterwards, but the wheel sprite below keeps this one.
				TheWheelLayout = new OpenGLSpriteLayout(mActivity.mGLSurfaceView, swidth / 3 + swidth / 7  + swidth/50 , swidth / 3 + swidth / 7 + swidth/50 , R.drawable.wheel1, 0, 0, 512, 512);
				
				mGLSurfaceView.bringToFront();
				
				mGLSurfaceView.addObject(new RotateTheWheel(swidth/2 + swidth/50 - swidth/40, sheight/5 + sheight/18, TheWheelLayout));
				
				imageVolumeButton = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.volume_button_Layout));
				imageSlotSkin = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.slotskin_Layout));
			
				imageSlotSkinoff = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.slotskinoff_Layout));
				imageWheelButton = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.wheelbutton_Layout));
				imageEvaluation = (OpenGLSprite) addObject(new OpenGLSprite(0, 0, mGame.evaluation_Layout));
				
				

			}

			
			@Override
			public void step(float secondsElapsed) {
				super.step(secondsElapsed);
				
				
				
				
			}

			private boolean bank_display = false;

			/**
			 * Reel stop spacing: starts at sheight/50 and grows by 2 per frame during the opening
			 * animation up to bottom_reel rounded down to even.
			 */
			private int delta_y = sheight / 50;
			private boolean wheel_done = false;
			private int reel1x =  (swidth/4) - swidth/33;
			private int reel2x =  swidth/2 ;
			private int reel3x =  swidth/2 + (swidth/4) + swidth/30;
			/**
			 * Spinning reels move up by step per frame and wrap to bottom_reel once above
			 * top_reel. With sheight 800: step 66, top_reel 900, bottom_reel 113.
			 */
			private int top_reel = sheight + sheight /8;
			private int bottom_reel = sheight / 8 + sheight / 60;
			private int reel1y = (bottom_reel);
			private int step = sheight / 12;
			
			private int reel2y = bottom_reel + sheight/4;
			int reel3y = top_reel + sheight/3;

			/**
			 * Degrees turned since the last wheel tick sound.
			 */
			private int sound_time = 0;
			private boolean time_to_spin_wheel = false;
			/**
			 * Degrees the wheel turns per step, from 18 down to no less than 2.
			 */
			private int degree_reduce = 0;
			private int total_degree = 0;

			/**
			 * Only while got_wheel is false: slides the payline panel by move_delta and hides or
			 * shows the statistics; otherwise the panel is parked off screen at (-1000, -500). The
			 * wheel holder is placed at the same spot on every call.
			 */
			public void moveTo(OpenGLVector aim) {

				
				if (got_wheel == false) {
					
					
					if (move_right == true) {
						
					 // Grows by 10 per frame up to swidth; with swidth 480 it takes 48 frames from
					 // 0.
					 if (move_delta < swidth) {move_delta = move_delta + 10 ;}

						strStatistic.setAndHide("Total credit = "+total_credit+ 
								"\nDisplayable = "+displayable+"\nTotal bet = "+total_bet+"\nTotal won = "+total_win+"\n");
 	 	 	 	 	
						bank_display = false;
					} else {
						// Shrinks until at or below swidth/180; only then, with the bank open, is
						// the statistics text posted, once per opening thanks to bank_display.
						if (move_delta > swidth/180) {
						move_delta = move_delta - 10;
						} else {
							
							if (	bank_select == true && bank_display == false) {
							mHandler.post(new Runnable() { public void run() {
								    strStatistic.set("Total credit = "+total_credit+ 
											"\nDisplayable = "+displayable+"\nTotal bet = "+total_bet+"\nTotal won = "+total_win+"\n");		
							}});
							bank_display = true;
							}; };
						
						}
					// Without the bank the panel sits near the bottom at sheight - sheight/5 -
					// sheight/50; with it, it goes to -sheight/4 - sheight/15.
					if (bank_select == false ) {
								paylineImage.mPosition.set(
														
																swidth - (swidth/40) + (swidth/45)- move_delta ,
																sheight - (sheight/5) - (sheight/50));
								
								strStatistic.setAndHide("Total credit = "+total_credit+ 
										"\nDisplayable = "+displayable+"\nTotal bet = "+total_bet+"\nTotal won = "+total_win+"\n");

																													
							   bank_display = false;	
					
							
					} else {
								paylineImage.mPosition.set(
														
																swidth - (swidth/40) + (swidth/45) - move_delta ,
																-sheight/4 - (sheight/15));
								 
						};
					got_wheel = false;
			
				} else {paylineImage.mPosition.set(-1000, -500); };
				wheelholderImage.mPosition.set(swidth/2,sheight / 4);

			}

			
			/**
			 * Called each frame. Ticks the counters, then, until expired, runs the opening
			 * animation, moves or rests the reels, checks wins, and draws the skin, overlays and
			 * buttons; once expired it draws only the evaluation image.
			 */
			@Override
			public void draw(GL10 gl) {
					Get_mSecond();
					Get_100mSecond();
					GetFPS();
					
					if (expired == false) {
						
						// fixed wheel symbols once the total bet passes 1000
						if (wheel_done == false && total_bet > 1000 && total_bet < 1300) {wheel_done = true; random1 = 13; random2=14; random3 = 13;};
						hold ++;
						
					// Opening phase: the reels stay still while delta_y grows by 2 per frame;
					// reel_busy stays true until delta_y reaches bottom_reel rounded down to even,
					// then first_time ends. Example: sheight 800 grows delta_y from 16 to 112 in
					// 48 frames.
					if (first_time == true) {
						reel_busy = true;
						spin1 = false;
						spin2 = false;
						spin3 = false;
										
						// displayrefresh makes this first label fill happen once.
						if (displayrefresh == false) {
							mHandler.post(new Runnable() { public void run() {
									strWinnerPay.set(winner+"");
									strTotalCredit.set(displayable+"");
									strBet.set(bet+"");
									}});
									
							displayrefresh = true;
						} ; 	
                       
						

						gameStart = true;
						
						reel_busy = false;
					if (delta_y < bottom_reel/2 *2) {
						
							delta_y = delta_y + 2;
							reel_busy = true;
						} else {
							reel_busy = false;
							first_time = false;
						};
					}  ;
					
					/// spin wheel
					if (spin_wheel == true) {

						// While the wheel spins the reels stay drawn at their stop positions.
						imageReel1.mPosition.set(reel1x, (delta_y/2) + (random1*(delta_y/2)));
						imageReel1.draw(gl);
						imageReel2.mPosition.set(reel2x, (delta_y/2) + (random2*(delta_y/2)));
						imageReel2.draw(gl);
						imageReel3.mPosition.set(reel3x, (delta_y/2) + (random3*(delta_y/2)));
						imageReel3.draw(gl);

// set up speed for the wheel spin
							setup_spinwheel();
						
				} else {
					
					// Keeps the wheel clock at zero between wheel spins, so the first wheel step
					// waits a full interval.
					if (wheeltime_30mSec > 0 && first_time == false) {wheeltime_30mSec = 0;}
					
					// A spinning reel is moved by its set_reel method, which also stops it when
					// its time is up; a stopped reel is drawn at its stop position.
					if (spin1 == true) {
					
						if (spin1 == true) {
							
							 set_reel1(gl);
						};
						imageReel1.draw(gl);
						
					}  else {
						imageReel1.mPosition.set(reel1x, (delta_y/2) + (random1*(delta_y/2)));
						imageReel1.draw(gl);
						
					};


					
					if (spin2 == true) {
							if (spin2 == true) {
													
							set_reel2(gl); };
							imageReel2.draw(gl);
							
					} else {
						imageReel2.mPosition.set(reel2x, (delta_y/2) + (random2*(delta_y/2)));
						imageReel2.draw(gl);
					};

					if (spin3 == true ) {
						if (spin3 == true) {
						
							set_reel3(gl); };
						imageReel3.draw(gl);
					} else {
						imageReel3.mPosition.set(reel3x, (delta_y/2) + (random3*(delta_y/2)));
						imageReel3.draw(gl);
					};
				}
					

/////////////////////// check winning..
					
				if (hold >10 && reeldone == true && spin_delay30mSec > spinDoneTime + 10  && spin3 == false ) {
					
					// check for winning pattern once the reels have stopped long enough
				    		
					if (spin3 == false && check_winning == false && first_time == false) { 
				   
					// image_translate must come first: check_won reads the won1 to won3 symbols it
					// sets.
					image_translate();
					check_won();
					// check_winning keeps this to once per spin, and clearing reel_busy unlocks
					// the buttons.
					check_winning = true;
					reel_busy = false;

					// The labels change only on a win; after a loss they keep the zero win posted
					// at the spin press.
					if (winner > 0   ) {
						mHandler.post(new Runnable() { public void run() {
							strWinnerPay.set(winner+"");
							strTotalCredit.set(displayable+"");
							strBet.set(bet+"");
							}});}
					};
					
					}   ;
						


						// While wheel_busy, the wheel holder (index 1) is drawn instead of the
						// payline panel (index 0).
						if (wheel_busy == true) {
							mChilds[1].draw(gl);
						}else {
							mChilds[0].draw(gl);
						};

						
					
					
						// The skin is drawn after the reels, so it lies over them.
						imageSlotSkin.mPosition.set(
								swidth / 2, sheight / 2);
								
					
								mChilds[6].draw(gl);
								
								

								// The off skin is drawn over the normal one while input is blocked
								// by a spin or a pending wheel.
								if (reel_busy == true || got_wheel == true ) {
									imageSlotSkinoff.mPosition.set(
											swidth / 2, sheight / 2);
									mChilds[7].draw(gl);
								};
								
					
					
					// volume buttons
							if (volumebutton == true) {
								imageVolumeButton.mPosition.set(
										swidth / 7, sheight / 2 + sheight /8);
								
							
								mChilds[5].draw(gl);
								
							};
							
					
					
					
					//////////////////SELECT WHEEL TO PLAY
							if (wheel_busy == true) {
							// The wheel button shows from the wheel trigger until a wheel spin
							// starts.
							if (spin_wheel == false) {
								imageWheelButton.mPosition.set(
										swidth / 10, sheight / 2 + sheight /4);
								
							
								mChilds[8].draw(gl);	
							}}
					
					// trial ends after a total bet of 5000
							if (total_bet > 5000) {
								expired = true;	
							}
							
								
					} else {
						
						// After expiry the labels are emptied and hidden on every frame and only
						// the evaluation sprite is drawn.
						imageEvaluation.mPosition.set(swidth / 2, sheight / 2);
						strWinnerPay.setAndHide(winner+"");
						strTotalCredit.setAndHide(displayable+"");
						strBet.setAndHide(bet+"");
						strInfoText.setAndHide(" ");
						mChilds[9].draw(gl);
					};
			}
			
			
			/**
			 * Moves reel 1 up by step each frame until time_100mSec reaches 15, wrapping from
			 * top_reel to bottom_reel; then it snaps to its stop position, clears spin1 and plays
			 * SOUND_TICK while gameStart is false, else SOUND_HIT.
			 */
			private void set_reel1(GL10 gl) {
				// spin random 
				if (time_100mSec < 15) {  // keeps spinning for 1.5 s
							reel1y = reel1y + step;
				
							if (reel1y > top_reel  ) {
								reel1y = bottom_reel;
							}
							;
				imageReel1.mPosition.set(reel1x, reel1y);
				} else {  imageReel1.mPosition.set(reel1x, (delta_y/2) + (random1*(delta_y/2)));
				imageReel1.draw(gl);
				spin1 = false;
				if (gameStart == false) {
					mSoundManager.playSound(SOUND_TICK);
					} else {
						mSoundManager.playSound(SOUND_HIT);
					};
				};

			}  
			
			/**
			 * Works like set_reel1 with a limit of 23; stopping reel 2 also clears spin1.
			 */
			private void set_reel2(GL10 gl) {

						// spin random 
					if (time_100mSec < 23   ) {  // keeps spinning for 2.3 s
									reel2y = reel2y  + step;
					
									if (reel2y > top_reel  ) {
										reel2y = bottom_reel;
									};
						
						imageReel2.mPosition.set(reel2x, reel2y);
						
					} else { imageReel2.mPosition.set(reel2x, (delta_y/2) + (random2*(delta_y/2)));
						imageReel2.draw(gl);
						spin2 = false;
						spin1 = false;
						if (gameStart == false) {
							mSoundManager.playSound(SOUND_TICK);
							} else {
								mSoundManager.playSound(SOUND_HIT);
							};
						};
					

						}
				/**
				 * Limit 30; stopping reel 3 clears all three spin flags, records spinDoneTime,
				 * sets reeldone and resets hold, which starts the wait before the win check in
				 * draw.
				 */
				private void set_reel3( GL10 gl) {
					
					// spin random 
						if (time_100mSec < 30 ) {  // keeps spinning for 3 s
										reel3y = reel3y  + step;
						
										if (reel3y > top_reel  ) {
											reel3y = bottom_reel;
										};
										
							
							imageReel3.mPosition.set(reel3x, reel3y);
							
						} else { imageReel3.mPosition.set(reel3x, (delta_y/2) + (random3*(delta_y/2)));
							imageReel3.draw(gl);
							spin3 = false;
							spin2 = false;
							spin1 = false;
							if (gameStart == false) {
								mSoundManager.playSound(SOUND_TICK);
								} else {
									mSoundManager.playSound(SOUND_HIT);
								};
								
								spinDoneTime = time_100mSec;
								
								reeldone  = true;
								mHandler.post(new Runnable() { public void run() {
									strInfoText.set("Good luck!!");
									}});
									
							hold = 0;
							};
							
							};
					
				
					

		
			/**
			 * Payout of the segment under the wheel's pointer, set by Check_winning and multiplied
			 * by bet when the wheel stops.
			 */
			private int wheelpay = 0;
			/**
			 * Advances the wheel one step each time wheeltime_30mSec exceeds reduceSpeed. Steps
			 * turn the angle down by degree_reduce while wheel_speed is below wheelRandom * 10 +
			 * 250; after that the wheel creeps to a segment centre and pays.
			 */
			private void setup_spinwheel() {

				// First call of this wheel spin: start at angle 1, turning 18 degrees per step,
				// one step for each 30 ms tick.
				if (startWheel_timer == false) {
					wheel_speed = 10;
					reduceSpeed = 0; 
					time_to_spin_wheel = true;
					startWheel_timer = true;
					degree = 1; 
					degree_reduce = 18;
					
				}
				;

				if (time_to_spin_wheel == true && wheeltime_30mSec > reduceSpeed) {
							
							wheel_speed ++;				
								wheeltime_30mSec = 0;	
								
								
								// Once wheel_speed passes wheelRandom * 10 + 230, every even value
								// adds a tick to the wait between steps. Example: wheelRandom 5
								// gives the even values 282 to 300, ten in all, so the last steps
								// come about ten ticks apart.
								if (wheel_speed > ((wheelRandom* 10)+230) && wheel_speed % 2 == 0) {															
										reduceSpeed ++;
										
									};
								
								
								// A hit sound plays once more than 18 degrees have built up since
								// the last one.
								if (sound_time > 18) {
									mSoundManager.playSound(SOUND_HIT);
									sound_time = 0;
								};
								
								if (time_to_spin_wheel == true && wheel_speed < ((wheelRandom* 10)+250)   ) {
									
									// degree_reduce drops by 1, to no less than 2, on steps where
									// degree * 10 is below wheel_speed. Example: wheel_speed 200
									// and degree 15 give 150 < 200, so the step size shrinks.
									if (degree * 10 < wheel_speed) {degree_reduce--;if (degree_reduce < 2) {degree_reduce = 2;};}; 									
								degree = degree - degree_reduce; // reduce the x value..
								
								
								sound_time = sound_time + degree_reduce;
								// Going below zero wraps to 360, so 1 - 18 = -17 becomes 360 and
								// the angle stays within 0 to 360.
								if (degree < 0) { degree = 360; };
								
								
								total_degree++ ;
												// Runs on every step, so wheelpay always matches the
												// current angle.
												Check_winning();

								mHandler.post(new Runnable() { public void run() {
									}});

								
								
											} else {
												
												// After free turning, the wheel creeps on 2 degrees
												// per tick, less on the last, until degree is a
												// multiple of 18, the middle of a segment.
												// Only then is the payout read and credited.
												if (degree % 18 > 0) {
													
													// Example: 41 has remainder 5, so the angle goes 41,
													// 39, 37, 36 and stops at a multiple of 18.
													degree = degree - Math.min(2, degree % 18); 
													Check_winning();
													
													
													mHandler.post(new Runnable() { public void run() {
														}});

													

												} else {
													
													// At a segment centre the wheel stops, the pay sound
													// plays and wheelpay times bet is credited. Example:
													// angle 18 pays 500; with bet 200 that is 100000.
													Check_winning();
													 time_to_spin_wheel = false;
													 
														mSoundManager.playSound(SOUND_PAY);
												
												
												wheelpay  = wheelpay * bet;
												 	
												total_credit = total_credit + wheelpay;
												
												
												winner = wheelpay;
												
												total_win = total_win + winner;
								
												write_my_score();
												
												read_my_score();
												mHandler.post(new Runnable() { public void run() {
													strInfoText.set("bet " + bet + " x = " + wheelpay);
													strWinnerPay.set(winner+"");
													strTotalCredit.set(displayable+"");
													strBet.set(bet+"");
													}});
												
												// Clearing got_wheel unlocks the reel buttons again;
												// wheel_busy stays set until the next spin press.
												got_wheel = false;
												
												};};
								}
																
								
				};



			
			
			
			
			/**
			 * Maps the wheel angle to a payout in 18-degree segments; each range is tested in
			 * turn, the last match sets wheelpay, and an angle outside all of them leaves it
			 * unchanged. At the multiples of 18 the creep stops on, 0 and 360 pay 1000, 18 and 342
			 * pay 500, and the rest pay 200, 100, 50 or 20.
			 */
			private void Check_winning() {

				// The first segment spans both ends of the circle, -9 to 8 and 351 to 368, so 0
				// and 360 both pay 1000.
				if (degree>=-9 && degree <=8 ||degree>=351 && degree <=368 ) {
					
					wheelpay =1000;}
				
				if (degree>=333 && degree <=350     ) {


					wheelpay = 500;
				}

				if (degree>=315 && degree <=332     ) {


					wheelpay = 200;
				}
				if (degree>=297 && degree <=314    ) {

					
					wheelpay = 20;}
				if (degree>=279 && degree <=296     ) {
					
					
					wheelpay = 100;}
				if (degree>=261 && degree <=278     ) {

					
					wheelpay = 50;}
				if (degree>=243 && degree <=260     ) {
					

					wheelpay = 20;
				} if (degree>=225 && degree <=242      ) {
					

					
					wheelpay = 200;
				}
				if (degree>=207 && degree <=224      ) {
					

					wheelpay = 20;
				}
				if (degree>=189 && degree <=206     ) {
					
					
					wheelpay =50;}
				if (degree>=171 && degree <=188      ) {


					wheelpay = 100;
				}
				if (degree>=153 && degree <=170    ) {

					wheelpay = 20;
				}
				if (degree>=135 && degree <=152  ) {

				
					wheelpay = 200;}
				if (degree>=117 && degree <=134) {


					wheelpay = 20;
				}
				
				if (degree>=99 && degree <=116) {


					wheelpay = 100;
				}
				if (degree>=81&& degree <=98) {


					wheelpay = 50;
				};
				if (degree>=63 && degree <=80   ) {


					wheelpay = 20;
				}
				if (degree>=45 && degree <=62   ) {


					wheelpay = 200;
				}
				if (degree>=27 && degree <=44  ) {

					

					wheelpay = 20;
				}if (degree>=9 && degree <=26 )  {
					


					wheelpay = 500;
				}
			};		 
			 
			/**
			 * Symbols on the three reels after image_translate, compared by check_won.
			 */
			private String won1 = "", won2 = "", won3 = "";
			
			/**
			 * Pays once per result while checkwondone is false, then always tests the wheel
			 * trigger. The bar and bar-multiplier rules fire only while winner is still 0, so the
			 * first match among them counts; the cherry and later rules overwrite, so the last
			 * matching one counts. The total is scaled by bet / 100, credited and saved.
			 */
			private void check_won() {
		if (checkwondone == false) {
					
						// bar 2 ..
					
						if (won1 == "BAR2" && won2 == "BAR2" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR1" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR1" && won3 == "BAR1" && winner == 0) {winner = 300;} ;
						
						
						
						if (won1 == "BAR1" && won2 == "BAR2" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR2" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR1" && won3 == "BAR2" && winner == 0) {winner = 300;} ;
					
						
						if (won1 == "BAR1" && won2 == "BAR1" && won3 == "BAR1" && winner == 0) {winner = 1000;} ; 
					
								
						if (won1 == "BAR3" && won2 == "BAR3" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR1" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR1" && won3 == "BAR1" && winner == 0) {winner = 300;} ;
						
						
						
						if (won1 == "BAR1" && won2 == "BAR3" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR3" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR1" && won3 == "BAR3" && winner == 0) {winner = 300;} ;
						if (won1 == "BAR1" && won2 == "BAR1" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR2" && won3 == "BAR1" && winner == 0) {winner = 300;} ;
						if (won1 == "BAR1" && won2 == "BAR2" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR1" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR1" && won3 == "BAR2" && winner == 0) {winner = 300;} ;
						if (won1 == "BAR2" && won2 == "BAR2" && won3 == "BAR1" && winner == 0) {winner = 300;} ;
						if (won1 == "BAR2" && won2 == "BAR2" && won3 == "BAR2" && winner == 0) {winner = 2000;} ;
						
						if (won1 == "BAR3" && won2 == "BAR3" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR2" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR2" && won3 == "BAR2" && winner == 0) {winner = 300;} ;
						
						
						
						if (won1 == "BAR2" && won2 == "BAR3" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR3" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR2" && won3 == "BAR3" && winner == 0) {winner = 300;} ;

						if (won1 == "BAR1" && won2 == "BAR1" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR3" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR3" && won3 == "BAR3" && winner == 0) {winner = 300;} ;
						if (won1 == "BAR3" && won2 == "BAR1" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR1" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR3" && won3 == "BAR1" && winner == 0) {winner = 300;} ;
					
								
						// - triple ones.
						
						if (won1 == "BAR3" && won2 == "BAR3" && won3 == "BAR3" && winner == 0) {winner = 4000;} ; 

						if (won1 == "BAR2" && won2 == "BAR2" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR3" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR3" && won3 == "BAR3" && winner == 0) {winner = 300;} ;
						if (won1 == "BAR3" && won2 == "BAR2" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR2" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR3" && won3 == "BAR2" && winner == 0) {winner = 300;} ;

						// three different bars
						if (won1 == "BAR1" && won2 == "BAR2" && won3 == "BAR3" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR1" && won2 == "BAR3" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR1" && won3 == "BAR3" && winner == 0) {winner = 300;} ;
						if (won1 == "BAR3" && won2 == "BAR1" && won3 == "BAR2" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR3" && won2 == "BAR2" && won3 == "BAR1" && winner == 0) {winner = 300;} ; 
						if (won1 == "BAR2" && won2 == "BAR3" && won3 == "BAR1" && winner == 0) {winner = 300;} ;
						
						
						// DOUBLE PAYING 2X....//////////////////////////////////
						// 2 x X 2
						
						if (won1 == "2X" && won2 == "BAR1" && won3 == "BAR1" && winner == 0) {winner = 2000;} ; 
		
						if (won1 == "BAR1" && won2 == "2X" && won3 == "BAR1" && winner == 0) {winner = 2000;} ; 

						if (won1 == "BAR1" && won2 == "BAR1" && won3 == "2X" && winner == 0) {winner = 2000;} ; 
						
						// 2 x X X
						if (won1 == "BAR1" && won2 == "2X" && won3 == "2X" && winner == 0) {winner = 4000;} ; 
						if (won1 == "2X" && won2 == "BAR1" && won3 == "2X" && winner == 0) {winner = 4000;} ; 
						if (won1 == "2X" && won2 == "2X" && won3 == "BAR1" && winner == 0) {winner = 4000;} ; 
						
						
						
						
						// bar 2 ..
						// 2 x x
						if (won1 == "2X" && won2 == "BAR2" && won3 == "BAR2" && winner == 0) {winner = 4000;} ; 
					
								
						if (won1 == "BAR2" && won2 == "2X" && won3 == "BAR2" && winner == 0) {winner = 4000;} ; 

						if (won1 == "BAR2" && won2 == "BAR2" && won3 == "2X" && winner == 0) {winner = 4000;} ; 
						
						// 2 x X X
						if (won1 == "BAR2" && won2 == "2X" && won3 == "2X" && winner == 0) {winner = 8000;} ; 
						if (won1 == "2X" && won2 == "BAR2" && won3 == "2X" && winner == 0) {winner = 8000;} ; 
						if (won1 == "2X" && won2 == "2X" && won3 == "BAR2" && winner == 0) {winner = 8000;} ; 
						
						
					// bar 3
						// 2 x x
						if (won1 == "2X" && won2 == "BAR3" && won3 == "BAR3" && winner == 0) {winner = 8000;} ; 						
								
						if (won1 == "BAR3" && won2 == "2X" && won3 == "BAR3" && winner == 0) {winner = 8000;} ; 

						if (won1 == "BAR3" && won2 == "BAR3" && won3 == "2X" && winner == 0) {winner = 8000;} ; 
						
						// 2 x X X
						if (won1 == "BAR3" && won2 == "2X" && won3 == "2X" && winner == 0) {winner = 16000;} ; 
						if (won1 == "2X" && won2 == "BAR3" && won3 == "2X" && winner == 0) {winner = 16000;} ; 
						if (won1 == "2X" && won2 == "2X" && won3 == "BAR3" && winner == 0) {winner = 16000;} ; 
						
						// TRIPLE PAYING 3X .................................
					//   BAR1
						// 3 x X 
						
						if (won1 == "3X" && won2 == "BAR1" && won3 == "BAR1" && winner == 0) {winner = 3000;} ; 
		
						if (won1 == "BAR1" && won2 == "3X" && won3 == "BAR1" && winner == 0) {winner = 3000;} ; 

						if (won1 == "BAR1" && won2 == "BAR1" && won3 == "3X" && winner == 0) {winner = 3000;} ; 
						
						// 3 x X X
						if (won1 == "BAR1" && won2 == "3X" && won3 == "3X" && winner == 0) {winner = 9000;} ; 
						if (won1 == "3X" && won2 == "BAR1" && won3 == "3X" && winner == 0) {winner = 9000;} ; 
						if (won1 == "3X" && won2 == "3X" && won3 == "BAR1" && winner == 0) {winner = 9000;} ; 
						
						
						// bar 2 ..
						// 3 x x
						if (won1 == "3X" && won2 == "BAR2" && won3 == "BAR2" && winner == 0) {winner = 6000;} ; 
					
								
						if (won1 == "BAR2" && won2 == "3X" && won3 == "BAR2" && winner == 0) {winner = 6000;} ; 

						if (won1 == "BAR2" && won2 == "BAR2" && won3 == "3X" && winner == 0) {winner = 6000;} ; 
						
						// 3 x X X
						if (won1 == "BAR2" && won2 == "3X" && won3 == "3X" && winner == 0) {winner = 18000;} ; 
						if (won1 == "3X" && won2 == "BAR2" && won3 == "3X" && winner == 0) {winner = 18000;} ; 
						if (won1 == "3X" && won2 == "3X" && won3 == "BAR2" && winner == 0) {winner = 18000;} ; 
						
					// bar 3
						// 3 x x
						if (won1 == "3X" && won2 == "BAR3" && won3 == "BAR3" && winner == 0) {winner = 12000;} ; 
					
								
						if (won1 == "BAR3" && won2 == "3X" && won3 == "BAR3" && winner == 0) {winner = 12000;} ; 

						if (won1 == "BAR3" && won2 == "BAR3" && won3 == "3X" && winner == 0) {winner = 12000;} ; 
						
						// 3 x X X
						if (won1 == "BAR3" && won2 == "3X" && won3 == "3X" && winner == 0) {winner = 36000;} ; 
						if (won1 == "3X" && won2 == "BAR3" && won3 == "3X" && winner == 0) {winner = 36000;} ; 
						if (won1 == "3X" && won2 == "3X" && won3 == "BAR3" && winner == 0) {winner = 36000;} ; 
						
						
						// cross  2 3    BAR 1 
						if (won1 == "BAR1" && won2 == "2X" && won3 == "3X" && winner == 0) {winner = 6000;} ; 
						if (won1 == "BAR1" && won2 == "3X" && won3 == "2X" && winner == 0) {winner = 6000;} ; 
						
						// cross  2 3    BAR 2
						if (won1 == "BAR2" && won2 == "2X" && won3 == "3X" && winner == 0) {winner = 12000;} ; 
						if (won1 == "BAR2" && won2 == "3X" && won3 == "2X" && winner == 0) {winner = 12000;} ; 
						
												
						// cross  2 3    BAR 3
						if (won1 == "BAR3" && won2 == "2X" && won3 == "3X" && winner == 0) {winner = 24000;} ; 
						if (won1 == "BAR3" && won2 == "3X" && won3 == "2X" && winner == 0) {winner = 24000;} ; 
						
						// cross  2 3    BAR 1 
						if (won1 == "2X" && won2 == "BAR1" && won3 == "3X" && winner == 0) {winner = 6000;} ; 
						if (won1 == "3X" && won2 == "BAR1" && won3 == "2X" && winner == 0) {winner = 6000;} ; 
						if (won1 == "2X" && won2 == "3X" && won3 == "BAR1" && winner == 0) {winner = 6000;} ; 
						if (won1 == "3X" && won2 == "2X" && won3 == "BAR1" && winner == 0) {winner = 6000;} ; 
						if (won1 == "BAR1" && won2 == "2X" && won3 == "3X" && winner == 0) {winner = 6000;} ; 
						if (won1 == "BAR1" && won2 == "3X" && won3 == "2X" && winner == 0) {winner = 6000;} ; 
						
						// cross  2 3    BAR 2
						if (won1 == "2X" && won2 == "BAR2" && won3 == "3X" && winner == 0) {winner = 12000;} ; 
						if (won1 == "3X" && won2 == "BAR2" && won3 == "2X" && winner == 0) {winner = 12000;} ; 
						if (won1 == "2X" && won2 == "3X" && won3 == "BAR2" && winner == 0) {winner = 12000;} ; 
						if (won1 == "3X" && won2 == "2X" && won3 == "BAR2" && winner == 0) {winner = 12000;} ; 
						if (won1 == "BAR2" && won2 == "2X" && won3 == "3X" && winner == 0) {winner = 12000;} ; 
						if (won1 == "BAR2" && won2 == "3X" && won3 == "2X" && winner == 0) {winner = 12000;} ; 
						
						// cross  2 3    BAR 3
						if (won1 == "2X" && won2 == "BAR3" && won3 == "3X" && winner == 0) {winner = 24000;} ; 
						if (won1 == "3X" && won2 == "BAR3" && won3 == "2X" && winner == 0) {winner = 24000;} ; 
						if (won1 == "2X" && won2 == "3X" && won3 == "BAR3" && winner == 0) {winner = 24000;} ; 
						if (won1 == "3X" && won2 == "2X" && won3 == "BAR3" && winner == 0) {winner = 24000;} ; 
						if (won1 == "BAR3" && won2 == "2X" && won3 == "3X" && winner == 0) {winner = 24000;} ; 
						if (won1 == "BAR3" && won2 == "3X" && won3 == "2X" && winner == 0) {winner = 24000;} ; 
						
						
						// 2X with two different bars
						if (won1 == "2X" && won2 == "BAR1" && won3 == "BAR2" && winner == 0) {winner = 600;} ; 
						if (won1 == "2X" && won2 == "BAR1" && won3 == "BAR3" && winner == 0) {winner = 600;} ; 
						
						if (won1 == "2X" && won2 == "BAR2" && won3 == "BAR1" && winner == 0) {winner = 600;} ; 
						if (won1 == "2X" && won2 == "BAR2" && won3 == "BAR3" && winner == 0) {winner = 600;} ; 
						
						if (won1 == "2X" && won2 == "BAR3" && won3 == "BAR1" && winner == 0) {winner = 600;} ; 
						if (won1 == "2X" && won2 == "BAR3" && won3 == "BAR2" && winner == 0) {winner = 600;} ; 
						
						// RAN 2
						
						if (won1 == "BAR1" && won2 == "2X" && won3 == "BAR2" && winner == 0) {winner = 600;} ; 
						if (won1 == "BAR1" && won2 == "2X" && won3 == "BAR3" && winner == 0) {winner = 600;} ; 
						
						if (won1 == "BAR2" && won2 == "2X" && won3 == "BAR1" && winner == 0) {winner = 600;} ; 
						if (won1 == "BAR2" && won2 == "2X" && won3 == "BAR3" && winner == 0) {winner = 600;} ; 
						
						if (won1 == "BAR3" && won2 == "2X" && won3 == "BAR1" && winner == 0) {winner = 600;} ; 
						if (won1 == "BAR3" && won2 == "2X" && won3 == "BAR2" && winner == 0) {winner = 600;} ; 
						
						// RAN 3
						
						if (won1 == "BAR1" && won2 == "BAR2" && won3 == "2X" && winner == 0) {winner = 600;} ; 
						if (won1 == "BAR1" && won2 == "BAR3" && won3 == "2X" && winner == 0) {winner = 600;} ; 
						
						if (won1 == "BAR2" && won2 == "BAR1" && won3 == "2X" && winner == 0) {winner = 600;} ; 
						if (won1 == "BAR2" && won2 == "BAR3" && won3 == "2X" && winner == 0) {winner = 600;} ; 
						
						if (won1 == "BAR3" && won2 == "BAR1" && won3 == "2X" && winner == 0) {winner = 600;} ; 
						if (won1 == "BAR3" && won2 == "BAR2" && won3 == "2X" && winner == 0) {winner = 600;} ; 
						
						// 3X with two different bars
						if (won1 == "3X" && won2 == "BAR1" && won3 == "BAR2" && winner == 0) {winner = 900;} ; 
						if (won1 == "3X" && won2 == "BAR1" && won3 == "BAR3" && winner == 0) {winner = 900;} ; 
						
						if (won1 == "3X" && won2 == "BAR2" && won3 == "BAR1" && winner == 0) {winner = 900;} ; 
						if (won1 == "3X" && won2 == "BAR2" && won3 == "BAR3" && winner == 0) {winner = 900;} ; 
						
						if (won1 == "3X" && won2 == "BAR3" && won3 == "BAR1" && winner == 0) {winner = 900;} ; 
						if (won1 == "3X" && won2 == "BAR3" && won3 == "BAR2" && winner == 0) {winner = 900;} ; 
						
						// RAN 2
						
						if (won1 == "BAR1" && won2 == "3X" && won3 == "BAR2" && winner == 0) {winner = 900;} ; 
						if (won1 == "BAR1" && won2 == "3X" && won3 == "BAR3" && winner == 0) {winner = 900;} ; 
						
						if (won1 == "BAR2" && won2 == "3X" && won3 == "BAR1" && winner == 0) {winner = 900;} ; 
						if (won1 == "BAR2" && won2 == "3X" && won3 == "BAR3" && winner == 0) {winner = 900;} ; 
						
						if (won1 == "BAR3" && won2 == "3X" && won3 == "BAR1" && winner == 0) {winner = 900;} ; 
						if (won1 == "BAR3" && won2 == "3X" && won3 == "BAR2" && winner == 0) {winner = 900;} ; 
						
						// RAN 3
						
						if (won1 == "BAR1" && won2 == "BAR2" && won3 == "3X" && winner == 0) {winner = 900;} ; 
						if (won1 == "BAR1" && won2 == "BAR3" && won3 == "3X" && winner == 0) {winner = 900;} ; 
						
						if (won1 == "BAR2" && won2 == "BAR1" && won3 == "3X" && winner == 0) {winner = 900;} ; 
						if (won1 == "BAR2" && won2 == "BAR3" && won3 == "3X" && winner == 0) {winner = 900;} ; 
						
						if (won1 == "BAR3" && won2 == "BAR1" && won3 == "3X" && winner == 0) {winner = 900;} ; 
						if (won1 == "BAR3" && won2 == "BAR2" && won3 == "3X" && winner == 0) {winner = 900;} ; 
						
						
						//CHERRY....... BONUS
						if (won1 == "CHERRY") {winner = 100;} ;
						if (won2 == "CHERRY") {winner = 100;} ;
						if (won3 == "CHERRY") {winner = 100;} ;
						//--- check 2 cherry --- 
						
						if (won1 == "CHERRY"  && won2 == "CHERRY") {winner = 200;} ;
						

						if (won1 == "CHERRY"  && won3 == "CHERRY") {winner = 200;} ;

						if (won2 == "CHERRY"  && won3 == "CHERRY") {winner = 200;} ;
					
						
					
						// CHERRY with 3X
						if (won3 == "CHERRY" && won1 == "3X") {winner = 600;} ;
						if (won3 == "CHERRY" && won2 == "3X") {winner = 600;} ;
						if (won2 == "CHERRY" && won1 == "3X") {winner = 600;} ;
						if (won2 == "CHERRY" && won3 == "3X") {winner = 600;} ;

						if (won1 == "CHERRY" && won2 == "3X") {winner = 600;} ;
						if (won1 == "CHERRY" && won3 == "3X") {winner = 600;} ;
						
						// CHERRY with 2X
							
						if (won3 == "CHERRY" && won1 == "2X") {winner = 400;} ;
						if (won3 == "CHERRY" && won2 == "2X") {winner = 400;} ;
						if (won2 == "CHERRY" && won1 == "2X") {winner = 400;} ;
						if (won2 == "CHERRY" && won3 == "2X") {winner = 400;} ;

						if (won1 == "CHERRY" && won2 == "2X") {winner = 400;} ;
						if (won1 == "CHERRY" && won3 == "2X") {winner = 400;} ;
						

						
						// ---------------  3 cherry -------------------
						if (won1 == "CHERRY" && won2 == "CHERRY" && won3 == "CHERRY" ) {winner = 300 ;  };
					
						//--- 2 cherry 2X ----
										
						if (won1 == "CHERRY" && won2 == "CHERRY" && won3 == "2X" ) {winner = 600;} ;
		                
						if (won1 == "CHERRY" && won3 == "CHERRY" && won2 == "2X" ) {winner = 600;} ;

						if (won3 == "CHERRY" && won2 == "CHERRY" && won1 == "2X" ) {winner = 600;} ;

						// 2 cherry 3X
						if (won1 == "CHERRY" && won2 == "CHERRY" && won3 == "3X" ) {winner = 900;} ;
		                
						if (won1 == "CHERRY" && won3 == "CHERRY" && won2 == "3X" ) {winner = 900;} ;

						if (won3 == "CHERRY" && won2 == "CHERRY" && won1 == "3X" ) {winner = 900;} ;

						// CHERRY ...  2X AND 2X
						if (won1 == "CHERRY" && won2 == "2X" && won3 == "2X" ) {winner = 1200;} ;
		                
						if (won2 == "CHERRY" && won1 == "2X" && won3 == "2X" ) {winner = 1200;} ;

						if (won3 == "CHERRY" && won1 == "2X" && won2 == "2X" ) {winner = 1200;} ;

						// CHERRY ...  3X AND 3X
						if (won1 == "CHERRY" && won2 == "3X" && won3 == "3X" ) {winner =2700;} ;
		                
						if (won2 == "CHERRY" && won1 == "3X" && won3 == "3X" ) {winner = 2700;} ;

						if (won3 == "CHERRY" && won1 == "3X" && won2 == "3X" ) {winner = 2700;} ;

						// CHERRY ...  2X 3X
						if (won1 == "CHERRY" && won2 == "2X" && won3 == "3X" ) {winner = 1800;} ;
		                
						if (won1 == "CHERRY" && won2 == "3X" && won3 == "2X" ) {winner =  1800;} ;

						if (won2 == "CHERRY" && won1 == "2X" && won3 == "3X" ) {winner = 1800;} ;
						
						if (won2 == "CHERRY" && won1 == "3X" && won3 == "2X" ) {winner = 1800;} ;

						if (won3 == "CHERRY" && won1 == "2X" && won2 == "3X" ) {winner = 1800;} ;
						
						if (won3 == "CHERRY" && won1 == "3X" && won2 == "2X" ) {winner = 1800;} ;

						
						// ------- Best combination -------
						if (won1 == "3X" && won2 == "3X" && won3 == "3X") {winner = 1000000;} ;
												
						if (won1 == "2X" && won2 == "2X" && won3 == "2X") {winner = 100000;} ;
						
						
						// ---------- good combination ----------
						if (won1 == "3X" && won2 == "2X" && won3 == "3X") {winner = 50000;} ;
						
						if (won1 == "2X" && won2 == "3X" && won3 == "3X") {winner = 50000;} ;
						
						if (won1 == "3X" && won2 == "3X" && won3 == "2X") {winner = 50000;} ;
						
						if (won1 == "2X" && won2 == "3X" && won3 == "2X") {winner = 50000;} ;
						
						if (won1 == "3X" && won2 == "2X" && won3 == "2X") {winner = 50000;} ;
						
						if (won1 == "2X" && won2 == "2X" && won3 == "3X") {winner = 50000;} ;
						
						// wheel combinations
						
						
						if (won1 == "WHEEL" && won2 == "WHEEL" && won3 == "WHEEL") {winner = 10000;} ;
						
						if (won1 == "WHEEL" && won2 == "WHEEL" && won3 == "2X") {winner = 20000;} ;
						if (won1 == "WHEEL" && won2 == "2X" && won3 == "WHEEL" ) {winner = 20000;} ;
						if (won1 == "2X" && won2 == "WHEEL" && won3 == "WHEEL") {winner = 20000;} ;
						if (won1 == "WHEEL" && won2 == "2X" && won3 == "2X") {winner = 40000;} ;
						
						if (won1 == "2X" && won2 == "WHEEL" && won3 == "2X") {winner = 40000;} ;
						
						if (won1 == "2X" && won2 == "2X" && won3 == "WHEEL") {winner =40000;} ;
										
						
						
						if (won1 == "WHEEL" && won2 == "WHEEL" && won3 == "3X") {winner = 30000;} ;
						if (won1 == "WHEEL" && won2 == "3X" && won3 == "WHEEL") {winner = 30000;} ;
						if (won1 == "3X" && won2 == "WHEEL" && won3 == "WHEEL") {winner = 30000;} ;
							
						if (won1 == "WHEEL" && won2 == "3X" && won3 == "3X") {winner = 90000;} ;
						
						if (won1 == "3X" && won2 == "WHEEL" && won3 == "3X") {winner = 90000;} ;
						
						if (won1 == "3X" && won2 == "3X" && won3 == "WHEEL") {winner =90000;} ;
						
						
						
						if (won1 == "WHEEL" && won2 == "2X" && won3 == "3X") {winner = 60000;} ;
						
						if (won1 == "WHEEL" && won2 == "3X" && won3 == "2X") {winner =  60000;} ;
						
						if (won1 == "2X" && won2 == "WHEEL" && won3 == "3X") {winner = 60000;} ;
						
						if (won1 == "3X" && won2 == "WHEEL" && won3 == "2X") {winner = 60000;} ;
						
						if (won1 == "2X" && won2 == "3X" && won3 == "WHEEL") {winner = 60000;} ;
						
						if (won1 == "3X" && won2 == "2X" && won3 == "WHEEL") {winner = 60000;} ;
						
						
						
						// bet / 100 is 1, 2 or 3. Example: CHERRY, 2X, 2X: one cherry sets 100,
						// cherry beside 2X sets 400, the cherry-with-two-2X rule sets 1200, and
						// with bet 300 the pay is 1200 * 3 = 3600.
						winner = winner * (bet / 100);
						
						
						if (winner > 0) {mSoundManager.playSound(SOUND_PAY);};
						
						total_credit = total_credit + winner;
						
						total_win = total_win + winner;
		
						write_my_score();
						write_my_score();
						checkwondone = true;
						}
					//--- check wheel victory. to spin the wheel. ----
				if (won1 == "WHEELX" && won2 == "WHEELX" && won3 == "WHEELX"
					||	won1 == "WHEEL" && won2 == "WHEELX" && won3 == "WHEELX"
					||	won1 == "WHEELX" && won2 == "WHEEL" && won3 == "WHEELX"
					||	won1 == "WHEELX" && won2 == "WHEELX" && won3 == "WHEEL" 
					||	won1 == "WHEELX" && won2 == "WHEEL" && won3 == "WHEEL" 
					||	won1 == "WHEEL" && won2 == "WHEELX" && won3 == "WHEEL" 
					||	won1 == "WHEEL" && won2 == "WHEEL" && won3 == "WHEELX" 	) {
						// Any mix of WHEEL and WHEELX with at least one WHEELX triggers the wheel;
						// three WHEEL pay 10000 above instead. This test runs on every call,
						// outside the checkwondone guard.
						got_wheel = true;; 
						wheel_hold = true;
						wheel_busy = true; // turn on image 
						mSoundManager.playSound(SOUND_GOTWHEEL);
										
						};
			}
			

			/**
			 * Turns each reel's stop value into a symbol: 2 is 2X, 4 BAR1, 6 CHERRY, 8 BAR2, 10
			 * BAR3, 12 3X, 13 and 15 WHEELX, 14 WHEEL. The odd values 1 to 11 match nothing and
			 * leave the two-space blank, which no rule in check_won pays.
			 */
			private void image_translate() {	
				// Reset first, so a value with no symbol does not keep the previous spin's symbol.
				won1 = "  "; won2 = "  "; won3 = "  ";
	
				if (random1 == 6 ) {won1 = "CHERRY" ; };
						
				if (random1 == 12 ) { won1 =  "3X"; };

				if (random1 == 10 ) { won1 =  "BAR3" ; };

				if (random1 == 8 ) {won1 =  "BAR2"; }
					
				if (random1 == 15 ) {won1 =  "WHEELX"; }
				
				if (random1 == 14 ) {won1 =  "WHEEL";}
				
				if (random1 == 13 ) {won1 =  "WHEELX";}
	
				if (random1 == 4 ) {won1 =  "BAR1" ; }
	
				if (random1 == 2 ) {won1 =  "2X" ; }

				
				//middle reel
				
				if (random2 == 6 ) {won2 = "CHERRY" ; };
				
				if (random2 == 12 ) { won2 =  "3X"; };
			
				if (random2 == 10 ) { won2 =  "BAR3" ; };

				if (random2 == 8 ) {won2 =  "BAR2"; }
				
				if (random2 == 15 ) {won2 =  "WHEELX"; }
				
				if (random2 == 14 ) {won2 =  "WHEEL";}
				
				if (random2 == 13 ) {won2 =  "WHEELX";}
	
				if (random2 == 4 ) {won2 =  "BAR1" ; }
				
				if (random2 == 2 ) {won2 =  "2X" ; }
				
				
				//third reel
				
				if (random3 == 6 ) {won3 = "CHERRY" ; };
				
				if (random3 == 12 ) { won3 =  "3X"; };

				if (random3 == 10 ) { won3 =  "BAR3" ; };
			
				if (random3 == 8 ) {won3 =  "BAR2"; }
					
				if (random3 == 15 ) {won3 =  "WHEELX"; }
				
				if (random3 == 14 ) {won3 =  "WHEEL";}
				
				if (random3 == 13 ) {won3 =  "WHEELX";}
	
				if (random3 == 4 ) {won3 =  "BAR1" ; }
				
				if (random3 == 2 ) {won3 =  "2X" ; }
				
	}
						
							
		
	} }

}
