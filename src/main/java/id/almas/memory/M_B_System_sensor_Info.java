/*
 * Shows which of thirteen hardware sensor kinds the device reports, using one row per kind, and
 * lets the user pick a row to hand its text to DS_Share_Copy. onCreate does all the work in a
 * fixed order: it loads the layout and a banner ad, looks up and styles every row's label and
 * value views, then scans the system sensor list and writes the Support string into the value view
 * of each kind found. Last, it attaches one click listener per row. Each listener reads that row's
 * label and value at the moment of the click and passes both as extras to the next activity.
 */
package id.almas.memory;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import id.almas.memory.data.M_B_Constant_Data;

import java.util.List;

/**
 * TYPE_ORIENTATION and TYPE_TEMPERATURE, used in the sensor loop below, are deprecated Sensor
 * constants, and this annotation silences the warnings they cause.
 */
@SuppressWarnings("deprecation")
public class M_B_System_sensor_Info extends Activity {
	/**
	 * On-screen back button; its click goes through onBackPressed so it behaves the same as the
	 * hardware back key.
	 */
	private ImageButton imgbtnback;
	/**
	 * For each sensor kind there is an lbl view holding its name and a txt view holding its
	 * support status; the click listeners read both of them.
	 */
	private TextView txtinfoname, lblAccelerometer, txtAccelerometer, lblLight_Sensor, txtLight_Sensor, lblOrientation, txtOrientation, lblProximity, txtProximity,
			lblTemperature, txtTemperature, lblGyroscope, txtGyroscope, lblMagnetic_Field, txtMagnetic_Field, lblPressure, txtPressure, lblGravity, txtGravity,
			lblLinear_Acceleration, txtLinear_Acceleration, lblRotation_Vector, txtRotation_Vector, lblRelative_Humidity, txtRelative_Humidity,
			lblAmbient_Temperature, txtAmbient_Temperature;

	/**
	 * Clickable row containers, one per sensor kind; each one opens the share screen for the
	 * lbl/txt pair inside it.
	 */
	private LinearLayout llAccelerometer, llLight_Sensor, llOrientation, llProximity, llTemperature, llGyroscope, llMagnetic_Field, llPressure, llGravity,
			llLinear_Acceleration, llRotation_Vector, llRelative_Humidity, llAmbient_Temperature;

