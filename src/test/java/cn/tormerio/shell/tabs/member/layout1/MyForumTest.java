/*
 * Logs in on the member tab, opens My forum and checks the list of the member's posts: the titles,
 * opening a post's detail page, the view count going up on return, and deletion by long press only
 * once the dialog confirms. top() and the row helpers read whatever page is in the base fragment
 * container, so each check first waits for the right page.
 */
package cn.tormerio.shell.tabs.member.layout1;

import static cn.tormerio.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.tormerio.base.lynxforum.LynxforumLayout1DetailFragment;
import cn.tormerio.shell.mingchezhichuang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * My forum posts and the forum detail page, logged in on the member tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyForumTest extends MemberTabSupport {

	Fragment top() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
	}

	void openMyForum(String phone, String password, final int posts) throws Exception {
		logInAs(phone, password);
		activity.findViewById(R.id.member_layout1_myforum).performClick();
		waitForRows(posts);
	}

	void waitForRows(final int rows) throws Exception {
		// Both counts must match, the page's list and the ListView's children, so the rows exist
		// before row() reads them; list is null until the page's view is in place.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				ListView list = (ListView) activity.findViewById(R.id.member_myforum_list);
				return top() instanceof Member_layout1Fragment_MyForum && list != null
						&& ((Member_layout1Fragment_MyForum) top()).list.size() == rows && list.getChildCount() == rows;
			}
		});
	}

	/**
	 * getChildAt counts the ListView's children, not adapter positions, so position matches the
	 * post only while every row is on screen.
	 */
	View row(int position) {
		return ((ListView) activity.findViewById(R.id.member_myforum_list)).getChildAt(position);
	}

	String rowTitle(int position) {
		return ((TextView) row(position).findViewById(R.id.member_forum_item_title)).getText().toString();
	}

	String rowViews(int position) {
		return ((TextView) row(position).findViewById(R.id.member_forum_item_count)).getText().toString();
	}

	@Test
	public void listsTheMembersPostsWhichOpenAndAreDeletedOnlyWhenConfirmed() throws Exception {
		openMyForum("13800000001", "secret1", 2);
		assertEquals("My forum", text(R.id.base_title_text));
		assertEquals("Best winter tyres?", rowTitle(0));
		assertEquals("Service centre review", rowTitle(1));
		// Opening a post should add one view: Views: 12 would become Views: 13 back on the list.
		final String views = "Views: " + (Integer.parseInt(rowViews(1).substring("Views: ".length())) + 1);

		row(1).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return top() instanceof LynxforumLayout1DetailFragment && activity.findViewById(R.id.lynxforum_detail_content) != null
						&& text(R.id.lynxforum_detail_content).startsWith("The Chaoyang service centre");
			}
		});
		// The detail page keeps the My forum title.
		assertEquals("My forum", text(R.id.base_title_text));
		assertEquals("Service centre review", text(R.id.lynxforum_detail_title));
		assertEquals("Li Lei", text(R.id.lynxforum_detail_author));
		activity.onBackPressed();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return top() instanceof Member_layout1Fragment_MyForum && activity.findViewById(R.id.member_myforum_list) != null
						&& row(1) != null && rowViews(1).equals(views);
			}
		});

		assertTrue(row(0).performLongClick());
		// The right button cancels and both rows stay; the left button then deletes row 0, and the
		// second post moves up.
		assertEquals(activity.getString(R.string.is_delete), answerDialog(R.id.message_dialog_right));
		waitForRows(2);
		row(0).performLongClick();
		answerDialog(R.id.message_dialog_left);
		waitForRows(1);
		assertEquals("Service centre review", rowTitle(0));
	}

	@Test
	public void deletingTheLastPostShowsTheEmptyView() throws Exception {
		// The 13800000002 account has a single post, so deleting it leaves the list empty.
		openMyForum("13800000002", "secret2", 1);
		row(0).performLongClick();
		answerDialog(R.id.message_dialog_left);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.member_myforum_emptyview_base).isShown();
			}
		});
	}
}
