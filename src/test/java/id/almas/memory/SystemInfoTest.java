/*
 * Robolectric tests for the system-info menu and its detail screens. Each test opens a screen
 * through its full lifecycle with open, then reads TextViews by id with text. The values shown are
 * compared with fake inputs set through Robolectric shadows: build fields, telephony state,
 * sensors and display metrics. The platform and JVM screens are compared with the host JVM's own
 * properties. The last three tests follow a row tap into DS_Share_Copy and check what its copy and
 * share buttons send.
 */
package id.almas.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Shadow settings on this manager take effect only in screens opened afterwards, which is why
	 * some tests open a screen a second time.
	 */
	private final TelephonyManager telephonyManager = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

	private static String text(Activity activity, int id) {
		// Throws ClassCastException if the id names a view that is not a TextView, and
		// NullPointerException if the screen has no such view.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// setup runs create, start, resume and visible, so the fields are filled before the screen
		// is read.
		return Robolectric.buildActivity(screen).setup().get();
	}

	@Test
	public void eachHeadingOpensItsScreen() {
		// The three arrays are parallel: index i pairs a heading, the screen it opens and that
		// screen's title string. They must keep the same length and order.
		int[] headings = {R.id.txtdeviceinfo, R.id.txtPlatform_Info, R.id.txtJVM_Info, R.id.txtNetwork_Details,
				R.id.txtCPU_Details, R.id.txtMemory_Details, R.id.txtSim_Details, R.id.txtSensor_Details};
		Class<?>[] screens = {M_B_System_Device_Info.class, M_B_System_Platform_Info.class, M_B_System_JVM_Info.class,
				M_B_System_Network_Info.class, M_B_System_CPU_Info.class, M_B_System_Memory_Details.class,
				M_B_System_SIM_Info.class, M_B_System_sensor_Info.class};
		int[] titles = {R.string.Device_Info, R.string.Platform_Info, R.string.JVM_Info, R.string.Network_Details,
				R.string.CPU_Details, R.string.Memory_Details, R.string.SIM_Details, R.string.Sensor_Details};
		M_B_System_Info menu = open(M_B_System_Info.class);
		assertEquals("System Info", text(menu, R.id.txtinfoname));
		for (int i = 0; i < headings.length; i++) {
			menu.findViewById(headings[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass through the loop
			// sees only the intent from its own click.
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			// The screen is built from the very intent the menu sent, so any extras it carries
			// reach the screen.
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
			assertEquals(app.getString(titles[i]), text(screen, R.id.txtinfoname));
			screen.findViewById(R.id.imgbtnback).performClick();
			// The back button finishes the screen instead of starting another one.
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void largeScreensGetTheTabletMenu() {
		// The first menu is opened with no size flag stored. The second is opened after 3 is
		// stored and must use larger heading text. Robolectric clears preferences between tests,
		// so the flag does not leak into other tests.
		float phone = ((TextView) open(M_B_System_Info.class).findViewById(R.id.txtdeviceinfo)).getTextSize();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("devicesize_flag", 3).commit();
		float tablet = ((TextView) open(M_B_System_Info.class).findViewById(R.id.txtdeviceinfo)).getTextSize();
		assertTrue(tablet > phone);
	}

	@Test
	public void deviceScreenShowsThePhone() {
		ShadowBuild.setManufacturer("samsung");
		ShadowBuild.setModel("SM-G900F");
		shadowOf(telephonyManager).setReadPhoneStatePermission(false);
		shadowOf(telephonyManager).setDeviceId("123456");
		M_B_System_Device_Info screen = open(M_B_System_Device_Info.class);
		// The manufacturer is shown with its first letter in upper case; the model is shown
		// unchanged.
		assertEquals("Samsung", text(screen, R.id.txtManufacturer));
		assertEquals("SM-G900F", text(screen, R.id.txtModel));
		assertEquals(Build.VERSION.SDK_INT + "", text(screen, R.id.txtsdk_Version));
		DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
		// The resolution reads as "width x height px" and the density as "N dpi", both taken from
		// the screen's own display metrics.
		assertEquals(metrics.widthPixels + " x " + metrics.heightPixels + " px", text(screen, R.id.txtScreen_Resolution));
		assertEquals(metrics.densityDpi + " dpi", text(screen, R.id.txtScreen_Density));
		// the phone-state permission refused: the device id stays not available
		assertEquals("Not available", text(screen, R.id.txtDevice_ID));

		shadowOf(telephonyManager).setReadPhoneStatePermission(true);
		// Once the permission is granted, a newly opened screen shows the id set earlier.
		assertEquals("123456", text(open(M_B_System_Device_Info.class), R.id.txtDevice_ID));
	}

	@Test
	public void deviceScreenTakesTheManufacturerOffTheModel() {
		// the model begins with the manufacturer in another case
		ShadowBuild.setManufacturer("samsung");
		// The manufacturer, ignoring case, plus a space is removed from the front of the model,
		// leaving "SM-G900F".
		ShadowBuild.setModel("samsung SM-G900F");
		assertEquals("SM-G900F", text(open(M_B_System_Device_Info.class), R.id.txtModel));
		// no space after the manufacturer: the model stays whole
		ShadowBuild.setManufacturer("HTC");
		ShadowBuild.setModel("HTCOne");
		M_B_System_Device_Info screen = open(M_B_System_Device_Info.class);
		// A manufacturer that already starts with a capital letter is shown unchanged.
		assertEquals("HTC", text(screen, R.id.txtManufacturer));
		assertEquals("HTCOne", text(screen, R.id.txtModel));
	}

	@Test
	public void platformAndJvmScreensShowTheProperties() {
		M_B_System_Platform_Info platform = open(M_B_System_Platform_Info.class);
		// Robolectric runs on the host JVM, so these screens must show the host's own system
		// properties and default charset.
		assertEquals(System.getProperty("os.name"), text(platform, R.id.txtSystem_OS));
		assertEquals(System.getProperty("os.version"), text(platform, R.id.txtSystem_OS_Version));
		assertEquals(System.getProperty("os.arch"), text(platform, R.id.txtSystem_architecture));
		assertEquals(Charset.defaultCharset().displayName(), text(platform, R.id.txtSystem_Encoding));
		M_B_System_JVM_Info jvm = open(M_B_System_JVM_Info.class);
		assertEquals(System.getProperty("java.version"), text(jvm, R.id.txtJava_Version));
		assertEquals(System.getProperty("java.vm.version"), text(jvm, R.id.txtJVM_Version));
		assertEquals(System.getProperty("java.vm.specification.vendor"), text(jvm, R.id.txtJVM_Specification_Vendor));
	}

	@Test
	public void simScreenShowsTheTelephonyState() {
		shadowOf(telephonyManager).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		shadowOf(telephonyManager).setSimState(TelephonyManager.SIM_STATE_READY);
		shadowOf(telephonyManager).setDeviceId("123456");
		shadowOf(telephonyManager).setSimCountryIso("id");
		shadowOf(telephonyManager).setSimOperatorName("");
		M_B_System_SIM_Info screen = open(M_B_System_SIM_Info.class);
		assertEquals("GSM", text(screen, R.id.txtPhone_type));
		assertEquals("Ready", text(screen, R.id.txtSIM_card_state));
		// A GSM phone labels the device id as IMEI. A SIP phone type falls through to "Unknown"
		// with the plain label ID.
		assertEquals("GSM: IMEI=123456", text(screen, R.id.txtIMEI_MEID_AESN));
		assertEquals("id", text(screen, R.id.txtSIM_card_country_ISO));
		// An empty operator name is shown as "Not available", the same text the device screen uses
		// for a refused id.
		assertEquals("Not available", text(screen, R.id.txtSIM_card_operator_name));

		shadowOf(telephonyManager).setPhoneType(TelephonyManager.PHONE_TYPE_SIP);
		assertEquals("Unknown: ID=123456", text(open(M_B_System_SIM_Info.class), R.id.txtIMEI_MEID_AESN));
	}

	@Test
	public void sensorScreenMarksTheSensorsThePhoneHas() {
		SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// Only the accelerometer is registered, so every other sensor row, including the
		// gyroscope, must read "Not supported".
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		M_B_System_sensor_Info screen = open(M_B_System_sensor_Info.class);
		assertEquals("Supported", text(screen, R.id.txtAccelerometer));
		assertEquals("Not supported", text(screen, R.id.txtGyroscope));
	}

	@Test
	public void rowTapOpensShareCopyWithItsLabelAndValue() {
		M_B_System_Platform_Info screen = open(M_B_System_Platform_Info.class);
		screen.findViewById(R.id.llSystem_OS).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(DS_Share_Copy.class.getName(), intent.getComponent().getClassName());
		// A row passes its label and its value as the extras str_lbl and str_data, which is what
		// shareCopy supplies directly below.
		assertEquals("OS", intent.getStringExtra("str_lbl"));
		assertEquals(System.getProperty("os.name"), intent.getStringExtra("str_data"));
	}

	private DS_Share_Copy shareCopy() {
		Intent intent = new Intent(app, DS_Share_Copy.class).putExtra("str_lbl", "OS").putExtra("str_data", "Linux");
		return Robolectric.buildActivity(DS_Share_Copy.class, intent).setup().get();
	}

	@Test
	public void copyPutsLabelAndValueOnTheClipboard() {
		DS_Share_Copy screen = shareCopy();
		assertEquals("Linux", text(screen, R.id.txt_androiddata));
		screen.findViewById(R.id.btn_Copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip text joins label and value as "label: value", and the toast wraps that same
		// text.
		assertEquals("OS: Linux", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied OS: Linux to clipboard", ShadowToast.getTextOfLatestToast());
		// Both buttons finish the screen after acting, so it never stays open behind the clipboard
		// or the chooser.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shareStartsAChooserWithLabelAndValue() {
		DS_Share_Copy screen = shareCopy();
		screen.findViewById(R.id.btn_Share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The subject is the label with one space on each side, while the body is the value alone.
		assertEquals(" OS ", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Linux", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(screen.isFinishing());
	}
}
