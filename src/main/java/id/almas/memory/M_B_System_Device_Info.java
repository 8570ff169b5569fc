/*
 * Shows a screen of device facts: manufacturer, model, OS release, SDK level, Android ID,
 * telephony device ID, screen size and density. onCreate loads the layout and a banner ad, binds
 * the views and sets their fonts, then fills each value in its own try block so that one failure
 * still leaves the others filled. getDevice_MODEL and getDevice_MANUFACTURER share capitalize, and
 * onCreate strips the manufacturer back off the model before showing it. Tapping a row sends that
 * row's caption and value text to DS_Share_Copy.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.almas.memory.data.M_B_Constant_Data;

/**
 * State lives in view fields bound once in onCreate. The row listeners read the TextViews only
 * when tapped, so they send whatever text the fill steps left, which is the layout's own text if a
 * step threw.
 */
public class M_B_System_Device_Info extends Activity {

	/**
	 * Header back arrow; its click is routed through onBackPressed.
	 */
	private ImageButton imgbtnback;
	
	/**
	 * The txt views show values and the lbl views show the matching captions, which are sent along
	 * with a value when it is shared; txtinfoname is the screen title.
	 */
	private TextView txtinfoname, lblAndroid_ID, lblDevice_ID, lblManufacturer,
			lblModel, lblOS_Version, lblsdk_Version, lblScreen_Resolution,
			lblScreen_Density, txtAndroid_ID, txtDevice_ID, txtManufacturer,
			txtModel, txtOS_Version, txtsdk_Version, txtScreen_Resolution,
			txtScreen_Density;

	/**
	 * Used only for the device ID, so it must be fetched before that fill step runs.
	 */
	private TelephonyManager telephonyManager;

