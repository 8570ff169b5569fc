/*
 * Shows an about screen built from a preference XML resource and turns four of its entries into
 * actions: opening a developer listing in the store, composing a contact email, sharing the app
 * through an editable message, and opening the app's own store page. onCreate looks each entry up
 * by key and attaches a click listener. The share listener reads APP_LINK, which onCreate fills in
 * before any listener is attached.
 */
package id.almas.memory;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

public class AboutUS extends PreferenceActivity {
	
	/**
	 * Store page address built from the runtime package name; read only by the share dialog's
	 * message text.
	 */
	private String APP_LINK;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The XML must be loaded before findPreference can see its entries, and each of the four
        // keys below must exist in it for the listener calls that follow.
        addPreferencesFromResource(R.xml.preference);
        
			APP_LINK="https://play.google.com/store/apps/details?id="+getPackageName();	
		
        Preference mailTo=findPreference("contactus");
        Preference shareapps=findPreference("shareapps");
        Preference RateThisapp=findPreference("RateThisapp");
        Preference MoreApps=findPreference("MoreApps");
		
		MoreApps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() 
        {          
            @Override 
            public boolean onPreferenceClick(Preference preference) { 
                // Any failure to open the page, such as no app able to view the URL, is swallowed,
                // so a tap can do nothing.
                try {    
                    Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
                    Intent intentP=new Intent(Intent.ACTION_VIEW).setData(uri);
                startActivity(intentP);
                    
               } catch (Exception e) {
            	   
                }
                // Returning false, as every listener here does, leaves the click unconsumed so the
                // preference's default handling still runs.
                return false;
            }
        });  

		mailTo.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener(){
         @Override
		public boolean onPreferenceClick(Preference preference) {
         // Sends to one fixed recipient with subject "Contact from - " plus the app name and an
         // empty body; the chooser lists apps that accept text/html sends.
         Intent sendIntent = new  
        		   Intent(Intent.ACTION_SEND);  
        		   sendIntent.setType("text/html");  
        		   String aEmailList[] = {"contact@mail.example"}; 
        		   sendIntent.putExtra(Intent.EXTRA_EMAIL,  
        		  aEmailList);
        		   sendIntent.putExtra(Intent.EXTRA_SUBJECT,  
        		  "Contact from - " + getString(R.string.app_name)); 
        		   String body ="";  
        		   sendIntent.putExtra(Intent.EXTRA_TEXT, body);   
        		   startActivity(Intent.createChooser(sendIntent, "Send email...")); 
			  
         return false;
         }
        });
		
		 shareapps.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener ()
	         {
            @Override
		   public boolean onPreferenceClick(Preference preference)
		   {
            	 // The edit layout must contain an EditText with id edtName, which is filled with
            	 // the share text so the user can change it before sending.
            	 LayoutInflater li = LayoutInflater.from(AboutUS.this);
         		View promptsView = li.inflate(R.layout.edit,null);
         		
         		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AboutUS.this);
         		alertDialogBuilder.setTitle(getString(R.string.app_name));
         		alertDialogBuilder.setView(promptsView);
         		
         		final EditText edtText = (EditText) promptsView.findViewById(R.id.edtName);
         		// Top, app name, middle, store link and bottom parts, joined by single spaces.
         		String body = getString(R.string.Share_App_Body_top)+ " " +
    					getString(R.string.app_name)+ " " +
    					getString(R.string.Share_App_Body_middle)+ " " +
    					APP_LINK + " " +
    					getString(R.string.Share_App_Body_bottom);
         		edtText.setText(body);
         		
         		// Not cancelable, so back or outside taps don't dismiss it; only Send or Cancel
         		// close the dialog.
         		alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.Send),new DialogInterface.OnClickListener(){
         			@Override
         			public void onClick(DialogInterface dialog,
         					int which) {
         				// Read when Send is pressed, so the user's edits are what gets shared.
         				String finalString = edtText.getText().toString();
         				
         				Intent email = new Intent(Intent.ACTION_SEND);
         			  	email.setType("text/plain");
         			  	email.putExtra(Intent.EXTRA_EMAIL, "");
         			  	email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         			  	// Subject is a space, the app name, a space, then the two share strings
         			  	// joined with no gap.
         			  	email.putExtra(Intent.EXTRA_SUBJECT, " " +
         			  					 getString(R.string.app_name) + " " + 
         			  					 getString(R.string.Share_Andoird) + 
         			  					 getString(R.string.Share_Application)) ;
         			  	email.putExtra(Intent.EXTRA_TEXT, finalString);
         			  				  	
         			  	// If no app can handle the send, the ActivityNotFoundException is caught
         			  	// and nothing happens.
         			  	try {
         			  		startActivity(Intent.createChooser(email, "Send Message..."));
         			  		
         			  		} catch (ActivityNotFoundException ex) {
         			  		}
         			  		
         					
         			}
         			
         		}).setNegativeButton(getString(R.string.Cancel),new DialogInterface.OnClickListener() {
         			@Override
         			public void onClick(DialogInterface dialog,int id) {
         				dialog.cancel();
				   		}

         		});
         		
         		AlertDialog alertDialog = alertDialogBuilder.create();	
         		alertDialog.show();
		   return false; 
		   } 
         });  
		RateThisapp.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() 
        {          
            @Override 
            public boolean onPreferenceClick(Preference preference) { 
                try {    
                	 // The market scheme with this package's id opens the app's listing in a store
                	 // app; when none can handle it the start throws and the catch below hides it.
                	 Uri uri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
                    Intent intentP=new Intent(Intent.ACTION_VIEW).setData(uri);
                startActivity(intentP);
                    
               } catch (Exception e) {
            	   
                }
                return false;
            }
	});
	}
}
