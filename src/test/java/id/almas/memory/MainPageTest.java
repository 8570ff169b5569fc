/*
 * Robolectric tests for the memory page and its background service. setUp builds the fake phone:
 * it clears the two static fields that would otherwise carry over from an earlier test, gives
 * ActivityManager a total memory read from the host's /proc/meminfo with exactly a quarter of it
 * free, lists one other process and posts a sticky battery broadcast. startApp runs the page's
 * lifecycle, builds the service from the intent the page started, and drains the main looper. The
 * tests then check the wheel, the notification, the stored preferences and which package was
 * killed. The expected "25 %" comes from availMem being total / 4.
 */
package id.almas.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import id.almas.memory.data.M_B_Constant_Data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

	private Application app;
	private SharedPreferences preferences;
	private ActivityManager activityManager;
	private NotificationManager notificationManager;
	/**
	 * Total memory in bytes, kept so the tests can rebuild the expected free figure of total / 4.
	 */
	private long total;

	@Before
	public void setUp() throws Exception {
		// the service's flag and the page's wheel are static: a new phone starts without them
		BatteryService.isRunning = false;
		M_B_Main_Page.pw_ram = null;
		app = RuntimeEnvironment.getApplication();
		preferences = PreferenceManager.getDefaultSharedPreferences(app);
		activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// BatteryService reads the total from /proc/meminfo and the free memory from ActivityManager
		BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
		// The first line of /proc/meminfo is the MemTotal line, given in kB. For example,
		// "MemTotal:   16384 kB" splits on whitespace into "MemTotal:", "16384" and "kB"; token 1
		// times 1024 gives 16777216 bytes.
		total = Long.parseLong(reader.readLine().split("\\s+")[1]) * 1024;
		reader.close();
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		memoryInfo.totalMem = total;
		// A quarter of the total is free, so every percentage these tests expect is 25.
		memoryInfo.availMem = total / 4;
		shadowOf(activityManager).setMemoryInfo(memoryInfo);
		ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
		// The ":remote" suffix matters: the cleaning test expects the killed background package to
		// be only the part before the colon.
		other.processName = "com.example.other:remote";
		shadowOf(activityManager).setProcesses(Arrays.asList(other));
		// The broadcast is sticky, so a receiver that registers later, such as the service's,
		// still gets it when it registers. The tests treat each ACTION_BATTERY_CHANGED as one
		// tick.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
	}

	/** The page as the launcher opens it, and the service it asks for. */
	private ServiceController<BatteryService> startApp() {
		Robolectric.buildActivity(M_B_Main_Page.class).setup();
		// Robolectric records a started service instead of running it, so the page's intent is
		// taken here and used to build the service by hand.
		Intent service = shadowOf(app).getNextStartedService();
		// Flags 0 and start id 1. startCommand has to come after create, as it does on a device.
		ServiceController<BatteryService> controller = Robolectric.buildService(BatteryService.class, service).create().startCommand(0, 1);
		// Work queued on the main looper, such as the delivery of the sticky broadcast, runs only
		// when the looper is idled.
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	private Notification onlyNotification() {
		// Fails when more than one notification was posted, so replacing a notification must reuse
		// the same id.
		assertEquals(1, shadowOf(notificationManager).getAllNotifications().size());
		return shadowOf(notificationManager).getAllNotifications().get(0);
	}

	@Test
	public void mainPageStartsAndAsksForTheService() {
		M_B_Main_Page page = Robolectric.buildActivity(M_B_Main_Page.class).setup().get();
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(page.getResources().getDisplayMetrics().widthPixels, M_B_Constant_Data.screenwidth);
		// With Robolectric's default display, the page stores 2 under this key.
		assertEquals(2, preferences.getInt("devicesize_flag", 0));
		assertNotNull(M_B_Main_Page.pw_ram);
	}

	@Test
	public void choicesShowWhatIsStoredAndStoreNewOnes() {
		preferences.edit().putInt("display_Style_Unit", 0).putInt("automatic_Memory_Cleaning", 3).commit();
		M_B_Main_Page page = Robolectric.buildActivity(M_B_Main_Page.class).setup().get();
		Spinner unit = (Spinner) page.findViewById(R.id.spnDisplay_Style_Unit);
		Spinner cleaning = (Spinner) page.findViewById(R.id.spnAutomatic_Memory_Cleaning);
		// Each stored int selects the item at that position: 0 shows "Free memory" and 3 shows
		// "Every 4 days".
		assertEquals("Free memory", unit.getSelectedItem());
		assertEquals("Every 4 days", cleaning.getSelectedItem());

		unit.setSelection(1);
		cleaning.setSelection(4);
		// Spinner selection callbacks are posted to the looper, so nothing is stored until it is
		// idled.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, preferences.getInt("display_Style_Unit", -1));
		assertEquals(4, preferences.getInt("automatic_Memory_Cleaning", -1));
	}

	@Test
	public void buttonsOpenSystemInfoAndAbout() {
		ActivityController<M_B_Main_Page> controller = Robolectric.buildActivity(M_B_Main_Page.class).setup();
		M_B_Main_Page page = controller.get();
		page.findViewById(R.id.btnSystem_Info).performClick();
		assertEquals(M_B_System_Info.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.btnAbout).performClick();
		assertEquals(AboutUS.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		controller.destroy();
		// Destroying the page clears the static wheel, so the service no longer holds a view from
		// a dead activity.
		assertNull(M_B_Main_Page.pw_ram);
	}

	@Test
	public void tickFillsTheWheelAndPostsTheNotification() {
		startApp();
		// The wheel's text has a space before the sign, while the notification title at the next
		// check has none.
		assertEquals("25 %", M_B_Main_Page.pw_ram.getContentDescription());
		Notification notification = onlyNotification();
		assertEquals("Memory Status 25%", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Free " + M_B_Constant_Data.humanReadableByteCount(total / 4, true),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
		// the next tick replaces the notification and leaves the earlier tap target working
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
		// The pending intent from the first notification must stay live after the second tick
		// re-posts it.
		assertFalse(shadowOf(notification.contentIntent).isCanceled());
	}

	@Test
	public void wheelShowsFreeBytesWhenChosen() {
		preferences.edit().putInt("display_Style_Unit", 0).commit();
		startApp();
		// Unit 0 switches the wheel from a percentage to the free bytes, formatted with the same
		// helper the notification uses.
		assertEquals(M_B_Constant_Data.humanReadableByteCount(total / 4, true), M_B_Main_Page.pw_ram.getContentDescription());
	}

	@Test
	public void firstTickCleansAndStoresTheNextTimeByTheSchedule() {
		preferences.edit().putInt("automatic_Memory_Cleaning", 4).commit();
		long before = System.currentTimeMillis();
		startApp();
		// getBackgroundPackage returns the last package passed to killBackgroundProcesses, so the
		// kill happened on the first tick.
		assertEquals("com.example.other", shadowOf(activityManager).getBackgroundPackage());
		long week = 1000L * 60 * 60 * 24 * 7;
		long next = preferences.getLong("time_milisecond", 0);
		// Schedule 4 maps to seven days. The bound is taken both before and after the start,
		// because the service reads the clock somewhere between the two.
		assertTrue(next >= before + week && next <= System.currentTimeMillis() + week);
	}

	@Test
	public void tickBeforeTheStoredTimeDoesNotClean() {
		// The stored time is one minute ahead, so the first tick is before it.
		long later = System.currentTimeMillis() + 60000;
		preferences.edit().putLong("time_milisecond", later).commit();
		startApp();
		assertNull(shadowOf(activityManager).getBackgroundPackage());
		// Without a clean, the stored time stays exactly as written, yet the wheel is still
		// updated.
		assertEquals(later, preferences.getLong("time_milisecond", 0));
		assertEquals("25 %", M_B_Main_Page.pw_ram.getContentDescription());
	}

	@Test
	public void bootStartsTheService() {
		// Only the app's boot receiver reacts to this broadcast, and the next started service
		// shows that it asked for BatteryService.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void destroyingTheServiceCancelsTheNotification() {
		ServiceController<BatteryService> service = startApp();
		onlyNotification();
		service.destroy();
		assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
		// Destroying the service clears the static flag that setUp also resets.
		assertFalse(BatteryService.isRunning);
	}
}
