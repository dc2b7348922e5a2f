/*
 * Walks the member tab's pages with native graphics, using activity, page, the dialog and photo
 * helpers, and the login helper from MemberTabSupport. Every action is a click followed by
 * waitFor(IDLE). Every page change is awaited with waitForTop until the expected fragment is on
 * top of base_fragment_container and has its view. The tests register accounts against the server,
 * so each run makes up a new phone number.
 */
package cn.tormerio.shell.tabs.member.layout1;

import static cn.tormerio.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import cn.tormerio.shell.mingchezhichuang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

/**
 * The member pages: registration, user information with its avatar upload, change nickname.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberPagesTest extends MemberTabSupport {

	Fragment top() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
	}

	void waitForTop(final Class<?> page) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// A fragment can be on top before its view exists, and findViewById on the
				// activity only finds its fields once the view does.
				return page.isInstance(top()) && top().getView() != null;
			}
		});
	}

	void click(int id) throws Exception {
		activity.findViewById(id).performClick();
		waitFor(IDLE);
	}

	void register(String phone, String password) throws Exception {
		((android.widget.EditText) activity.findViewById(R.id.member_register_phone)).setText(phone);
		((android.widget.EditText) activity.findViewById(R.id.member_register_password)).setText(password);
		click(R.id.member_register_submit);
	}

	/** Registers a new member through the register page and logs in as that member. */
	String registerAndLogIn() throws Exception {
		click(R.id.member_layout1_register);
		waitForTop(MemberLayout1Fragment_Register.class);
		// The number is "139" plus nanoTime modulo 100000000, so a nanoTime ending in 123456789
		// gives "13923456789". A fresh number lets the registration succeed again on later runs.
		String phone = "139" + (System.nanoTime() % 100000000L);
		register(phone, "pw");
		waitForTop(MemberLayout1Fragment.class);
		logInAs(phone, "pw");
		return phone;
	}

	@Test
	public void registrationRefusesWithItsReasonThenTheNewAccountLogsIn() throws Exception {
		click(R.id.member_layout1_register);
		waitForTop(MemberLayout1Fragment_Register.class);
		assertEquals("Register", text(R.id.base_title_text));
		// An empty phone is refused with member_register_empty and the existing number 13800000001
		// with member_register_taken. After both refusals the register page stays on top.
		register("", "pw");
		assertEquals(activity.getString(R.string.member_register_empty), answerDialog(R.id.message_dialog_left));
		register("13800000001", "pw");
		assertEquals(activity.getString(R.string.member_register_taken), answerDialog(R.id.message_dialog_left));
		assertTrue(top() instanceof MemberLayout1Fragment_Register);
		activity.onBackPressed();
		waitForTop(MemberLayout1Fragment.class);

		String phone = registerAndLogIn();
		// The new member's nickname is expected to show the phone number.
		assertEquals(phone, text(R.id.member_layout1_nickname));
	}

	@Test
	public void userInformationShowsTheMemberAndTakesANewAvatarAndNickname() throws Exception {
		String phone = registerAndLogIn();
		click(R.id.member_layout1_userinfo);
		waitForTop(MemberLayout1Fragment_UserInformation.class);
		final MemberLayout1Fragment_UserInformation info = (MemberLayout1Fragment_UserInformation) top();
		assertEquals("Personal information", text(R.id.base_title_text));
		assertEquals(phone, text(R.id.member_userinfo_phone));

		// headId is set before takePhoto so the photo helper works on this page's avatar view.
		headId = R.id.member_userinfo_head;
		takePhoto(false);
		assertEquals(activity.getString(R.string.upload_image_faile), answerDialog(R.id.message_dialog_left));
		takePhoto(true);
		// The upload counts as finished only when the portrait path ends in ".jpg", the loading
		// dialog is closed and the avatar has a drawable.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return page.mMemberVo.getHeadPortrait().endsWith(".jpg") && !info.loadingDialog.isShowing()
						&& ((android.widget.ImageView) activity.findViewById(R.id.member_userinfo_head)).getDrawable() != null;
			}
		});
		final String head = page.mMemberVo.getHeadPortrait();

		click(R.id.member_userinfo_nickname_row);
		waitForTop(MemberLayout1Fragment_ChangeSnameFragment.class);
		((android.widget.EditText) activity.findViewById(R.id.member_changesname_name)).setText(" ");
		click(R.id.member_changesname_save);
		assertEquals(activity.getString(R.string.member_nickname_empty), answerDialog(R.id.message_dialog_left));
		((android.widget.EditText) activity.findViewById(R.id.member_changesname_name)).setText("Lily");
		click(R.id.member_changesname_save);
		assertEquals(activity.getString(R.string.member_nickname_saved), answerDialog(R.id.message_dialog_left));
		waitForTop(MemberLayout1Fragment_UserInformation.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(R.id.member_userinfo_nickname).equals("Lily");
			}
		});

		activity.onBackPressed();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Back on the main member page, the same page object must show "Lily", and the
				// avatar path saved earlier must not be changed by the nickname save.
				return top() == page && page.OperationAccoutView.isShown() && text(R.id.member_layout1_nickname).equals("Lily");
			}
		});
		assertEquals(head, page.mMemberVo.getHeadPortrait());
	}
}
