/*
 * Shows one labeled value, passed in as the str_lbl and str_data extras, in a panel whose width
 * comes from the stored device size flag and the screen width. Copy puts "label: value" on the
 * clipboard and Share sends the value as plain text with the label as subject. Either button then
 * finishes the activity.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import id.almas.memory.data.M_B_Constant_Data;

public class DS_Share_Copy extends Activity {
	
	private TextView lbl_androiddata,txt_androiddata;
	private String str_data,str_lbl;
	private Button btn_Copy,btn_Share;	
	private LinearLayout ll_share_main;
	
	private  SharedPreferences preferences;
	private int devicesize_flag;
	private int new_width;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_share_copy);
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// The flag defaults to 2. Flags 1 and 2 leave a 50 px margin on screens narrower than 480
		// px and 100 px otherwise, and any other flag leaves 100; e.g. a width of 320 with flag 2
		// gives 270.
		devicesize_flag = preferences.getInt("devicesize_flag",2);
		
		if(devicesize_flag != 2 && devicesize_flag != 1){
			new_width = M_B_Constant_Data.screenwidth - 100;
		}else{
			if(M_B_Constant_Data.screenwidth<480)
				new_width = M_B_Constant_Data.screenwidth - 50;	
			else
				new_width = M_B_Constant_Data.screenwidth - 100;	
		}
		
		ll_share_main = (LinearLayout) findViewById(R.id.ll_share_main);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new_width, LinearLayout.LayoutParams.WRAP_CONTENT);
		ll_share_main.setLayoutParams(layoutParams);
		
		btn_Copy =(Button)findViewById(R.id.btn_Copy);
		btn_Share =(Button)findViewById(R.id.btn_Share);
		
		Intent intdata=getIntent();
		// Expects the starting intent to carry an extras bundle.
		Bundle bndledata=intdata.getExtras();
		str_data=bndledata.getString("str_data");
		str_lbl=bndledata.getString("str_lbl");
		
		lbl_androiddata = (TextView) findViewById(R.id.lbl_androiddata);
		txt_androiddata = (TextView) findViewById(R.id.txt_androiddata);
		lbl_androiddata.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txt_androiddata.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		lbl_androiddata.setText(str_lbl);	
		// A missing str_data becomes a single space, so the copy and share text show a blank
		// instead of null.
		if (str_data !=null){
		txt_androiddata.setText(str_data);
		}else
		{
			str_data=" ";
			txt_androiddata.setText(" ");
		}
		
		 btn_Copy.setOnClickListener(new View.OnClickListener(){
        	
        			public void onClick(View v) {	
        				try {
        					ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
       	        			// Uses the text ClipboardManager. On any failure a not-copied toast is
       	        			// shown, and the activity closes either way.
       	        			clipboard.setText(str_lbl+": "+str_data);
        					Toast.makeText(DS_Share_Copy.this,getResources().getString(R.string.Copied)+ " " + str_lbl +": "+str_data +getResources().getString(R.string.to_clipboard),Toast.LENGTH_SHORT).show();		
        				}catch(Exception ex){
        					Toast.makeText(DS_Share_Copy.this,getResources().getString(R.string.not_copied_Try_again),Toast.LENGTH_SHORT).show();
        				}				
        				finish();		
                	}     
                });
		 btn_Share.setOnClickListener(new View.OnClickListener(){
        	
			public void onClick(View v) {
				 			
					Intent email = new Intent(Intent.ACTION_SEND);
					email.setType("text/plain");
					email.putExtra(Intent.EXTRA_EMAIL, "");
					email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The subject is the label with one space on each side.
					email.putExtra(Intent.EXTRA_SUBJECT, " " + str_lbl + " ");
					email.putExtra(Intent.EXTRA_TEXT, str_data);		
					// An ActivityNotFoundException from the chooser is ignored, and the activity
					// finishes either way.
					try {
						startActivity(Intent.createChooser(email, "Send Message..."));
					} catch (ActivityNotFoundException ex) {
					}
					finish();	
				}
			}); 
	}
}