	/**
	 * One tap target per row, each wrapping a lbl and txt pair.
	 */
	private LinearLayout llAndroid_ID, llDevice_ID, llManufacturer, llModel,
			llOS_Version, llsdk_Version, llScreen_Resolution, llScreen_Density;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_device_info);

		// Every findViewById here depends on setContentView having run first; before it they find
		// nothing.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// The emulator and a registered test device receive test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
				.build();
		// Load the adView with the ad request.
		mAdView.loadAd(adRequest);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);

		txtManufacturer = (TextView) findViewById(R.id.txtManufacturer);
		txtModel = (TextView) findViewById(R.id.txtModel);
		txtDevice_ID = (TextView) findViewById(R.id.txtDevice_ID);
		txtAndroid_ID = (TextView) findViewById(R.id.txtAndroid_ID);
		txtOS_Version = (TextView) findViewById(R.id.txtOS_Version);
		txtsdk_Version = (TextView) findViewById(R.id.txtsdk_Version);
		txtScreen_Resolution = (TextView) findViewById(R.id.txtScreen_Resolution);
		txtScreen_Density = (TextView) findViewById(R.id.txtScreen_Density);

		// Value texts use the COPRGTL face and labels use COPRGTB.
		txtManufacturer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtModel.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtDevice_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtAndroid_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtOS_Version.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtsdk_Version.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtScreen_Resolution.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtScreen_Density.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));

		lblAndroid_ID = (TextView) findViewById(R.id.lblAndroid_ID);
		lblDevice_ID = (TextView) findViewById(R.id.lblDevice_ID);
		lblManufacturer = (TextView) findViewById(R.id.lblManufacturer);
		lblModel = (TextView) findViewById(R.id.lblModel);
		lblOS_Version = (TextView) findViewById(R.id.lblOS_Version);
		lblsdk_Version = (TextView) findViewById(R.id.lblsdk_Version);
		lblScreen_Resolution = (TextView) findViewById(R.id.lblScreen_Resolution);
		lblScreen_Density = (TextView) findViewById(R.id.lblScreen_Density);

		lblAndroid_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblDevice_ID.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblManufacturer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblModel.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblOS_Version.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblsdk_Version.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblScreen_Resolution.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblScreen_Density.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		llAndroid_ID = (LinearLayout) findViewById(R.id.llAndroid_ID);
		llDevice_ID = (LinearLayout) findViewById(R.id.llDevice_ID);
		llManufacturer = (LinearLayout) findViewById(R.id.llManufacturer);
		llModel = (LinearLayout) findViewById(R.id.llModel);
		llOS_Version = (LinearLayout) findViewById(R.id.llOS_Version);
		llsdk_Version = (LinearLayout) findViewById(R.id.llsdk_Version);
		llScreen_Resolution = (LinearLayout) findViewById(R.id.llScreen_Resolution);
		llScreen_Density = (LinearLayout) findViewById(R.id.llScreen_Density);

		// The title comes from a string resource, so it follows the device locale.
		txtinfoname.setText(getString(R.string.Device_Info));
		// The back arrow reuses onBackPressed, so both ways out end the screen in the same way.
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// An exception in a later step that uses this manager is caught by that step's own try
		// block.
		telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

		/******************** Device Manufacturer ***************************/
		try {
			// capitalize turns a null or empty manufacturer into "", so the not-available branch
			// below runs only if getDevice_MANUFACTURER is changed to return null.
			String str_manufacturer = getDevice_MANUFACTURER();

			if (str_manufacturer != null) {

				String str_MODEL = getDevice_MODEL();

				// String.split treats its first argument as a regular expression, so a
				// manufacturer name containing regex metacharacters changes what is matched. Index
				// 1 only exists when the model string contains the manufacturer followed by a
				// space; otherwise the whole model is shown.
				String[] model_split = str_MODEL.split(str_manufacturer + " ",
						str_MODEL.length());
				// Example: manufacturer "xyz" with model "XYZ 10" gives str_MODEL "Xyz 10";
				// splitting on "Xyz " yields ["", "10"], so "10" is shown. A model "xyzphone" has
				// no space after the prefix, so the split finds no match and "Xyzphone" is shown
				// whole.
				String model_new = model_split.length > 1 ? model_split[1] : str_MODEL;

				// The manufacturer is shown even if the model lookup or split then throws, because
				// it is set before any later step can fail.
				txtManufacturer.setText(str_manufacturer);

				// split never yields null elements, so this else branch cannot run.
				if (model_new != null) {

					txtModel.setText(model_new);

				} else {
					txtModel.setText(getResources().getString(
							R.string.not_available));
				}

			} else {
				txtManufacturer.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {

			Log.e("str_manufacturer", e.toString() + "");

		}
		/******************** Version Name ***************************/
		try {

			// RELEASE is the user-visible version string, for example "9", not the SDK level shown
			// below.
			String myVersion = android.os.Build.VERSION.RELEASE;

			if (myVersion != null) {

				Log.e("myVersion", myVersion + "");
				txtOS_Version.setText(myVersion);


			} else {
				txtOS_Version.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {

			Log.e("myVersion", e.toString() + "");

		}
		/******************** SDK Version ***************************/
		try {
			int sdkVersion = android.os.Build.VERSION.SDK_INT;
			// A level of 0 shows the not-available text instead of the number.
			if (sdkVersion != 0) {
				Log.e("DeviceSoftwareVersion", sdkVersion + "");
				
				
				txtsdk_Version.setText(sdkVersion+"");
			} else {
				txtsdk_Version.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("sdkVersion", e.toString() + "");
		}

		/******************** ANDROID ID ***************************/
		try {
			// ANDROID_ID is read from the secure settings; when it is null the row shows the
			// not-available text rather than staying blank.
			String android_id = Settings.Secure.getString(getBaseContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);

			if (android_id != null) {
				Log.e("android_id", android_id);
				txtAndroid_ID.setText(android_id);
			} else {
				txtAndroid_ID.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("ANDROID_ID", e.toString() + "");
		}

		/******************** DEVICE ID ***************************/
		try {
			// Without phone-state permission the platform throws SecurityException here; it is
			// caught below and the field keeps its layout text.
			String device_id = telephonyManager.getDeviceId();

			if (device_id != null) {
				Log.e("device_id", device_id + "");
				txtDevice_ID.setText(device_id);
			} else {
				txtDevice_ID.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {

			Log.e("device_id", e.toString() + "");
		}

		/******************** SCREEN RESOLUTION ***************************/
		try {

			DisplayMetrics displaymetrics = new DisplayMetrics();
			// getMetrics fills the object passed in, which is why it is created empty on the line
			// above.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			int dens = displaymetrics.densityDpi;

			Log.e("height", height + "");
			Log.e("width", width + "");
			Log.e("dens", dens + "");
			
			// Width comes first; for example a portrait screen 1080 wide and 1920 tall reads "1080
			// x 1920 px", and the figures swap when the screen is rotated.
			txtScreen_Resolution.setText(width+ " x " + height+" px");
			txtScreen_Density.setText(dens+" dpi");

		} catch (Exception e) {

			Log.e("txtScreen_Resolution", e.toString());
		}

		// Each row hands the screen's current caption and value to DS_Share_Copy under the keys
		// "str_lbl" and "str_data"; the other rows below repeat this with their own views.
		llAndroid_ID.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String str_data = txtAndroid_ID.getText().toString();
				String str_lbl = lblAndroid_ID.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Same hand-off for the device ID row, including the not-available text if that was what
		// got shown.
		llDevice_ID.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String str_data = txtDevice_ID.getText().toString();
				String str_lbl = lblDevice_ID.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Same hand-off for the manufacturer row.
		llManufacturer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String str_data = txtManufacturer.getText().toString();
				String str_lbl = lblManufacturer.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Sends the model with the manufacturer prefix already removed, as it is displayed.
		llModel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtModel.getText().toString();
				String str_lbl = lblModel.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Same hand-off for the OS release row.
		llOS_Version.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtOS_Version.getText().toString();
				String str_lbl = lblOS_Version.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Sends the SDK level as text, for example "28".
		llsdk_Version.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtsdk_Version.getText().toString();
				String str_lbl = lblsdk_Version.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Sends the resolution with its " px" suffix included.
		llScreen_Resolution.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtScreen_Resolution.getText().toString();
				String str_lbl = lblScreen_Resolution.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Sends the density with its " dpi" suffix included, for example "480 dpi".
		llScreen_Density.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String str_data = txtScreen_Density.getText().toString();
				String str_lbl = lblScreen_Density.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(M_B_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		
	}

	@Override
	protected void onResume() {
		// The fade pair is set before super.onResume so it applies to the transition that is
		// showing this screen.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	public void onBackPressed() {

		// super.onBackPressed runs first, so the default back handling happens before finish.
		super.onBackPressed();
		finish();

	}

	/**
	 * Returns the device manufacturer with its first letter capitalized
	 */
	public String getDevice_MANUFACTURER() {

		// The raw Build value is capitalized, for example "xyz" becomes "Xyz".
		String manufacturer = android.os.Build.MANUFACTURER;
		return capitalize(manufacturer);
	}

	public String getDevice_MODEL() {
		String manufacturer = android.os.Build.MANUFACTURER;
		String model = android.os.Build.MODEL;
		// The comparison ignores case, and a model that begins with the manufacturer gets that
		// prefix in the capitalized form, so it is not prepended a second time.
		if (model.regionMatches(true, 0, manufacturer, 0, manufacturer.length())) {

			// Example: manufacturer "xyz" and model "XYZ 10" match ignoring case, so the result is
			// "Xyz" + " 10" = "Xyz 10".
			return getDevice_MANUFACTURER() + model.substring(manufacturer.length());

		} else {

			// No prefix match: manufacturer "xyz" and model "Q5" give "Xyz Q5", with the space
			// added here.
			return capitalize(manufacturer) + " " + model;
		}
	}

	/**
	 * Returns "" for null or empty input, so callers never get null back from this method.
	 */
	private String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		// Only the first character is checked and changed; the rest keeps its case, so "xYZ"
		// becomes "XYZ" and "Abc" is returned unchanged.
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}
}
