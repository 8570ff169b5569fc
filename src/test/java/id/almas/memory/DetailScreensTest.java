/*
 * Robolectric tests for the three detail screens: each test feeds fake values through Robolectric
 * shadows or a temporary cpuinfo file, opens the screen through the System Info menu, compares the
 * rows' text, and taps one row to check what reaches DS_Share_Copy. The network and CPU tests
 * reopen their screen with empty or non-matching input to reach the not_available text.
 * cpuinfo_path is static, so a test that points it at a temporary file relies on tearDown to
 * restore it for the tests that follow.
 */
package id.almas.memory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import id.almas.memory.data.M_B_Constant_Data;

import java.io.File;
import java.io.FileWriter;
import java.net.InetAddress;

/** The Network, CPU and Memory screens, each opened from the System Info menu. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

	/**
	 * Shadows are configured on services fetched from this application before a screen is opened,
	 * so the screen reads the faked values.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@After
	public void tearDown() {
		// The path is static and outlives a test, so it is put back after each one.
		M_B_System_CPU_Info.cpuinfo_path = "/proc/cpuinfo";
	}

	private static Activity openFromMenu(int heading) {
		// A fresh menu per call means getNextStartedActivity sees only the intent from this click.
		M_B_System_Info menu = Robolectric.buildActivity(M_B_System_Info.class).setup().get();
		menu.findViewById(heading).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		try {
			// The screen class comes from the intent's component and is built with that same
			// intent; a class that cannot be found fails the test as an assertion.
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Taps the row, then checks that the next started intent targets DS_Share_Copy and carries the
	 * row's label and value.
	 */
	private static void assertRowTapShares(Activity screen, int row, String label, String value) {
		screen.findViewById(row).performClick();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(DS_Share_Copy.class.getName(), intent.getComponent().getClassName());
		assertEquals(label, intent.getStringExtra("str_lbl"));
		assertEquals(value, intent.getStringExtra("str_data"));
	}

	@Test
	public void networkScreenShowsTheConnection() throws Exception {
		ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Arguments: detailed state, Wi-Fi type, subtype 0, available, and connected state.
		NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// the phone names the type; the shadow leaves the name out
		ReflectionHelpers.setField(networkInfo, "mTypeName", "WIFI");
		shadowOf(connectivityManager).setActiveNetworkInfo(networkInfo);
		// Any non-empty operator name is expected on screen exactly as set.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("Telkomsel");
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setSSID("home");
		shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("192.168.1.20"));
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);

		Activity screen = openFromMenu(R.id.txtNetwork_Details);
		assertEquals("WIFI", text(screen, R.id.txtConnection_Type));
		assertEquals("Telkomsel", text(screen, R.id.txtNetwork_Operator));
		// Compared with what getSSID returns rather than the raw name, since the platform may wrap
		// a name in quotes.
		assertEquals(wifiInfo.getSSID(), text(screen, R.id.txtWiFi_Name));
		assertEquals("192.168.1.20", text(screen, R.id.txtIP_Address));
		// "IP Address" is the label text from the layout, sent under "str_lbl".
		assertRowTapShares(screen, R.id.llIP_Address, "IP Address", "192.168.1.20");

		// no active network, no operator
		shadowOf(connectivityManager).setActiveNetworkInfo(null);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("");
		screen = openFromMenu(R.id.txtNetwork_Details);
		assertEquals("Not available", text(screen, R.id.txtConnection_Type));
		assertEquals("Not available", text(screen, R.id.txtNetwork_Operator));
	}

	private static void cpuinfo(String content) throws Exception {
		// The temp file is deleted when the JVM exits.
		File file = File.createTempFile("cpuinfo", null);
		file.deleteOnExit();
		FileWriter writer = new FileWriter(file);
		writer.write(content);
		writer.close();
		M_B_System_CPU_Info.cpuinfo_path = file.getPath();
	}

	@Test
	public void cpuScreenShowsTheProcessor() throws Exception {
		// The lowercase "processor" lines do not match, so the first "model name" line wins and
		// "Other" is never read.
		cpuinfo("processor\t: 0\nmodel name\t: Test CPU @ 2.00GHz\nprocessor\t: 1\nmodel name\t: Other\n");
		Activity screen = openFromMenu(R.id.txtCPU_Details);
		assertEquals("Test CPU @ 2.00GHz", text(screen, R.id.txtProcessor));
		// Expected values come from the same runtime and platform calls the screen makes, so these
		// checks hold on any host.
		assertEquals(Runtime.getRuntime().availableProcessors() + "", text(screen, R.id.txtNumber_of_Cores));
		assertEquals(Build.SUPPORTED_ABIS[0], text(screen, R.id.txtCPU_Architecture));
		assertRowTapShares(screen, R.id.llProcessor, "Processor", "Test CPU @ 2.00GHz");

		// No "Hardware", "model name" or "Processor" line, so the processor row shows "Not
		// available".
		cpuinfo("processor\t: 0\nBogoMIPS\t: 50.00\n");
		assertEquals("Not available", text(openFromMenu(R.id.txtCPU_Details), R.id.txtProcessor));
	}

	@Test
	public void memoryScreenShowsRamAndStorage() {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// 4L << 30 bytes is formatted in powers of 1000, so the screen shows "4.3 GB", not "4.0
		// GiB".
		memoryInfo.totalMem = 4L << 30;
		memoryInfo.availMem = 1L << 30;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
		// Registers 1000 total, 600 free and 500 available blocks; the free row is expected from
		// 500, showing the screen uses available blocks, not free ones.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 600, 500);

		Activity screen = openFromMenu(R.id.txtMemory_Details);
		assertEquals("4.3 GB", text(screen, R.id.txtTotal_RAM));
		assertEquals("1.1 GB", text(screen, R.id.txtFree_RAM));
		// Expected text is built with the same formatter and the shadow's block size, so the test
		// does not depend on that size's value.
		assertEquals(M_B_Constant_Data.humanReadableByteCount(1000L * ShadowStatFs.BLOCK_SIZE, true), text(screen, R.id.txtInternal_Storage_Total));
		assertEquals(M_B_Constant_Data.humanReadableByteCount(500L * ShadowStatFs.BLOCK_SIZE, true), text(screen, R.id.txtInternal_Storage_Free));
		// Free RAM of 1L << 30 bytes is shared as "1.1 GB", the text the row shows.
		assertRowTapShares(screen, R.id.llFree_RAM, "Free RAM", "1.1 GB");
	}
}
