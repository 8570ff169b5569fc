/*
 * Fills three rows once, when the screen is created: the processor name from the first matching
 * line of the cpuinfo file, the core count from the Java runtime, and the first supported ABI from
 * the platform. Each value is written into its row's value TextView. shareRow then makes each row
 * hand the label and value text on screen to DS_Share_Copy, so a row whose read failed shares its
 * layout text. A banner ad is requested first, and labels get the bold asset font while values get
 * the light one.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.almas.memory.data.M_B_Constant_Data;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Screen listing the processor, the number of cores and the CPU architecture; tapping a row sends
 * that row's label and value to DS_Share_Copy.
 */
public class M_B_System_CPU_Info extends Activity
{
	/**
	 * Where the processor line is read from.
	 */
	static String cpuinfo_path = "/proc/cpuinfo";

	private ImageButton imgbtnback;
	private LinearLayout llProcessor, llNumber_of_Cores, llCPU_Architecture;
	private TextView txtProcessor, txtNumber_of_Cores, txtCPU_Architecture, txtinfoname;
	private TextView lblProcessor, lblNumber_of_Cores, lblCPU_Architecture;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_cpu_info);

		// Requests a banner for the layout's ad view; the builder marks the emulator and one
		// listed device as test devices so they receive test ads.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
				.build();
		adView.loadAd(adRequest);

		imgbtnback = (ImageButton)findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.CPU_Details));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		// The header's back button goes through onBackPressed, the same path as the system back
		// key.
		imgbtnback.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {onBackPressed();}
		});

		llProcessor = (LinearLayout)findViewById(R.id.llProcessor);
		llNumber_of_Cores = (LinearLayout)findViewById(R.id.llNumber_of_Cores);
		llCPU_Architecture = (LinearLayout)findViewById(R.id.llCPU_Architecture);

		lblProcessor = (TextView) findViewById(R.id.lblProcessor);
		lblNumber_of_Cores = (TextView) findViewById(R.id.lblNumber_of_Cores);
		lblCPU_Architecture = (TextView) findViewById(R.id.lblCPU_Architecture);

		lblProcessor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblNumber_of_Cores.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblCPU_Architecture.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

		txtProcessor = (TextView) findViewById(R.id.txtProcessor);
		txtNumber_of_Cores = (TextView) findViewById(R.id.txtNumber_of_Cores);
		txtCPU_Architecture = (TextView) findViewById(R.id.txtCPU_Architecture);

		txtProcessor.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtNumber_of_Cores.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtCPU_Architecture.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));

		// Each value is read in its own try, so a failure leaves only its row at the layout text.
		try
		{
			String processor = null;
			BufferedReader reader = new BufferedReader(new FileReader(cpuinfo_path));
			String line;
			// The first "Hardware", "model name" or "Processor" line names the processor.
			while(processor == null && (line = reader.readLine()) != null)
			{
				// startsWith is case-sensitive, so for "processor\t: 0\nmodel name\t: Test CPU @
				// 2.00GHz" the lowercase "processor" line is skipped and the model name line is
				// the first match; the loop then stops, so later model name lines are ignored.
				if(line.startsWith("Hardware") || line.startsWith("model name") || line.startsWith("Processor"))
				{
					// Keeps the text after the first colon, trimmed: "model name\t: Test CPU @
					// 2.00GHz" gives "Test CPU @ 2.00GHz". A line with no colon gives indexOf -1,
					// so the whole line is kept.
					processor = line.substring(line.indexOf(':') + 1).trim();
				}
			}
			reader.close();
			if(processor != null)
			{
				txtProcessor.setText(processor);
			}
			else
			{
				// The file was read to the end with no matching line, as with "processor\t:
				// 0\nBogoMIPS\t: 50.00\n".
				txtProcessor.setText(getResources().getString(R.string.not_available));
			}
		}
		catch(Exception e)
		{
			// A missing or unreadable file lands here from FileReader or readLine, and the
			// processor row keeps its layout text.
			Log.e("Processor", e.toString());
		}

		try
		{
			// Concatenating with "" turns the int count into the text the row shows.
			txtNumber_of_Cores.setText(Runtime.getRuntime().availableProcessors() + "");
		}
		catch(Exception e)
		{
			Log.e("Number_of_Cores", e.toString());
		}

		// An empty ABI array would throw on index 0 and be caught below, leaving the architecture
		// row at its layout text.
		try
		{
			// The first ABI is the one the phone prefers.
			txtCPU_Architecture.setText(Build.SUPPORTED_ABIS[0]);
		}
		catch(Exception e)
		{
			Log.e("CPU_Architecture", e.toString());
		}

		// The listeners read the TextViews at tap time, so the shared text is whatever each row
		// shows then.
		shareRow(llProcessor, lblProcessor, txtProcessor);
		shareRow(llNumber_of_Cores, lblNumber_of_Cores, txtNumber_of_Cores);
		shareRow(llCPU_Architecture, lblCPU_Architecture, txtCPU_Architecture);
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
				Intent intdata = new Intent(M_B_System_CPU_Info.this, DS_Share_Copy.class);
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
