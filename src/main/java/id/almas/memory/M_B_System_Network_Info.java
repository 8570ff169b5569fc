/*
 * Fills four rows from three system services: the active network's type name from
 * ConnectivityManager, the operator name from TelephonyManager, and the SSID and IPv4 address from
 * the WifiInfo that WifiManager reports. The two Wi-Fi rows share one WifiInfo fetched in the
 * first of their tries, so a failure there also sends the address read to its catch. No active
 * network, an empty operator name, a null SSID or a zero address shows the not_available string
 * instead. shareRow then makes each row hand its on-screen label and value to DS_Share_Copy, after
 * a banner ad is requested and the asset fonts applied.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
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

/**
 * Screen listing the active connection's type, the network operator, and the Wi-Fi network's name
 * and IP address; tapping a row sends that row's label and value to DS_Share_Copy.
 */
public class M_B_System_Network_Info extends Activity
{
	private ImageButton imgbtnback;
	private LinearLayout llConnection_Type, llNetwork_Operator, llWiFi_Name, llIP_Address;
	private TextView txtConnection_Type, txtNetwork_Operator, txtWiFi_Name, txtIP_Address, txtinfoname;
	private TextView lblConnection_Type, lblNetwork_Operator, lblWiFi_Name, lblIP_Address;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_network_info);

		// Requests a banner for the layout's ad view; the builder marks the emulator and one
		// listed device as test devices.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
				.build();
		adView.loadAd(adRequest);

		imgbtnback = (ImageButton)findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.Network_Details));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		// The header's back button takes the same path as the system back key.
		imgbtnback.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {onBackPressed();}
		});

		llConnection_Type = (LinearLayout)findViewById(R.id.llConnection_Type);
		llNetwork_Operator = (LinearLayout)findViewById(R.id.llNetwork_Operator);
		llWiFi_Name = (LinearLayout)findViewById(R.id.llWiFi_Name);
		llIP_Address = (LinearLayout)findViewById(R.id.llIP_Address);

		lblConnection_Type = (TextView) findViewById(R.id.lblConnection_Type);
		lblNetwork_Operator = (TextView) findViewById(R.id.lblNetwork_Operator);
		lblWiFi_Name = (TextView) findViewById(R.id.lblWiFi_Name);
		lblIP_Address = (TextView) findViewById(R.id.lblIP_Address);

		lblConnection_Type.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblNetwork_Operator.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblWiFi_Name.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblIP_Address.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

		txtConnection_Type = (TextView) findViewById(R.id.txtConnection_Type);
		txtNetwork_Operator = (TextView) findViewById(R.id.txtNetwork_Operator);
		txtWiFi_Name = (TextView) findViewById(R.id.txtWiFi_Name);
		txtIP_Address = (TextView) findViewById(R.id.txtIP_Address);

		txtConnection_Type.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtNetwork_Operator.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtWiFi_Name.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtIP_Address.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));

		// Each value is read in its own try, so a failure leaves only its row at the layout text.
		try
		{
			ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			// null when the phone has no active network
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if(networkInfo != null)
			{
				// The platform's type name, such as "WIFI" or "MOBILE", is shown as given.
				txtConnection_Type.setText(networkInfo.getTypeName());
			}
			else
			{
				txtConnection_Type.setText(getResources().getString(R.string.not_available));
			}
		}
		catch(Exception e)
		{
			Log.e("Connection_Type", e.toString());
		}

		try
		{
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			// An unregistered phone reports an empty name, so the check below treats empty like
			// null.
			String operator_name = telephonyManager.getNetworkOperatorName();
			if(operator_name != null && !operator_name.equals(""))
			{
				txtNetwork_Operator.setText(operator_name);
			}
			else
			{
				txtNetwork_Operator.setText(getResources().getString(R.string.not_available));
			}
		}
		catch(Exception e)
		{
			Log.e("Network_Operator", e.toString());
		}

		// Declared outside the try so the address read can reuse it; if fetching it fails it stays
		// null, the address try fails on it and is caught, and that row keeps its layout text.
		WifiInfo wifiInfo = null;
		try
		{
			WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			wifiInfo = wifiManager.getConnectionInfo();
			// The platform may return the SSID wrapped in double quotes; it is shown exactly as
			// returned.
			String ssid = wifiInfo.getSSID();
			if(ssid != null)
			{
				txtWiFi_Name.setText(ssid);
			}
			else
			{
				txtWiFi_Name.setText(getResources().getString(R.string.not_available));
			}
		}
		catch(Exception e)
		{
			Log.e("WiFi_Name", e.toString());
		}

		try
		{
			// The address comes as an int with its first byte lowest; 0 means none.
			int ip = wifiInfo.getIpAddress();
			// A phone not connected over Wi-Fi reports 0 here.
			if(ip != 0)
			{
				txtIP_Address.setText((ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff));
			}
			else
			{
				txtIP_Address.setText(getResources().getString(R.string.not_available));
			}
		}
		catch(Exception e)
		{
			Log.e("IP_Address", e.toString());
		}

		// The listeners read the TextViews at tap time, so each share sends what the row shows
		// then.
		shareRow(llConnection_Type, lblConnection_Type, txtConnection_Type);
		shareRow(llNetwork_Operator, lblNetwork_Operator, txtNetwork_Operator);
		shareRow(llWiFi_Name, lblWiFi_Name, txtWiFi_Name);
		shareRow(llIP_Address, lblIP_Address, txtIP_Address);
	}

	/**
	 * A tap on the row opens DS_Share_Copy with the row's label and value as shown.
	 */
	private void shareRow(LinearLayout row, final TextView lbl, final TextView txt)
	{
		row.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intdata = new Intent(M_B_System_Network_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				// The value goes under "str_data" and the label under "str_lbl", the extras
				// DS_Share_Copy is started with.
				bndledata.putString("str_data", txt.getText().toString());
				bndledata.putString("str_lbl", lbl.getText().toString());
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
	}

	@Override
	protected void onResume() {
		// Sets the fade animations for the transition into this screen each time it resumes.
		overridePendingTransition(R.anim.fade_in,R.anim.fadeout);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Both the header back button and the system back key end here and close the screen.
		super.onBackPressed();
		finish();
	}
}
