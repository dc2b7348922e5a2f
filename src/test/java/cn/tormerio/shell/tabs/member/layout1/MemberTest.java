/*
 * Each test starts on the member tab's login form and goes through the page as a user would:
 * logging in with the accounts 13800000001 and 13800000002, logging out, receiving the member
 * broadcasts while another page is on top, and changing the avatar. The expected names, levels,
 * messages and upload outcomes are the answers of the backend these tests run against.
 */
package cn.tormerio.shell.tabs.member.layout1;

import static cn.tormerio.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.shell.mingchezhichuang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The member tab: login, logout, the login broadcasts and the avatar upload.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberTest extends MemberTabSupport {

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPasswordThenShowsTheMember() throws Exception {
		// Blank fields are refused with member_login_empty; a known phone with the wrong password
		// gets member_login_fail, and the login view stays.
		logIn("", "");
		assertEquals(activity.getString(R.string.member_login_empty), answerDialog(R.id.message_dialog_left));
		logIn("13800000001", "wrong");
		assertEquals(activity.getString(R.string.member_login_fail), answerDialog(R.id.message_dialog_left));
		assertTrue(page.LoginView.isShown());

		logInAs("13800000001", "secret1");
		assertEquals("Li Lei", text(R.id.member_layout1_nickname));
		assertEquals("Level: Gold", text(R.id.member_layout1_level));
		assertEquals("Points: 1200", text(R.id.member_layout1_score));
		assertEquals("Card No.: C0001", text(R.id.member_layout1_card));
		assertTrue(LoginUtils.isLogin(activity));
		// The login is saved in the loginFile config under loginName and IsLogin.
		assertEquals("13800000001", ConfigUtils.readConfig(activity, "loginFile", "loginName", null, 5));
		assertEquals(true, ConfigUtils.readConfig(activity, "loginFile", "IsLogin", false, 2));
		// Index 1: the member10001 login broadcast is expected to be the second broadcast sent
		// since the test began.
		assertEquals("member10001", shadowOf(activity.getApplication()).getBroadcastIntents().get(1).getAction());
	}

	@Test
	public void logoutAsksFirstAndRefillsTheLoginForm() throws Exception {
		logInAs("13800000001", "secret1");
		activity.findViewById(R.id.member_layout1_logout).performClick();
		// The right button declines the logout, so the member view stays; the left one below
		// confirms it, after which the member_is_logout message is answered.
		answerDialog(R.id.message_dialog_right);
		assertTrue(page.OperationAccoutView.isShown());

		activity.findViewById(R.id.member_layout1_logout).performClick();
		assertEquals(activity.getString(R.string.member_is_logout), answerDialog(R.id.message_dialog_left));
		assertTrue(page.LoginView.isShown());
		// The login form is refilled with the last phone and password, and the last broadcast sent
		// announces the logout.
		assertEquals("13800000001", page.mUserPhone.getText().toString());
		assertEquals("secret1", page.mPassWord.getText().toString());
		assertFalse(LoginUtils.isLogin(activity));
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals("SendTOCarloginout10001", sent.get(sent.size() - 1).getAction());
	}

	@Test
	public void broadcastsReloadOnTheNextResumeOrLogOutAndPopBack() throws Exception {
		logInAs("13800000001", "secret1");
		pushAPage();
		// Kept to compare by identity, because the reload replaces mMemberVo with a new object.
		final Object shown = page.mMemberVo;
		// With a page on top, member10001 only marks the member page for reload through
		// isRefreash; the reload happens when back brings the page to the front.
		activity.sendBroadcast(new Intent("member10001"));
		waitFor(IDLE);
		assertTrue(page.isRefreash);
		activity.onBackPressed();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page.mMemberVo != shown && page.OperationAccoutView.isShown();
			}
		});

		pushAPage();
		assertEquals(1, page.fragmentIsExist(MemberLayout1Fragment.class));
		// SentTOMember10001 logs the member out and pops back to the member page: it is on top
		// again, shows the login view and has no member data, and fragmentIsExist now gives 0
		// instead of 1.
		activity.sendBroadcast(new Intent("SentTOMember10001"));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container) == page
						&& page.LoginView.isShown();
			}
		});
		assertEquals(0, page.fragmentIsExist(MemberLayout1Fragment.class));
		assertEquals(null, page.mMemberVo);
	}

	@Test
	public void avatarFromTheGalleryOrTheCameraIsUploadedAndShown() throws Exception {
		logInAs("13800000002", "secret2");
		// A 700-pixel noise JPEG exceeds 500000 bytes; FakeGallery answers every media query with
		// its path.
		File big = new File(activity.getCacheDir(), "big.jpg");
		writePicture(big, 700);
		assertTrue(big.length() > 500000);
		FakeGallery.path = big.getPath();

		ShadowActivity.IntentForResult pick = pickFromTheSheet(R.id.action_sheet_item1);
		// Gallery picks use the unique tag times 10 plus 2, so tag 7 would give 72; the camera
		// uses plus 1.
		assertEquals(Integer.parseInt(page.getUniqueTag()) * 10 + 2, pick.requestCode);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		// The new head URL ends with the name of the copy in external storage, which is then
		// checked to be under 500000 bytes while the picked picture was over.
		waitForHead("-xinpu_temp.jpg");
		// The loading dialog is hidden by now; its text still shows it was the submitting dialog
		// during the upload.
		assertEquals(activity.getString(R.string.sumbiting),
				((android.widget.TextView) page.loginDialog.findViewById(R.id.loadingTextView)).getText().toString());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((android.widget.ImageView) activity.findViewById(R.id.member_layout1_head)).getDrawable() != null;
			}
		});
		assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "xinpu_temp.jpg").length() < 500000);

		takePhoto(true);
		waitForHead("-member_photo_" + (Integer.parseInt(page.getUniqueTag()) * 10 + 1) + ".jpg");

		final String second = page.mMemberVo.getHeadPortrait();
		takePhoto(false);
		// With no file behind the camera result, the upload fails with upload_image_faile.
		assertEquals(activity.getString(R.string.upload_image_faile), answerDialog(R.id.message_dialog_left));
		takePhoto(true);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !page.mMemberVo.getHeadPortrait().equals(second) && !page.loginDialog.isShowing();
			}
		});
		// After the three uploads accepted in this test, another photo is refused with
		// upload_too_many.
		takePhoto(true);
		assertEquals(activity.getString(R.string.upload_too_many), answerDialog(R.id.message_dialog_left));
	}
}
