package id.almas.memory;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.todddavies.components.progressbar.ProgressWheel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * The app's start, as a phone runs it: the launcher page, then what the phone does for it (its
 * memory figures, the battery broadcast, the service the page asked for). Prints what the page and
 * the notification show. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The page is built first, so its request for the service is waiting when the phone's part
		// runs.
		M_B_Main_Page page = Robolectric.buildActivity(M_B_Main_Page.class).setup().get();

		// The machine's own memory figures, as the phone's ActivityManager would give them.
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		// A key that /proc/meminfo lacks gives 0 here, so the free memory can read as 0.
		memoryInfo.totalMem = meminfo("MemTotal:");
		memoryInfo.availMem = meminfo("MemAvailable:");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(BatteryService.class, service).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("== Main page");
		print(page.getWindow().getDecorView());
		System.out.println("== Notification");
		for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
			System.out.println(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
			System.out.println(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
		}
	}

	/**
	 * Order matters: a Spinner is a ViewGroup and a Button a TextView, so each prints once as its
	 * own kind.
	 */
	private static void print(View view) {
		if (view instanceof ProgressWheel) {
			System.out.println("[wheel] " + view.getContentDescription());
		} else if (view instanceof Spinner) {
			System.out.println("[choice] " + ((Spinner) view).getSelectedItem());
		} else if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/**
	 * Gives a field of /proc/meminfo in bytes: "MemTotal: 8000000 kB" gives 8,192,000,000. The key
	 * keeps its colon, so only the whole name matches.
	 */
	private static long meminfo(String key) throws Exception {
		BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
		try {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.startsWith(key)) {
					return Long.parseLong(line.split("\\s+")[1]) * 1024;
				}
			}
			return 0;
		} finally {
			reader.close();
		}
	}
}
