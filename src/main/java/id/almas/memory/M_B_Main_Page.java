package id.almas.memory;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.todddavies.components.progressbar.ProgressWheel;

import id.almas.memory.data.M_B_Constant_Data;

/**
 * The launcher screen: the free-memory wheel that BatteryService fills, the two choices that the
 * service reads on each tick, and the ways to System Info and About.
 */
public class M_B_Main_Page extends Activity {

	/**
	 * Bound in onCreate and set back to null in onDestroy; BatteryService checks it for null.
	 */
	public static ProgressWheel pw_ram;

	/**
	 * One editor serves the whole activity. commit() writes synchronously, so a stored value is in
	 * place before the service or another screen reads it.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	private Spinner spnDisplay_Style_Unit, spnAutomatic_Memory_Cleaning;
	private Button btnSystem_Info, btnAbout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_main_page);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();

		// DS_Share_Copy sizes itself from the width, M_B_System_Info and DS_Share_Copy pick their
		// layout from the size flag (1 small, 2 normal, 3 large, 4 xlarge).
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		M_B_Constant_Data.screenwidth = displaymetrics.widthPixels;
		editor.putInt("devicesize_flag", getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK);
		editor.commit();

		// Set before connectToBatteryService below, so the wheel already exists when the service
		// starts.
		pw_ram = (ProgressWheel) findViewById(R.id.pw_ram);

		spnDisplay_Style_Unit = (Spinner) findViewById(R.id.spnDisplay_Style_Unit);
		spnAutomatic_Memory_Cleaning = (Spinner) findViewById(R.id.spnAutomatic_Memory_Cleaning);
		// A spinner's position is the stored value: display_Style_Unit 1 percent, 0 free memory;
		// automatic_Memory_Cleaning 0 every 12 hours up to 4 every week.
		storeChoice(spnDisplay_Style_Unit, "display_Style_Unit");
		storeChoice(spnAutomatic_Memory_Cleaning, "automatic_Memory_Cleaning");

		btnSystem_Info = (Button) findViewById(R.id.btnSystem_Info);
		btnAbout = (Button) findViewById(R.id.btnAbout);
		btnSystem_Info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(M_B_Main_Page.this, M_B_System_Info.class));
			}
		});
		btnAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(M_B_Main_Page.this, AboutUS.class));
			}
		});

		// Runs on every creation; the helper skips the start call when the service already runs.
		M_B_Constant_Data.connectToBatteryService(this);
	}

	/**
	 * Shows the stored choice (1 when none is stored, BatteryService's default) and stores each new
	 * one, which the service reads on its next tick.
	 */
	private void storeChoice(Spinner spinner, final String key) {
		// The spinner also reports this initial selection to the listener after its first layout,
		// so the shown value is written back, default 1 included.
		spinner.setSelection(preferences.getInt(key, 1));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				editor.putInt(key, position);
				editor.commit();
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared so the static field stops holding the destroyed activity's view, and
		// BatteryService's null check skips it.
		pw_ram = null;
	}
}