	/**
	 * Every view lookup must come after setContentView, or findViewById returns null and the
	 * setTypeface and setText calls below would throw.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_sensor_info);

		// The ad is requested as soon as the layout exists, so it loads while the rest of the
		// screen is being set up.
		AdView adView = (AdView) findViewById(R.id.adView);
		// Registers the emulator and one more device id as test devices, so ad requests from them
		// are marked as test traffic.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();
		adView.loadAd(adRequest);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);

		// The shared header title is set to the sensor screen's name; the same header view is also
		// styled with the label font further down.
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.Sensor_Details));

		// Sends the button click through this activity's onBackPressed, so the on-screen button
		// and the hardware key share one exit path.
		imgbtnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// The row containers are looked up before the listeners are attached at the end of
		// onCreate, which assign to them.
		llAccelerometer = (LinearLayout) findViewById(R.id.llAccelerometer);
		llLight_Sensor = (LinearLayout) findViewById(R.id.llLight_Sensor);
		llOrientation = (LinearLayout) findViewById(R.id.llOrientation);
		llProximity = (LinearLayout) findViewById(R.id.llProximity);
		llTemperature = (LinearLayout) findViewById(R.id.llTemperature);
		llGyroscope = (LinearLayout) findViewById(R.id.llGyroscope);
		llMagnetic_Field = (LinearLayout) findViewById(R.id.llMagnetic_Field);
		llPressure = (LinearLayout) findViewById(R.id.llPressure);
		llGravity = (LinearLayout) findViewById(R.id.llGravity);
		llLinear_Acceleration = (LinearLayout) findViewById(R.id.llLinear_Acceleration);
		llRotation_Vector = (LinearLayout) findViewById(R.id.llRotation_Vector);
		llRelative_Humidity = (LinearLayout) findViewById(R.id.llRelative_Humidity);
		llAmbient_Temperature = (LinearLayout) findViewById(R.id.llAmbient_Temperature);

		// Label views keep the text set by the layout; only their typeface changes here.
		lblAccelerometer = (TextView) findViewById(R.id.lblAccelerometer);
		lblLight_Sensor = (TextView) findViewById(R.id.lblLight_Sensor);
		lblOrientation = (TextView) findViewById(R.id.lblOrientation);
		lblProximity = (TextView) findViewById(R.id.lblProximity);
		lblTemperature = (TextView) findViewById(R.id.lblTemperature);
		lblGyroscope = (TextView) findViewById(R.id.lblGyroscope);
		lblMagnetic_Field = (TextView) findViewById(R.id.lblMagnetic_Field);
		lblPressure = (TextView) findViewById(R.id.lblPressure);
		lblGravity = (TextView) findViewById(R.id.lblGravity);
		lblLinear_Acceleration = (TextView) findViewById(R.id.lblLinear_Acceleration);
		lblRotation_Vector = (TextView) findViewById(R.id.lblRotation_Vector);
		lblRelative_Humidity = (TextView) findViewById(R.id.lblRelative_Humidity);
		lblAmbient_Temperature = (TextView) findViewById(R.id.lblAmbient_Temperature);

		// Every label, and the header title, gets the face chosen by font_COPRGTB, while the value
		// views below use font_COPRGTL. This keeps names and statuses visually distinct.
		lblAccelerometer.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblLight_Sensor.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblOrientation.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblProximity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblTemperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblGyroscope.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblPressure.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblGravity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblRotation_Vector.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTB));

		// Value views must be found before the sensor loop, which writes into them.
		txtAccelerometer = (TextView) findViewById(R.id.txtAccelerometer);
		txtLight_Sensor = (TextView) findViewById(R.id.txtLight_Sensor);
		txtOrientation = (TextView) findViewById(R.id.txtOrientation);
		txtProximity = (TextView) findViewById(R.id.txtProximity);
		txtTemperature = (TextView) findViewById(R.id.txtTemperature);
		txtGyroscope = (TextView) findViewById(R.id.txtGyroscope);
		txtMagnetic_Field = (TextView) findViewById(R.id.txtMagnetic_Field);
		txtPressure = (TextView) findViewById(R.id.txtPressure);
		txtGravity = (TextView) findViewById(R.id.txtGravity);
		txtLinear_Acceleration = (TextView) findViewById(R.id.txtLinear_Acceleration);
		txtRotation_Vector = (TextView) findViewById(R.id.txtRotation_Vector);
		txtRelative_Humidity = (TextView) findViewById(R.id.txtRelative_Humidity);
		txtAmbient_Temperature = (TextView) findViewById(R.id.txtAmbient_Temperature);

		txtAccelerometer.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtLight_Sensor.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtOrientation.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtProximity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtTemperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtGyroscope.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtPressure.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtGravity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtRotation_Vector.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(M_B_System_sensor_Info.this, M_B_Constant_Data.font_COPRGTL));

		// A SensorManager taken from the system service is used once, only to list sensors; no
		// listener is registered, so no live readings are taken.
		SensorManager mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		// TYPE_ALL returns every sensor the device reports. A device with two sensors of the same
		// kind yields two entries, and the loop simply sets the same text twice.
		List<Sensor> mList = mSensorManager.getSensorList(Sensor.TYPE_ALL);

		// A value view changes only when a matching sensor is found. When a kind is absent, its
		// view keeps the text it had from the layout, so the screen shows presence and nothing
		// more. For example, a device with an accelerometer and a light sensor gets Support in
		// those two rows and leaves the other eleven unchanged.
		for (Sensor sensor : mList) {
			// Any sensor type outside these thirteen branches, such as a step counter, drops
			// through the else-if chain and is ignored.
			if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				txtAccelerometer.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
				txtMagnetic_Field.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
				txtOrientation.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
				txtGyroscope.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_LIGHT) {
				txtLight_Sensor.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_PRESSURE) {
				txtPressure.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_TEMPERATURE) {
				txtTemperature.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_PROXIMITY) {
				txtProximity.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_GRAVITY) {
				txtGravity.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION) {
				txtLinear_Acceleration.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
				txtRotation_Vector.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY) {
				txtRelative_Humidity.setText(getString(R.string.Support));
			} else if (sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE) {
				txtAmbient_Temperature.setText(getString(R.string.Support));
			}
		}

		// The thirteen listeners below all follow the same pattern and differ only in which
		// lbl/txt pair they read.
		llAccelerometer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text is read when the row is clicked, not when onCreate runs, so it reflects
				// whatever the sensor loop wrote.
				String str_data = txtAccelerometer.getText().toString();
				String str_lbl = lblAccelerometer.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				// DS_Share_Copy receives the row's content through two Bundle keys, "str_data" for
				// the value and "str_lbl" for the name. That screen has to read the same key
				// strings.
				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				// For an accelerometer that is present, str_data is the Support string and str_lbl
				// is the accelerometer label text.
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Light sensor row: sends txtLight_Sensor and lblLight_Sensor under the same two keys.
		llLight_Sensor.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtLight_Sensor.getText().toString();
				String str_lbl = lblLight_Sensor.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Orientation row; this is one of the two kinds whose type constant is deprecated.
		llOrientation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtOrientation.getText().toString();
				String str_lbl = lblOrientation.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Proximity row, following the same pattern of reading the text at click time and starting
		// DS_Share_Copy.
		llProximity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtProximity.getText().toString();
				String str_lbl = lblProximity.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Temperature row, which is driven by the deprecated TYPE_TEMPERATURE branch. Ambient
		// temperature has its own row further down.
		llTemperature.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtTemperature.getText().toString();
				String str_lbl = lblTemperature.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Gyroscope row, built the same way as the other rows.
		llGyroscope.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtGyroscope.getText().toString();
				String str_lbl = lblGyroscope.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Magnetic field row; its value view is filled by the second branch of the loop.
		llMagnetic_Field.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtMagnetic_Field.getText().toString();
				String str_lbl = lblMagnetic_Field.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Pressure row, sending the pressure label and value.
		llPressure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtPressure.getText().toString();
				String str_lbl = lblPressure.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Gravity row, sending the gravity label and value.
		llGravity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtGravity.getText().toString();
				String str_lbl = lblGravity.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Linear acceleration row, sending its label and value.
		llLinear_Acceleration.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtLinear_Acceleration.getText().toString();
				String str_lbl = lblLinear_Acceleration.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Rotation vector row, sending its label and value.
		llRotation_Vector.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtRotation_Vector.getText().toString();
				String str_lbl = lblRotation_Vector.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Relative humidity row, sending its label and value.
		llRelative_Humidity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtRelative_Humidity.getText().toString();
				String str_lbl = lblRelative_Humidity.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Ambient temperature row, the last of the thirteen; it is kept apart from the temperature
		// row because it matches a different type constant.
		llAmbient_Temperature.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				String str_data = txtAmbient_Temperature.getText().toString();
				String str_lbl = lblAmbient_Temperature.getText().toString();

				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(M_B_System_sensor_Info.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

	}

	/**
	 * onResume runs when the screen first opens and again whenever it returns from DS_Share_Copy,
	 * so the fade plays each time.
	 */
	@Override
	protected void onResume() {
		// Sets the transition animations, using fade_in for the entering screen and fadeout for
		// the leaving one, before the superclass call.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	/**
	 * Both the back key and imgbtnback come here, so any exit logic added in this method covers
	 * both paths.
	 */
	@Override
	public void onBackPressed() {
		// The default back handling runs first, and then finish() is called on this activity.
		super.onBackPressed();
		finish();
	}

}
