/*
 * Shows the device's SIM and telephony details as a screen of labelled rows, reading each value
 * once from TelephonyManager in onCreate. Each row has a container, a caption and a value text.
 * onCreate looks them all up, sets their fonts, fills the values, and then makes each container
 * tappable. A tap sends that row's caption and current value to DS_Share_Copy in a Bundle. The
 * screen also loads a banner ad and fades in on each resume.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.almas.memory.data.M_B_Constant_Data;

public class M_B_System_SIM_Info extends Activity{

	private TextView txtinfoname;
	private ImageButton imgbtnback;		
	/**
	 * Obtained once in onCreate and used for every read, including the reads inside getIMEI_id,
	 * which receives it as a parameter.
	 */
	private TelephonyManager telephonyManager;
	
	/**
	 * Tappable row containers, one for each shown value; the click listeners set at the end of
	 * onCreate each read the caption and value of their own row.
	 */
	private LinearLayout llPhone_type,llIMEI_MEID_AESN,llIMSI,llSIM_Card_Serial_Number,llSIM_card_country_ISO,llSIM_card_operator_code,llSIM_card_operator_name,llSIM_card_state;
	/**
	 * Row captions; their text is read at click time and sent as the share label, so changing a
	 * caption in the layout changes what is shared.
	 */
	private TextView lblPhone_type,lblIMEI_MEID_AESN,lblIMSI,lblSIM_Card_Serial_Number,lblSIM_card_country_ISO,lblSIM_card_operator_code,lblSIM_card_operator_name,lblSIM_card_state;
	/**
	 * Value fields filled from TelephonyManager in onCreate; when a read throws, the field keeps
	 * whatever text the layout gives it.
	 */
	private TextView txtPhone_type,txtIMEI_MEID_AESN,txtIMSI,txtSIM_Card_Serial_Number,txtSIM_card_country_ISO,txtSIM_card_operator_code,txtSIM_card_operator_name,txtSIM_card_state;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The layout must be set before any findViewById below, or every lookup returns null and
		// the later casts and calls fail.
		setContentView(R.layout.m_b_system_sim_info);
		
		 // Look up the AdView as a resource and load a request.
		 AdView adView = (AdView)this.findViewById(R.id.adView);
	      // Requests from the emulator and from the one listed device ID are marked as test
	      // requests, so those devices are served test ads.
	      AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();
	      
	      adView.loadAd(adRequest);
	      
	      imgbtnback = (ImageButton)findViewById(R.id.imgbtnback);
		  txtinfoname = (TextView)findViewById(R.id.txtinfoname);
		  
		  txtinfoname.setText(getString(R.string.SIM_Details));
		  // The on-screen back button takes the same path as the hardware back key, so both end in
		  // onBackPressed below.
		  imgbtnback.setOnClickListener(new View.OnClickListener() {										
				public void onClick(View v) 
				{
					onBackPressed();
				}
		  });				  
		  
		  // Fetched after the views are set up but before any of the reads below, which all go
		  // through this one instance.
		  telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		  
		  llPhone_type = (LinearLayout)findViewById(R.id.llPhone_type);
		  llIMEI_MEID_AESN = (LinearLayout)findViewById(R.id.llIMEI_MEID_AESN);
		  llIMSI = (LinearLayout)findViewById(R.id.llIMSI);
		  llSIM_Card_Serial_Number = (LinearLayout)findViewById(R.id.llSIM_Card_Serial_Number);
		  llSIM_card_country_ISO = (LinearLayout)findViewById(R.id.llSIM_card_country_ISO);
		  llSIM_card_operator_code = (LinearLayout)findViewById(R.id.llSIM_card_operator_code);
		  llSIM_card_operator_name = (LinearLayout)findViewById(R.id.llSIM_card_operator_name);
		  llSIM_card_state = (LinearLayout)findViewById(R.id.llSIM_card_state);
		  
		  lblPhone_type = (TextView)findViewById(R.id.lblPhone_type);
		  lblIMEI_MEID_AESN = (TextView)findViewById(R.id.lblIMEI_MEID_AESN);
		  lblIMSI = (TextView)findViewById(R.id.lblIMSI);
		  lblSIM_Card_Serial_Number = (TextView)findViewById(R.id.lblSIM_Card_Serial_Number);
		  lblSIM_card_country_ISO = (TextView)findViewById(R.id.lblSIM_card_country_ISO);
		  lblSIM_card_operator_code = (TextView)findViewById(R.id.lblSIM_card_operator_code);
		  lblSIM_card_operator_name = (TextView)findViewById(R.id.lblSIM_card_operator_name);
		  lblSIM_card_state = (TextView)findViewById(R.id.lblSIM_card_state);
		  
		  // All captions use the font_COPRGTB constant, and the value fields further down use
		  // font_COPRGTL; font_style is called once for each view.
		  lblPhone_type.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  lblIMEI_MEID_AESN.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  lblIMSI.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  lblSIM_Card_Serial_Number.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  lblSIM_card_country_ISO.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  lblSIM_card_operator_code.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  lblSIM_card_operator_name.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  lblSIM_card_state.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  
		  // The title shares the caption font rather than the value font.
		  txtinfoname.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTB));
		  
		  txtPhone_type = (TextView)findViewById(R.id.txtPhone_type);
		  txtIMEI_MEID_AESN = (TextView)findViewById(R.id.txtIMEI_MEID_AESN);
		  txtIMSI = (TextView)findViewById(R.id.txtIMSI);
		  txtSIM_Card_Serial_Number = (TextView)findViewById(R.id.txtSIM_Card_Serial_Number);
		  txtSIM_card_country_ISO = (TextView)findViewById(R.id.txtSIM_card_country_ISO);
		  txtSIM_card_operator_code = (TextView)findViewById(R.id.txtSIM_card_operator_code);
		  txtSIM_card_operator_name = (TextView)findViewById(R.id.txtSIM_card_operator_name);
		  txtSIM_card_state = (TextView)findViewById(R.id.txtSIM_card_state);
		  
		  
		  txtPhone_type.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  txtIMEI_MEID_AESN.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  txtIMSI.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  txtSIM_Card_Serial_Number.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  txtSIM_card_country_ISO.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  txtSIM_card_operator_code.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  txtSIM_card_operator_name.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  txtSIM_card_state.setTypeface(M_B_Constant_Data.font_style(this,M_B_Constant_Data.font_COPRGTL));
		  
		  // Each value is read in its own try block, so an exception from one read is logged and
		  // leaves only that field at its layout text, while the reads after it still run.
		  try{
			  	String sim_country_ISO = telephonyManager.getSimCountryIso();
			  	
			    Log.e("sim_country_ISO", ""+sim_country_ISO);
			    // An empty country code shows the not-available string, and a non-empty one, such
			    // as "us", is shown exactly as returned.
			    if(sim_country_ISO.equalsIgnoreCase(""))
			    {
			    		txtSIM_card_country_ISO.setText(getResources().getString(R.string.not_available));
			    }
			    else if(sim_country_ISO!=null)
			    {
			    	txtSIM_card_country_ISO.setText(sim_country_ISO);
			    }
			    else
			    {
			    	txtSIM_card_country_ISO.setText(getResources().getString(R.string.not_available));
			    }
			  
		  }catch(Exception e){
			  Log.e("getSimCountryIso", ""+e.toString());
		  }
		  
		  try{
			  // getSimOperator gives the operator code as one digit string, the MCC followed by
			  // the MNC, which is shown unchanged; an empty string shows the not-available text
			  // instead.
			  String sim_getSimOperator = telephonyManager.getSimOperator();
			  
			  Log.e("getSimOperator", ""+sim_getSimOperator);	
			  
			  if(sim_getSimOperator.equalsIgnoreCase(""))
			    {
			    	txtSIM_card_operator_code.setText(getResources().getString(R.string.not_available));
			    }
			    else if(sim_getSimOperator!=null)
			    {
			    	txtSIM_card_operator_code.setText(sim_getSimOperator);
			    }
			    else
			    {
			    	txtSIM_card_operator_code.setText(getResources().getString(R.string.not_available));
			    }
			  
		  }catch(Exception e){
			  Log.e("getSimOperator", ""+e.toString());
		  }
		  
		  try{
			  // The operator name is handled the same way as the code above: empty gives the
			  // not-available text, anything else is shown as returned.
			  String sim_getSimOperatorName = telephonyManager.getSimOperatorName();
			  
			  Log.e("sim_getSimOperatorName", ""+sim_getSimOperatorName);
			  
			  if(sim_getSimOperatorName.equalsIgnoreCase(""))
			    {
			    	txtSIM_card_operator_name.setText(getResources().getString(R.string.not_available));
			    }
			    else if(sim_getSimOperatorName!=null)
			    {
			    	txtSIM_card_operator_name.setText(sim_getSimOperatorName);
			    }
			    else
			    {
			    	txtSIM_card_operator_name.setText(getResources().getString(R.string.not_available));
			    }
			  
		  }catch(Exception e){
			  Log.e("sim_getSimOperatorName", ""+e.toString());
		  }
		  
		  try{
			  	  // getPhoneType reports the device's radio type, not a SIM property, and the
			  	  // texts chosen below are fixed English strings in the code.
			  	  int sim_getPhoneType = telephonyManager.getPhoneType();
			  
			  		Log.e("sim_getPhoneType", ""+sim_getPhoneType);
			    // Any other phone type leaves the field at the layout's text.
			    switch(sim_getPhoneType)
			    {
			    	case TelephonyManager.PHONE_TYPE_NONE:
			    		txtPhone_type.setText("No phone");
			    		break;
			
			    	case TelephonyManager.PHONE_TYPE_GSM:
			    		txtPhone_type.setText("GSM");
			    		break;
			    		
			    	case TelephonyManager.PHONE_TYPE_CDMA:
			    		txtPhone_type.setText("CDMA");
			    		break;
			    	
			    	case TelephonyManager.PHONE_TYPE_SIP:
			    		txtPhone_type.setText("SIP");
			    		break;
			    }
			  
		  }catch(Exception e){
			  Log.e("sim_getPhoneType", ""+e.toString());
		  }
		  
		  try{
			  	// getSimState is read once here, so the shown state is the one at screen creation
			  	// and does not update if the SIM changes while the screen is open.
			  	int sim_getSimState = telephonyManager.getSimState();
			  
			  	Log.e("sim_getSimState", ""+sim_getSimState);	
			  
			  	// Any other SIM state leaves the field at the layout's text.
			  	switch(sim_getSimState)
			    {
			    	// Six states are mapped to fixed English texts; the PIN-required text starts
			    	// and ends with a space, which is kept in the shown and shared value.
			    	case TelephonyManager.SIM_STATE_UNKNOWN:
			    			txtSIM_card_state.setText("Unknown");
			    		break;
			
			    	case TelephonyManager.SIM_STATE_ABSENT:
			    			txtSIM_card_state.setText("no SIM card is available in the device");
			    		break;
			    		
			    	case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			    			txtSIM_card_state.setText(" Locked: requires the user's SIM PIN to unlock ");
			    		break;
			    	
			    	case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			    			txtSIM_card_state.setText("Locked: requires the user's SIM PUK to unlock ");
			    		break;
			    		
			    	case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			    			txtSIM_card_state.setText("Locked: requries a network PIN to unlock ");
			    		break;
			    		
			    	case TelephonyManager.SIM_STATE_READY:
		    				txtSIM_card_state.setText("Ready");
		    			break;
			    }
			  
		  }catch(Exception e){
			  Log.e("sim_getSimState", ""+e.toString());
		  }
		  
		  /*
		   * IMEI (GSM) or MEID/ESN (CDMA) of the device, prefixed by the phone type
		   */
		  try{
			  // The result always carries a phone-type prefix in front of the ID, for example
			  // "CDMA: MEID/ESN=" followed by the ID on a CDMA phone.
			  String IMEI_id = getIMEI_id(telephonyManager);
			  if(IMEI_id != null)
			  {
				  Log.e("IMEI", IMEI_id);
				  	txtIMEI_MEID_AESN.setText(IMEI_id);	
			  }
			  else
			  {
				  	txtIMEI_MEID_AESN.setText(getResources().getString(R.string.not_available));
			  }
		  }catch(Exception e){
			  Log.e("IMEI_id", e.toString());
		  }
		  
		  /*
		   * imsi - IMSI. International Mobile Subscriber Identity. Returns the unique subscriber ID, for example, the IMSI for a GSM phone. Return null if it is unavailable. 
		   */
		  try{
			  // getSubscriberId returns null when the subscriber ID is unavailable, and that case
			  // shows the not-available text.
			  String imsi = telephonyManager.getSubscriberId();
			  if(imsi != null)
			  {
				  Log.e("imsi", imsi);
				  	txtIMSI.setText(imsi);
			  }
			  else
			  {
				  	txtIMSI.setText(getResources().getString(R.string.not_available));
			  }
	        }catch(Exception e){
	        	Log.e("imsi", e.toString());
	        }
		  
		  /*
		   * getSimSerialNumber - the SIM's serial number if available
		   */
		  try{
			  // getSimSerialNumber also returns null when unavailable; only that null case shows
			  // the not-available text, and any other value is shown as returned.
			  String sim_serial_number = telephonyManager.getSimSerialNumber();
			  if(sim_serial_number != null)
			  {
				  Log.e("getSimSerialNumber", sim_serial_number);
				  	txtSIM_Card_Serial_Number.setText(sim_serial_number);
			  }
			  else
			  {
				  	txtSIM_Card_Serial_Number.setText(getResources().getString(R.string.not_available));
			  }
	        }catch(Exception e){
	        	Log.e("getSimSerialNumber", e.toString());
	        }			  
		      
		  /*
		   * for sharing data (Phone_type)
		   */
		  llPhone_type.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					// The value is read when the row is tapped, so it is whatever onCreate left in
					// the field, including the layout text when a read failed.
					String str_data = txtPhone_type.getText().toString();
					String str_lbl = lblPhone_type.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					// DS_Share_Copy receives the value under the key str_data and the caption
					// under str_lbl, and it has to read the same keys to show them.
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		  
		  // Same share path as the phone-type row, carrying the device-ID caption and the prefixed
		  // ID text built by getIMEI_id.
		  llIMEI_MEID_AESN.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					String str_data = txtIMEI_MEID_AESN.getText().toString();
					String str_lbl = lblIMEI_MEID_AESN.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		  
		  // Same share path, carrying the IMSI caption and value, or the not-available text when
		  // getSubscriberId gave null.
		  llIMSI.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					String str_data = txtIMSI.getText().toString();
					String str_lbl = lblIMSI.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		  
		  // Same share path, carrying the serial-number caption and value.
		  llSIM_Card_Serial_Number.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					String str_data = txtSIM_Card_Serial_Number.getText().toString();
					String str_lbl = lblSIM_Card_Serial_Number.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		  
		  // Same share path, carrying the country-code caption and value.
		  llSIM_card_country_ISO.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					String str_data = txtSIM_card_country_ISO.getText().toString();
					String str_lbl = lblSIM_card_country_ISO.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		  
		  // Same share path, carrying the operator-code caption and value.
		  llSIM_card_operator_code.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					String str_data = txtSIM_card_operator_code.getText().toString();
					String str_lbl = lblSIM_card_operator_code.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		  
		  // Same share path, carrying the operator-name caption and value.
		  llSIM_card_operator_name.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					String str_data = txtSIM_card_operator_name.getText().toString();
					String str_lbl = lblSIM_card_operator_name.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		  
		  // Same share path, carrying the SIM-state caption and the state text chosen in onCreate.
		  llSIM_card_state.setOnClickListener(new View.OnClickListener() {	
				public void onClick(View v) 
				{
	
					String str_data = txtSIM_card_state.getText().toString();
					String str_lbl = lblSIM_card_state.getText().toString();
	
					if(str_data == null)
						str_data = "";
	
					Intent intdata = new Intent(M_B_System_SIM_Info.this, DS_Share_Copy.class);
					Bundle bndledata = new Bundle();
					bndledata.putString("str_data", str_data);
					bndledata.putString("str_lbl", str_lbl);
					intdata.putExtras(bndledata);
					startActivity(intdata);
				}
		    });
		
	}
	
	/*
	 * Device ID labelled by phone type, or "not available" when there is none
	 */
	String  getIMEI_id(TelephonyManager telephonyManager)
	{
	        // The device ID is read first and the phone type second, both from the manager that
	        // onCreate passes in.
	        String id = telephonyManager.getDeviceId();
	        
	        if(id == null)
	        id = getResources().getString(R.string.not_available);
	        
	        int phoneType = telephonyManager.getPhoneType();
	        String s;
	        
	        // The same phone types as in onCreate, but SIP and anything unlisted fall to default.
	        // For example, a GSM phone with ID 123 gives "GSM: IMEI=123". A null ID is replaced by
	        // the not-available text first, so that text is what follows the prefix.
	        switch(phoneType)
	        {
	        // With no phone radio, the NONE string resource is placed directly before the ID, with
	        // no separator added here.
	        case TelephonyManager.PHONE_TYPE_NONE:
	        	s = getResources().getString(R.string.NONE)+id;
	        break;
	        	
	        // GSM and CDMA prefixes are fixed English text, while NONE and the default case take
	        // their prefixes from string resources.
	        case TelephonyManager.PHONE_TYPE_GSM:
	        	s = "GSM: IMEI="+id;
	        break;
	        
	        case TelephonyManager.PHONE_TYPE_CDMA:
		        s = "CDMA: MEID/ESN="+id;
	        break;
	        
	        // The UNKNOWN_ID resource is joined directly to the ID, so any separator has to come
	        // from the resource text itself.
	        default:
	        	s = getResources().getString(R.string.UNKNOWN_ID)+ id;
	        break;
	        
	        }
	       
	        // Every branch assigns s from a concatenation, so the returned string is never null.
	        return s;
    }
	
	/**
	 * The fade animations are applied each time the activity resumes, including the first start
	 * and each return from DS_Share_Copy.
	 */
	@Override
	protected void onResume()
	{
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}
	
	/**
	 * Both the on-screen back button and the hardware back key arrive here, and finish is called
	 * after the default back handling.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
}
