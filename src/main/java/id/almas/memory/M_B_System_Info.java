/*
 * Shows a menu of system-information categories and opens a detail screen for whichever one is
 * tapped. onCreate picks a phone or tablet layout from a stored size flag, then loads a banner ad.
 * It looks up the views, gives the title and the eight category labels one shared typeface, and
 * attaches click listeners. Each category label starts its own detail activity with fade
 * animations. The header back button and the system back key both end in onBackPressed, which
 * closes this screen.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.almas.memory.data.M_B_Constant_Data;

public class M_B_System_Info extends Activity {

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Screen-size flag read from the default shared preferences; it only decides which layout is
	 * inflated.
	 */
	private int devicesize_flag;

	private ImageButton imgbtnback;

	private TextView txtinfoname, txtdeviceinfo, txtPlatform_Info,
			txtJVM_Info, txtNetwork_Details, txtCPU_Details,
			txtMemory_Details, txtSim_Details, txtSensor_Details;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = PreferenceManager.getDefaultSharedPreferences(M_B_System_Info.this);
		editor = preferences.edit();
		// If the key has never been stored, the default 2 is used, so the phone layout is chosen.
		devicesize_flag = preferences.getInt("devicesize_flag", 2);

		Log.e("devicesize_flag", "" + devicesize_flag);
		// A flag of 0, 1 or 2 gives the phone layout, while 3 or more gives the tablet layout, for
		// example 3 gives m_b_system_info_tablet.
		if (devicesize_flag <= 2) {
			setContentView(R.layout.m_b_system_info);
		} else {
			setContentView(R.layout.m_b_system_info_tablet);
		}

		//admob
				AdView adView = (AdView) this.findViewById(R.id.adView);
				// The emulator and one fixed device are marked as test devices, so they are served
				// test ads rather than live ones.
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();
				adView.loadAd(adRequest);
		
		// These lookups must come after setContentView. Both layouts need every one of these ids,
		// or findViewById returns null and the setTypeface or setOnClickListener calls below throw
		// NullPointerException.
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtdeviceinfo = (TextView) findViewById(R.id.txtdeviceinfo);
		txtPlatform_Info = (TextView) findViewById(R.id.txtPlatform_Info);
		txtJVM_Info = (TextView) findViewById(R.id.txtJVM_Info);
		txtSensor_Details = (TextView) findViewById(R.id.txtSensor_Details);
		txtNetwork_Details = (TextView) findViewById(R.id.txtNetwork_Details);
		txtCPU_Details = (TextView) findViewById(R.id.txtCPU_Details);
		txtSim_Details = (TextView) findViewById(R.id.txtSim_Details);
		txtMemory_Details = (TextView) findViewById(R.id.txtMemory_Details);

		// D: font set
		txtdeviceinfo.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		// font_style is called again for every label with the same font constant, rather than
		// reusing one Typeface object.
		txtPlatform_Info.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtJVM_Info.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtSensor_Details.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtNetwork_Details.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtCPU_Details.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtSim_Details.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtMemory_Details.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		
		// The title only gets the font and the System_info string; unlike the category labels it
		// has no click listener.
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(M_B_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setText(getString(R.string.System_info));

		// D: Click event
		imgbtnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This goes through the overridden onBackPressed below, so it behaves the same as
				// the system back key.
				onBackPressed();
			}
		});

		// D: Set click event
		txtdeviceinfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fade animations are requested, and the intent carries FLAG_ACTIVITY_NO_ANIMATION
				// so the system's default window transition is not played for the new activity.
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent intent = new Intent(getApplicationContext(),
						M_B_System_Device_Info.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		// D: Set click event
		txtPlatform_Info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				// All the remaining listeners follow the same pattern and differ only in the
				// target activity class. Adding a category means adding a label id to both layouts
				// and a matching listener here.
				Intent intent = new Intent(getApplicationContext(), M_B_System_Platform_Info.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		// D: Set click event
		txtJVM_Info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent intent = new Intent(getApplicationContext(), M_B_System_JVM_Info.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		// D: Set click event
		txtSensor_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent intent = new Intent(getApplicationContext(), M_B_System_sensor_Info.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		// D: Set click event
		txtNetwork_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent intent = new Intent(getApplicationContext(), M_B_System_Network_Info.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		// D: Set click event
		txtSim_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent intent = new Intent(getApplicationContext(),M_B_System_SIM_Info.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		// D: Set click event
		txtCPU_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent intent = new Intent(getApplicationContext(),M_B_System_CPU_Info.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

		// D: Set click event
		txtMemory_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent intent = new Intent(getApplicationContext(),M_B_System_Memory_Details.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(intent);
			}
		});

	}

	@Override
	protected void onResume() {
		// The fade transition is requested again each time this screen comes back to the front,
		// for example after a detail activity is closed.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	/**
	 * Both the header back button and the system back key end here; after the default back
	 * handling, finish() is called explicitly to close this activity.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		M_B_System_Info.this.finish();
	}

}
