/*
 * Acts as the app's launch gate: it reads a saved agreement flag from a private file and, if the
 * flag is true, starts the game activity and finishes itself; otherwise it shows the license text
 * with two buttons. Accepting sets the flag, saves it to the same file and opens the game, while
 * refusing saves false and ends the process. The IAgree field is the state shared by read_IAgree,
 * write_IAgree and both click handlers, and it must be loaded before onCreate picks a path. The
 * class also holds sound identifier constants and a date-writing helper.
 */
package trial.megaslotmachine.byth2;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * The agreement check runs again on every launch from the stored file, since IAgree starts false
 * on each new instance.
 */
public class Main extends Activity 
{
    /**
     * Built once in onCreate, before the agreement check, so the "I Agree" handler can start the
     * game with this same intent.
     */
    Intent gameIntent = null;

	/**
	 * Stays false until read_IAgree finds a stored true or the user taps the agree button; false
	 * means the agreement screen is shown.
	 */
	public boolean IAgree = false;
	
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView call, which the agreement branch
		// makes further down; Android throws if a feature is requested after content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC); // switches us to music volume control
		
		// A fresh instance always has null here, so the intent is built on each creation and is
		// ready for either the direct launch or the agree handler.
		if (gameIntent == null)
			gameIntent = new Intent(this, GameView.class);
		
		// Must run before the branch below; a missing or unreadable file leaves IAgree at its
		// false default, so the agreement is shown.
		read_IAgree();
		
		if (IAgree)
		{
			startActivity(gameIntent);
			// finish removes this activity so Back from the game does not return to it; onCreate
			// still runs to its end, but the second check is then skipped.
			finish();
		}
		
