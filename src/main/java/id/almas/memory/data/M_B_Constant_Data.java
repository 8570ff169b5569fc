package id.almas.memory.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import id.almas.memory.BatteryService;

/**
 * Values and helpers shared by the screens and the memory service.
 */
public class M_B_Constant_Data {

	/**
	 * Screen width in px, stored by the main page; DS_Share_Copy sizes itself from it.
	 */
	public static int screenwidth;

	/**
	 * Font files in assets: bold for labels and titles, light for values.
	 */
	public static final String font_COPRGTB = "COPRGTB.TTF";
	public static final String font_COPRGTL = "COPRGTL.TTF";

	public static Typeface font_style(Context context, String font_name) {
		// createFromAsset throws when the file is not in assets.
		return Typeface.createFromAsset(context.getAssets(), font_name);
	}

	/**
	 * Bytes as text, "1.5 GB" style: powers of 1000 when si is true, of 1024 ("1.5 GiB") otherwise.
	 */
	public static String humanReadableByteCount(long bytes, boolean si) {
		int unit = si ? 1000 : 1024;
		if (bytes < unit) {
			return bytes + " B";
		}
		// The floor of the log picks the unit. 4294967296 with si gives exp 3, prefix G, "4.3 GB";
		// the largest long still stays within E.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		// %.1f follows the default locale, so some locales print a comma.
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	/**
	 * Starts BatteryService unless it is running already.
	 */
	public static void connectToBatteryService(Context context) {
		if (!BatteryService.isRunning) {
			context.startService(new Intent(context, BatteryService.class));
		}
	}
}
