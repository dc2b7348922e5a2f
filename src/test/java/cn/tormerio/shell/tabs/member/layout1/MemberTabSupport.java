package cn.tormerio.shell.tabs.member.layout1;

import static cn.tormerio.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormerio.base.AppsFragmentActivity;
import cn.tormerio.base.navilocation.NaviMapLinKFragment;
import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.base.views.ActionSheetDialog;
import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.shell.mingchezhichuang.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Opens the member tab from the launcher activity, against the app's server stand-in, and acts on it.
 */
public abstract class MemberTabSupport {

	/**
	 * A condition that holds at once; the tests call waitFor(IDLE) after clicks, broadcasts and
	 * page pushes, leaving the wait itself to what waitFor does around a single check.
	 */
	static final Callable<Boolean> IDLE = new Callable<Boolean>() {
		public Boolean call() {
			return true;
		}
	};

	AppsFragmentActivity activity;
	MemberLayout1Fragment page;
	/** The avatar whose tap opens the picture source sheet. */
	int headId = R.id.member_layout1_head;

	@Before
	public void openMemberTab() throws Exception {
		// Clears any login left from an earlier test, so each test starts logged out on the login
		// form.
		LoginUtils.setLogin(false, null);
		Robolectric.setupContentProvider(FakeGallery.class, "media");
		// setup() runs the activity through create, start and resume; then child 2, the third
		// button of the tab bar, is tapped, and the cast below fails unless that tab shows a
		// MemberLayout1Fragment.
		activity = Robolectric.buildActivity(AppsFragmentActivity.class).setup().get();
		((ViewGroup) activity.findViewById(R.id.base_tab_bar)).getChildAt(2).performClick();
		waitFor(IDLE);
		page = (MemberLayout1Fragment) activity.GetCurrentFragment();
	}

	/**
	 * Throws if the id is not in the activity's views or is not a TextView.
	 */
	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The message of the dialog on top, after pressing its button (left for two buttons). */
	static String answerDialog(int button) throws Exception {
		// Waits for a showing MessageDialog, since the latest dialog may still be of another kind,
		// such as an action sheet, until the answer arrives.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		String message = ((TextView) dialog.findViewById(R.id.message_dialog_text)).getText().toString();
		// Pass R.id.message_dialog_left or R.id.message_dialog_right; the assert after the press
		// checks that the button closed the dialog.
		dialog.findViewById(button).performClick();
		waitFor(IDLE);
		assertFalse(dialog.isShowing());
		return message;
	}

	/**
	 * Fills the form and taps login without waiting; callers follow with answerDialog for a
	 * refusal, or use logInAs.
	 */
	void logIn(String phone, String password) throws Exception {
		page.mUserPhone.setText(phone);
		page.mPassWord.setText(password);
		activity.findViewById(R.id.member_layout1_login).performClick();
	}

	void logInAs(String phone, String password) throws Exception {
		logIn(phone, password);
		// Met only once the logged-in view shows; a refused login shows a dialog instead and never
		// meets it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page.OperationAccoutView.isShown();
			}
		});
	}

	void pushAPage() throws Exception {
		// Puts a page titled t showing about:blank over the member page, so tests can act while
		// the member page is not on top.
		NaviMapLinKFragment next = new NaviMapLinKFragment();
		page.pushNext(next, true);
		Bundle args = new Bundle();
		args.putSerializable("title", "t");
		args.putSerializable("link", "about:blank");
		next.setArguments(args);
		waitFor(IDLE);
	}

	/** The device's media store: every picture is the file at path. */
	public static class FakeGallery extends ContentProvider {
		/**
		 * Static so a test can set it before a pick; every query answers with this value, null
		 * when unset.
		 */
		static String path;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Uri, projection, selection and order are all ignored: the answer is always one row
			// with one MediaStore DATA column holding path.
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { path });
			return cursor;
		}

		/** The media scan of a camera's output file finds nothing. */
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			return new Bundle();
		}

		@Override
		public String getType(Uri uri) {
			// Every uri is reported as a JPEG.
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// Nothing is stored: inserts give null, and deletes and updates change 0 rows.
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A JPEG of noise, size pixels square. */
	static void writePicture(File file, int size) throws Exception {
		// Every pixel is opaque (alpha 0xff) with a random RGB; seeding with size gives the same
		// picture for the same size. Noise compresses badly, so at quality 100 a 700-pixel square
		// comes out above 500000 bytes, as MemberTest checks.
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Random random = new Random(size);
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
			}
		}
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
	}

	ShadowActivity.IntentForResult pickFromTheSheet(int item) throws Exception {
		// Taps the avatar, asserts an ActionSheetDialog opened and that tapping item closes it,
		// then returns the next activity started for a result, or null if none was.
		activity.findViewById(headId).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet instanceof ActionSheetDialog);
		sheet.findViewById(item).performClick();
		assertFalse(sheet.isShowing());
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	void waitForHead(final String suffix) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Met once the head portrait URL ends with suffix and the loading dialog is gone,
				// so the upload's result is in place.
				return page.mMemberVo.getHeadPortrait().endsWith(suffix) && !page.loginDialog.isShowing();
			}
		});
	}

	void takePhoto(boolean saved) throws Exception {
		// item2 of the sheet is the camera, and its request code ends in 1: a unique tag of 7
		// would give 71 and the file member_photo_71.jpg.
		ShadowActivity.IntentForResult camera = pickFromTheSheet(R.id.action_sheet_item2);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertEquals(1, camera.requestCode % 10);
		File photo = new File(android.os.Environment.getExternalStorageDirectory(), "member_photo_" + camera.requestCode + ".jpg");
		// Deleted first so that with saved false no file exists when the result arrives; with
		// saved true a 40-pixel noise JPEG is written there.
		photo.delete();
		if (saved) {
			writePicture(photo, 40);
		}
		// The result carries no data; the picture exists only as the file above.
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
	}
}
