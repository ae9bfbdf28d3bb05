/*
 * Drives the app under Robolectric: StartActivity's timed hand-off, the home spinners and menu,
 * and making and saving signets against a local YingZhangServer reached through the signet.url
 * system property. Each test gets a fresh HomeActivity from the field initializer. Because
 * create() works on a real background thread, the create helper polls. It sleeps and idles the
 * main looper until a new toast or a dialog appears, so the posted UI updates have run before
 * assertions read the views.
 */
package cn.fenvador.signet;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.shadows.ShadowToast.*;
import static org.robolectric.shadows.ShadowView.clickOn;

import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.*;
import android.os.Environment;
import android.widget.*;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import qianming.YingZhangServer;

@RunWith(RobolectricTestRunner.class)
public class SignetTest {

	private final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

	@Test
	public void start() {
		// Pausing right after setup must make the start screen finish.
		var left = Robolectric.buildActivity(StartActivity.class).setup().pause();
		assertTrue(left.get().isFinishing());
		var start = Robolectric.buildActivity(StartActivity.class).setup();
		// Nothing starts within 1900 ms, HomeActivity starts by 2000 ms, and the final null shows
		// it is started only once.
		idleMainLooper(1900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(start.get()).getNextStartedActivity());
		idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(HomeActivity.class.getName(), shadowOf(start.get()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(start.get()).getNextStartedActivity());
	}

	private AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private AlertDialog menu(int item) {
		shadowOf(home).clickMenuItem(item);
		return dialog();
	}

	@Test
	public void homeListsAndMenu() {
		// Both spinners are backed by the same row list, so each holds the same 8 entries.
		assertEquals(8, ((Spinner) home.findViewById(R.id.select_style)).getCount());
		assertEquals(8, ((Spinner) home.findViewById(R.id.select_font)).getCount());
		assertEquals(home.getString(R.string.dialog_help_msg), shadowOf(menu(R.id.menu_help)).getMessage());
		// The negative button leaves the activity running; the positive one finishes it.
		clickOn(menu(R.id.menu_exit).getButton(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(home.isFinishing());
		clickOn(menu(R.id.menu_exit).getButton(AlertDialog.BUTTON_POSITIVE));
		assertTrue(home.isFinishing());
	}

	/** 点击制作，等后台线程，返回所显示的。 */
	private Drawable create(String text) throws Exception {
		((EditText) home.findViewById(R.id.input)).setText(text);
		// Counting toasts before the click lets the loop tell a new toast from earlier ones.
		int toasts = shownToastCount();
		clickOn(home.findViewById(R.id.create_btn));
		// At most 100 rounds of 50 ms, about 5 seconds. The loop stops at the first new toast
		// (success or blank input) or at any dialog (failure).
		for (int i = 0; i < 100 && shownToastCount() == toasts && dialog() == null; i++) {
			Thread.sleep(50);
			idleMainLooper();
		}
		return ((ImageView) home.findViewById(R.id.created_image)).getDrawable();
	}

	@Test
	public void createAndSave() throws Exception {
		// The service is pointed at the local server through this property before any create().
		System.setProperty("signet.url", new YingZhangServer().start());
		// Saving needs mounted storage; each pass saves one file whose name ends with the chosen
		// format.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File dir = new File(Environment.getExternalStorageDirectory(), "signet");
		for (String format : new String[] { "png", "gif" }) {
			clickOn(home.findViewById(format.equals("png") ? R.id.png : R.id.gif));
			BitmapDrawable shown = (BitmapDrawable) create(" 印章 ");
			assertEquals(home.getString(R.string.toast_create_ok), getTextOfLatestToast());
			clickOn(home.findViewById(R.id.save_btn));
			assertEquals(home.getString(R.string.toast_save_ok), getTextOfLatestToast());
			File[] saved = dir.listFiles((d, name) -> name.endsWith(format));
			// The saved file must decode to the same pixels as the bitmap shown after create().
			assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(shown.getBitmap()));
		}
		// With storage unmounted, save must show the error dialog and leave only the two earlier
		// files.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		clickOn(home.findViewById(R.id.save_btn));
		assertEquals(home.getString(R.string.save_error_title), shadowOf(dialog()).getTitle());
		assertEquals(2, dir.list().length);
	}

	@Test
	public void createErrors() throws Exception {
		// A blank input trims to empty, so it toasts at once, starts no thread and opens no
		// dialog.
		create(" ");
		assertEquals(home.getString(R.string.toast_input), getTextOfLatestToast());
		assertNull(dialog());
		// The request to this address is expected to fail, so nothing is shown and the create
		// error dialog appears.
		System.setProperty("signet.url", "http://127.0.0.1:1/");
		assertNull(create("印"));
		assertEquals(home.getString(R.string.creatr_error_title), shadowOf(dialog()).getTitle());
	}
}