		// IAgree is not changed between the two checks, so either the game opens or the agreement
		// shows.
		if (IAgree == false)
		{
			setContentView(R.layout.angreement);
			
			display_agreement();
			
			// Both buttons are looked up only after setContentView, since findViewById searches
			// the layout that has been set.
			Button button_I_Agree = findViewById(R.id.i_agree_button);
			
			button_I_Agree.setOnClickListener(new View.OnClickListener() 
			{

			     // Runs on the UI thread when the agree button is tapped, so the file write
			     // finishes before the game starts.
			     public void onClick(View v) 
			     {
			    	 // Set before write_IAgree, which saves whatever the field holds at the moment
			    	 // it is called.
			    	 Main.this.IAgree = true;
			    	 // The flag is saved before the game opens. A failed write is swallowed, so
			    	 // the game still opens now but the agreement shows again on the next launch.
			    	 Main.this.write_IAgree(); // write the new value to file after theyve clicked "I Agree"
			    	  
			    	 // Always true here, since the field was set just above.
			    	 if (Main.this.IAgree==true)  // if they have agreed now, go ahead and open the game.
			    	 {
			    	 	Main.this.startActivity(Main.this.gameIntent);
			    	 	Main.this.finish();
					 }	 
			     }
			     
			     
			     
		    });
			
			Button button_I_Dont_Agree = findViewById(R.id.I_Dont_Agree);
			
			button_I_Dont_Agree.setOnClickListener(new View.OnClickListener() 
			{

			     public void onClick(View v) 
			     {
			    	 Main.this.IAgree = false;
			    	 Main.this.write_IAgree(); // write the new value to file after theyve clicked "I Don't Agree"
			    	 // The refusal is saved first, so the stored value is false and the agreement
			    	 // reappears on the next launch; System.exit then stops the whole process.
			    	 System.exit(0);
			    	 
			     }
			     
			     
			     
		    });
			
		}
		
	}
	
	/**
	 * Of these three, write_trial_date reads only this_day.
	 */
	private int this_year;
	private int this_month;
	private int this_day;
	/**
	 * Writes this_day as decimal text to trialdate.txt in the app's file area, replacing any
	 * earlier contents; an IOException is swallowed, which can leave the file absent or partly
	 * written.
	 */
	private void write_trial_date()
	{
		try
		{
			
	     	 // turn int into string, so we can write it
	    	  String trial_start_year_string = Integer.toString(this_day);
	    	 // open the file "trialdate.txt"
	    	 FileOutputStream fos = openFileOutput("trialdate.txt", MODE_WORLD_READABLE);
	    	 // write us some junk to the file
	    	 OutputStreamWriter osw = new OutputStreamWriter(fos);
	    	 // Integer.toString gives, for example, "7" for 7, with no padding or newline.
	    	 osw.write(trial_start_year_string);
	    	 osw.flush();
	    	 // Closing the writer also closes the FileOutputStream under it.
	    	 osw.close();
		  }
		 catch (IOException e)
		 {
			 
		 }
	}
    
	/**
	 * Saves IAgree as text to i_agree.txt, overwriting the previous contents so read_IAgree sees
	 * only the latest value.
	 */
	public void write_IAgree()
	{
		try
		{
	    	  // Boolean.toString gives exactly "true" or "false", the forms Boolean.parseBoolean
	    	  // accepts when the file is read back.
	    	  String i_agree_string = Boolean.toString(IAgree);
	    	 // open the file "i_agree.txt"
	    	 FileOutputStream fos = openFileOutput("i_agree.txt", MODE_WORLD_READABLE);
	    	 // write us some junk to the file
	    	 OutputStreamWriter osw = new OutputStreamWriter(fos);
	    	 osw.write(i_agree_string);
	    	 osw.flush();
	    	 osw.close();
		  }
		 catch (IOException e)
		 {
			 // if we failed to create this file
			 
		 }
	}
	
	/**
	 * Loads IAgree from i_agree.txt; if the file does not exist yet, openFileInput throws
	 * FileNotFoundException, an IOException, and IAgree keeps its current value.
	 */
	public void read_IAgree()
	{
		try
		{
	    	// open the file "i_agree.txt"
	    	 FileInputStream fis = openFileInput("i_agree.txt");
	    	// read some junk from the file
	    	 
	    	 InputStreamReader isr = new InputStreamReader(fis);
	    	 // Twenty chars are enough for "false" (5) or "true" (4); slots the read does not fill
	    	 // stay as the NUL char.
	    	 char[] inputBuffer = new char[20];
	    	 
	    	 isr.read(inputBuffer);
	    	 
	    	 String readString = new String(inputBuffer);
	     	 // trim strips the trailing NUL chars because they sort below the space char, so a
	     	 // buffer of "true" followed by 16 NULs becomes "true". parseBoolean ignores case and
	     	 // returns false for any other text, so a damaged file reads as not agreed.
	     	 IAgree = Boolean.parseBoolean(readString.trim());
	    	 
	    	 isr.close();
	     
		  }
		 catch (IOException e)
		 {
			 // if we failed to open this file
			 
		 }
		
	}
	
	/**
	 * Distinct sound identifiers numbered 1 to 8, public and static so other classes can refer to
	 * them by name.
	 */
	public final static int SOUND_SPIN = 1;
    public final static int SOUND_BET = 2;
    public final static int SOUND_PAY = 3;
    public final static int SOUND_SPIN2= 4;
    public final static int SOUND_WHEEL= 5;
    public final static int SOUND_SPIN3= 6;
    public final static int SOUND_WHEEL1= 7;
    public final static int SOUND_GOTWHEEL= 8;
	 
	/**
	 * Fills the AgreeText view with the license text; it needs the agreement layout already set,
	 * which is why onCreate calls it right after setContentView.
	 */
	public void display_agreement()
	{
		TextView textView_eula = findViewById(R.id.AgreeText);
		
		// String.format gets no arguments and the text contains no percent sign, so it returns the
		// text unchanged; a percent sign added to the text would be read as a format specifier.
		textView_eula.setText
		(
String.format
		( 
"END USER LICENSE AGREEMENT FOR ACMEAPPS SOFTWARE \n"+
"\n" +
"IMPORTANT: PLEASE READ THE TERMS AND CONDITIONS OF THIS LICENSE AGREEMENT CAREFULLY BEFORE CONTINUING WITH THIS PROGRAM.\n"+
"\n" +
"ACMEAPPS End-User License Agreement (EULA) is a legal agreement between you as an individual and ACMEAPPS  for the ACMEAPPS software product(s) identified above which may include associated software components, media, printed materials, and online or electronic documentation (SOFTWARE PRODUCT). By using the SOFTWARE PRODUCT, you agree to be bound by the terms of this EULA. This license agreement represents the entire agreement concerning the program between you and ACMEAPPS, (referred to as licenser), and it supersedes any prior proposal, representation, agreement, negotiation, offer, counteroffer, acceptance, understanding, or any contrary terms between the parties. If you do not agree to the terms of this EULA, you are not authorized to download, operate, or otherwise use the SOFTWARE PRODUCT.The SOFTWARE PRODUCT is protected by copyright laws and international copyright treaties, as well as other intellectual property laws and treaties. As between you and ACMEAPPS, the SOFTWARE PRODUCT is the sole and exclusive property of ACMEAPPS. Your use of the SOFTWARE PRODUCT is solely controlled by this EULA which can not be changed except by a written agreement executed between you and ACMEAPPS. The SOFTWARE PRODUCT is licensed, not sold.\n"+
"\n1. GRANT OF LICENSE The SOFTWARE PRODUCT is licensed as follows: (a) Installation and Use. ACMEAPPS grants you the right to install and use copies of the SOFTWARE PRODUCT on your mobile phone only.\n"+
"\n2. DESCRIPTION OF OTHER RIGHTS AND LIMITATIONS (a) Maintenance of Copyright NoticesYou must not remove or alter any copyright notices on any and all copies of the SOFTWARE PRODUCT. (b) DistributionYou may not distribute the SOFTWARE PRODUCT to third parties.(c) Prohibition on Reverse Engineering, Decompilation, and Disassembly You may not reverse engineer, decompile, or disassemble the SOFTWARE PRODUCT, except and only to the extent that such activity is expressly  permitted by applicable law. (d) Rental You may not rent, lease, or lend the SOFTWARE PRODUCT. (e) Support Services ACMEAPPS may in its sole discretion provide you with support services related to the SOFTWARE PRODUCT (Support Services). ACMEAPPS is not required to provide Support Services.  No failure to provide, or to continue to provide, Support Services will be a default of ACMEAPPS hereunder. Any supplemental software code provided to you as part of the Support Services shall be considered part of the SOFTWARE PRODUCT, as between you and SAMPLECORP shall be and remain the sole property of ACMEAPPS, and shall be subject to the terms and conditions of this EULA. (f) Compliance with Applicable LawsYou will fully comply with all applicable laws regarding use of the SOFTWARE PRODUCT.\n"+
"\n3. TERM; TERMINATION; MODIFICATION OF EULA The term of this EULA will commence upon download of the SOFTWARE PRODUCT and will continue for so long as you have in your possession or control any copies of the SOFTWARE PRODUCT.  Without prejudice to any other of its rights, ACMEAPPS may unilaterally terminate or modify this EULA at any time and for any reason or for no reason, with no notice to you.  For example, but not in limitation, ACMEAPPS may elect to terminate this EULA and your rights in connection with the SOFTWARE PRODUCT, if ACMEAPPS, in its sole determination, stops supporting or maintaining the SOFTWARE PRODUCT, ceases to provide updates, no longer offers the SOFTWARE PRODUCT for license, or believes you have failed to comply with the terms and conditions of this EULA. In the event of termination arising from your failure to comply with the terms of the EULA, you must promptly destroy all copies of the SOFTWARE PRODUCT in your possession.  If modification of the EULA by SAMPLECORP materially affects your rights in connection with the SOFTWARE PRODUCT, which determination will be made by ACMEAPPS in its sole determination, ACMEAPPS will notify you by sending an email message to your last email address known to ACMEAPPS.ACMEAPPS will have no liability if you do not receive ACMEAPPS’s notification.\n"+
"\n4. COPYRIGHT As between you and ACMEAPPS, all title, including but not limited to copyrights, in and to the SOFTWARE PRODUCT and any copies thereof are owned by ACMEAPPS. As between you and ACMEAPPS, all title and intellectual property rights in and to the content which may be accessed through use of the SOFTWARE PRODUCT is the property of ACMEAPPS and may be protected by applicable copyright or other intellectual property laws and treaties. This EULA grants you no rights to use such content except as expressly and unambiguously set forth herein. All rights not expressly granted are reserved by ACMEAPPS.\n"+
"\n5. NO WARRANTIES ACMEAPPS expressly disclaims any warranty for the SOFTWARE PRODUCT. The SOFTWARE PRODUCT is provided “As Is” and “Where Is” without any express or implied warranty of any kind, including but not limited to any warranties of merchantability, fitness for a particular purpose, non infringement, or continuous operation. The entire risk associated with operation of the SOFTWARE PRODUCT is assumed by you.  ACMEAPPS does not warrant or assume responsibility for the accuracy or completeness of any information, text, graphics, links or other items contained within the SOFTWARE PRODUCT. ACMEAPPS makes no warranties respecting any harm that may be caused by the transmission of a computer virus, worm, time bomb, logic bomb, or other such computer program. ACMEAPPS further expressly disclaims any warranty or representation to any third party who may operate or otherwise utilize the SOFTWARE PRODUCT. \n"+
"\n6. LIMITATION OF LIABILITY In no event shall ACMEAPPS be liable for any damages (including, without limitation, direct, special, incidental, consequential, or punitive damages, lost profits, business interruption, or lost information) rising out of your use of, or inability to use, the SOFTWARE PRODUCT, or the use or inability to use the Software Product by any third party that may have access to the Software Product by or through you, even if ACMEAPPS has been advised of the possibility of such damages, and without regard to whether such damages, or claims of damages arise based in contract, tort or otherwise. ACMEAPPS shall have no liability with respect to the content of the SOFTWARE PRODUCT or any part thereof, including but not limited to, errors or omissions contained therein, libel, infringements of rights of publicity, privacy, trademark rights, business interruption, personal injury, loss of privacy, moral rights or the disclosure of confidential information.\n"+
"\n"+
"\n"+
"AcmeApps"
		 
		));

	}
	
}
