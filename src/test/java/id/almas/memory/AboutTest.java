/*
 * Robolectric tests that open AboutUS the way a user does, from the main page's About button, tap
 * one of its list entries by position, and check the intent that tap starts: an email chooser, a
 * share dialog whose edited text goes into a chooser, or a view intent for a store page. tap keeps
 * the built AboutUS in the about field so sent and the tests can read what it started. The last
 * test turns on Robolectric's check that a started intent resolves, to show that a link nothing
 * can open starts nothing and does not throw.
 */
package id.almas.memory;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * List positions of the About entries, in the order AboutUS's adapter gives them.
	 */
	private static final int CONTACT = 0, SHARE = 1, RATE = 2, MORE_APPS = 3;

	private AboutUS about;

	/** Opens About from the main page, as the app does, and taps one of its entries. */
	private void tap(int entry) {
		M_B_Main_Page page = Robolectric.buildActivity(M_B_Main_Page.class).setup().get();
		page.findViewById(R.id.btnAbout).performClick();
		// The intent recorded from the About click is passed in, so AboutUS is built with exactly
		// what the main page sent.
		about = Robolectric.buildActivity(AboutUS.class, shadowOf(page).getNextStartedActivity()).setup().get();
		ListView list = about.getListView();
		// performItemClick needs a view, position and id, so the row view and id are taken from
		// the adapter itself.
		list.performItemClick(list.getAdapter().getView(entry, null, list), entry, list.getAdapter().getItemId(entry));
	}

	private Intent sent() {
		// Each call consumes the next recorded started activity, so a test calls this once per
		// intent it expects.
		Intent chooser = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// A chooser carries the intent it offers under EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	@Test
	public void contactUsStartsAnEmail() {
		tap(CONTACT);
		Intent send = sent();
		assertArrayEquals(new String[] {"contact@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Contact from - Memory Cleaner", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareSendsTheEditedBody() {
		tap(SHARE);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText body = (EditText) dialog.findViewById(R.id.edtName);
		assertEquals("Hi, I use Memory Cleaner to watch and free my phone's memory. Get it here: "
				+ "https://play.google.com/store/apps/details?id=id.almas.memory Enjoy!", body.getText().toString());
		body.setText("Try this one");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the tasks posted to the main looper, so the button's handler and the dialog
		// dismissal finish before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		Intent send = sent();
		assertEquals("Try this one", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(" Memory Cleaner Android Application", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareCancelSendsNothing() {
		tap(SHARE);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// null means the cancel path started no activity at all.
		assertNull(shadowOf(about).getNextStartedActivity());
	}

	@Test
	public void rateOpensTheStoreListing() {
		tap(RATE);
		Intent view = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("market://details?id=id.almas.memory", view.getDataString());
	}

	@Test
	public void moreAppsOpensTheDeveloperPage() {
		tap(MORE_APPS);
		Intent view = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", view.getDataString());
	}

	@Test
	public void linkWithNoAppToOpenItIsSwallowed() {
		// With this check on, Robolectric's startActivity throws ActivityNotFoundException when no
		// activity matches, and none is registered for the store link; the test passes only if
		// AboutUS catches it, leaving nothing recorded.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(RATE);
		assertNull(shadowOf(about).getNextStartedActivity());
	}
}
