/*
 * Lists the logged-in member's forum posts. onCreate fixes memberId from the member page, posts
 * the load at once, and registers ForumUpdateReceiver for the "LynxforumLayout1DetailFragment"
 * broadcast; when needUpdate is set, the next onResume loads again. One HttpRequest serves both
 * the load and deleteData, and httpRequestDidFinish tells their replies apart by url. A delete
 * reply with success removes the stored post, while any other reply replaces the list. showList
 * then shows either the adapter's rows or the empty view, and a failed request shows the empty
 * view's no-network state.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.views.AppsEmptyView;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.ForumPostInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的论坛: the logged-in member's forum posts.
 */
@SuppressLint("ValidFragment")
public class Member_layout1Fragment_MyForum extends AppsNormalFragment implements HttpRequestListener {

    /**
     * Posts in reply order; the list is replaced on each load and shortened by one on each
     * successful delete.
     */
    ArrayList<ForumPostInfo> list = new ArrayList<ForumPostInfo>();
    /**
     * Cleared by onResume before it reloads, so one set triggers one load.
     */
    boolean needUpdate;

    private Context context;
    private String server;
    private String memberId;
    private HttpRequest request;
    private ForumUpdateReceiver receiver;
    private MemberLayout1Adapter adapter;
    private ListView listView;
    private AppsEmptyView emptyView;
    /**
     * The post whose delete is pending, held by reference so the reply removes that object
     * wherever it now sits; it is reset to null afterwards. A second delete before the first reply
     * overwrites it.
     */
    private ForumPostInfo deleting;

    @SuppressLint("ValidFragment")
    public Member_layout1Fragment_MyForum(AppsRootFragment navigationFragment, int position) {
        super(navigationFragment, position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        server = AppsDataInfo.getInstance(context).getServer();
        memberId = ((MemberLayout1Fragment) navigationFragment).mMemberVo.getId();
        request = new HttpRequest(context);
        adapter = new MemberLayout1Adapter(this, context);
        receiver = new ForumUpdateReceiver(this);
        context.registerReceiver(receiver, new IntentFilter("LynxforumLayout1DetailFragment"));
        // The load starts before any view exists, so its reply may come first; showList skips
        // while listView is null, and onCreateView calls it again.
        loadData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_member_layout1_myforum_view, container, false);
        listView = (ListView) rootView.findViewById(R.id.member_myforum_list);
        emptyView = (AppsEmptyView) rootView.findViewById(R.id.member_myforum_emptyview_base);
        listView.setAdapter(adapter);
        showList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.my_forum));
        if (needUpdate) {
            needUpdate = false;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", memberId);
        request.post(this, server + "/Apps123/tabs_getMemberForums.action", params);
    }

    /** Deletes that post on the server, then drops it from the list. */
    public void deleteData(int position) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", memberId);
        // position indexes list; a value outside it throws IndexOutOfBoundsException before
        // anything is posted.
        deleting = list.get(position);
        params.put("id", deleting.getId());
        request.post(this, server + "/Apps123/tabs_deleteForum.action", params);
    }

    private void showList() {
        if (listView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        listView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Called even when the list has rows and the empty view is hidden.
        emptyView.setEmptyContentShow();
    }

    @Override
    public void httpRequestDidFail(HttpRequest httpRequest, String error) {
        // With no view created yet, there is nothing to show.
        if (emptyView != null) {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setNotNetShow();
        }
    }

    @Override
    public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result) {
        try {
            if (url.endsWith("tabs_deleteForum.action")) {
                // Without a success key the list is kept as it was, but it is still redrawn.
                if (new JSONObject(result).has("success")) {
                    list.remove(deleting);
                }
                deleting = null;
                showList();
                return;
            }
            // Any other url is read as the list. new JSONArray runs before clear, so a reply that
            // is not an array keeps the old list, while an element that fails in the loop leaves
            // only the posts added before it.
            JSONArray array = new JSONArray(result);
            list.clear();
            for (int i = 0; i < array.length(); i++) {
                list.add(ForumPostInfo.createFromJSON(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showList();
    }
}
