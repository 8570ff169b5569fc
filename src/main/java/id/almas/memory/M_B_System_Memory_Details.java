/*
 * Reads RAM figures from ActivityManager.MemoryInfo and internal storage figures from a StatFs on
 * the data directory, formats each byte count with M_B_Constant_Data.humanReadableByteCount in
 * powers of 1000, and writes them into four value rows. The two RAM rows share one MemoryInfo and
 * the two storage rows share one StatFs, each filled in the first try of its pair and read again
 * in the second. shareRow makes each row hand its on-screen label and value to DS_Share_Copy. A
 * banner ad is requested and the asset fonts applied before any value is read.
 */
package id.almas.memory;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.almas.memory.data.M_B_Constant_Data;

/**
 * Screen listing the total and free RAM and the total and free internal storage; tapping a row
 * sends that row's label and value to DS_Share_Copy.
 */
public class M_B_System_Memory_Details extends Activity
{
	private ImageButton imgbtnback;
	private LinearLayout llTotal_RAM, llFree_RAM, llInternal_Storage_Total, llInternal_Storage_Free;
	private TextView txtTotal_RAM, txtFree_RAM, txtInternal_Storage_Total, txtInternal_Storage_Free, txtinfoname;
	private TextView lblTotal_RAM, lblFree_RAM, lblInternal_Storage_Total, lblInternal_Storage_Free;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_memory_details);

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
		txtinfoname.setText(getString(R.string.Memory_Details));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		// The header's back button takes the same path as the system back key.
		imgbtnback.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {onBackPressed();}
		});

		llTotal_RAM = (LinearLayout)findViewById(R.id.llTotal_RAM);
		llFree_RAM = (LinearLayout)findViewById(R.id.llFree_RAM);
		llInternal_Storage_Total = (LinearLayout)findViewById(R.id.llInternal_Storage_Total);
		llInternal_Storage_Free = (LinearLayout)findViewById(R.id.llInternal_Storage_Free);

		lblTotal_RAM = (TextView) findViewById(R.id.lblTotal_RAM);
		lblFree_RAM = (TextView) findViewById(R.id.lblFree_RAM);
		lblInternal_Storage_Total = (TextView) findViewById(R.id.lblInternal_Storage_Total);
		lblInternal_Storage_Free = (TextView) findViewById(R.id.lblInternal_Storage_Free);

		lblTotal_RAM.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblFree_RAM.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblInternal_Storage_Total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblInternal_Storage_Free.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

		txtTotal_RAM = (TextView) findViewById(R.id.txtTotal_RAM);
		txtFree_RAM = (TextView) findViewById(R.id.txtFree_RAM);
		txtInternal_Storage_Total = (TextView) findViewById(R.id.txtInternal_Storage_Total);
		txtInternal_Storage_Free = (TextView) findViewById(R.id.txtInternal_Storage_Free);

		txtTotal_RAM.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtFree_RAM.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtInternal_Storage_Total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtInternal_Storage_Free.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));

		// Each value is read in its own try, so a failure leaves only its row at the layout text.
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		try
		{
			ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
			// getMemoryInfo fills mi in place; if this try fails before the call, mi keeps its
			// zero fields and the Free RAM row shows "0 B", since counts under 1000 come back as
			// plain bytes.
			activityManager.getMemoryInfo(mi);
			// With totalMem 4L << 30 = 4294967296, exp is floor(log 4294967296 / log 1000) = 3,
			// giving prefix "G" and 4294967296 / 10^9 = 4.29, shown as "4.3 GB".
			txtTotal_RAM.setText(M_B_Constant_Data.humanReadableByteCount(mi.totalMem, true));
		}
		catch(Exception e)
		{
			Log.e("Total_RAM", e.toString());
		}

		try
		{
			// Reuses the mi filled above; availMem 1L << 30 = 1073741824 is shown as "1.1 GB".
			txtFree_RAM.setText(M_B_Constant_Data.humanReadableByteCount(mi.availMem, true));
		}
		catch(Exception e)
		{
			Log.e("Free_RAM", e.toString());
		}

		// Declared outside the try so the free-storage read can reuse it; if the constructor
		// throws, it stays null, the second try fails on it and is caught, and both storage rows
		// keep their layout text.
		StatFs statFs = null;
		try
		{
			// The data directory is the internal storage partition that apps are installed to.
			statFs = new StatFs(Environment.getDataDirectory().getPath());
			// Total bytes are block count times block size, both longs so the product stays in 64
			// bits: 1000 blocks of 4096 bytes give 4096000, shown as "4.1 MB".
			txtInternal_Storage_Total.setText(M_B_Constant_Data.humanReadableByteCount(statFs.getBlockCountLong() * statFs.getBlockSizeLong(), true));
		}
		catch(Exception e)
		{
			Log.e("Internal_Storage_Total", e.toString());
		}

		try
		{
			// Uses the blocks available to apps, not the free block count, so any blocks the file
			// system reserves are left out of the free figure.
			txtInternal_Storage_Free.setText(M_B_Constant_Data.humanReadableByteCount(statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong(), true));
		}
		catch(Exception e)
		{
			Log.e("Internal_Storage_Free", e.toString());
		}

		// The listeners read the TextViews at tap time, so each share sends what the row shows
		// then.
		shareRow(llTotal_RAM, lblTotal_RAM, txtTotal_RAM);
		shareRow(llFree_RAM, lblFree_RAM, txtFree_RAM);
		shareRow(llInternal_Storage_Total, lblInternal_Storage_Total, txtInternal_Storage_Total);
		shareRow(llInternal_Storage_Free, lblInternal_Storage_Free, txtInternal_Storage_Free);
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
				Intent intdata = new Intent(M_B_System_Memory_Details.this, DS_Share_Copy.class);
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
