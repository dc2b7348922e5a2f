/*
 * Shows the member page's mMemberVo: nickname, phone, and an avatar loaded into headView through
 * imageCache. A tap on the avatar opens an action sheet handled by UserInfoPhotoPickerListener,
 * and a tap on the nickname row pushes the nickname page. A camera or picked-image result arrives
 * in onActivityResult, which sends the file path to mHandler as message 1. UserInfoUploadTask
 * shows loadingDialog and calls saveHeadPortrait; that reply, like the refetch in onResume,
 * replaces mMemberVo and redraws. A "member" + appID broadcast goes to UserInfoReceiver, which is
 * registered from onCreate until onDestroy.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.views.ActionSheetDialog;
import cn.tormerio.base.views.AppsImageView;
import cn.tormerio.base.views.LoadingCancelListener;
import cn.tormerio.base.views.LoadingDialog;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.base.vo.nh.MicroMallMemberVo;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 个人资料: the logged-in member's avatar, nickname and phone; the avatar can be uploaded anew.
 * It is pushed on the member page, whose member it shows.
 */
@SuppressLint("ValidFragment")
public class MemberLayout1Fragment_UserInformation extends AppsNormalFragment implements View.OnClickListener, HttpRequestListener, LoadingCancelListener {

    Context context;
    /**
     * Checked and cleared by onResume, which then refetches the member; it is package-visible, so
     * other classes here can set it.
     */
    boolean isRefresh;
    /**
     * Shared with UserInfoUploadTask, which shows it; onCancelLoadingDialog and every HTTP reply
     * dismiss it.
     */
    LoadingDialog loadingDialog;
    UserInfoHandler mHandler;

    private String server;
    private String appID;
    private HttpRequest request;
    private UserInfoReceiver receiver;
    private AppsImageView headView;
    private TextView nicknameView;
    private TextView phoneView;
    /**
     * The path startCamera returned, read back when the camera's result reaches onActivityResult.
     */
    private String photoPath;
    /**
     * Handed to headView on every showMember, so loads during this fragment's life share one
     * cache.
     */
    private final HashMap<String, Object> imageCache = new HashMap<String, Object>();

    @SuppressLint("ValidFragment")
    public MemberLayout1Fragment_UserInformation(AppsRootFragment navigationFragment, int position) {
        super(navigationFragment, position);
    }

    /** The member page this page stands on; it holds the logged-in member. */
    MemberLayout1Fragment memberPage() {
        // A ClassCastException results if this page was pushed on any other kind of root.
        return (MemberLayout1Fragment) navigationFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        server = AppsDataInfo.getInstance(context).getServer();
        appID = AppsProjectInfo.getInstance(context).appID;
        loadingDialog = new LoadingDialog(context, R.style.LoadingDialog, this);
        mHandler = new UserInfoHandler(this);
        request = new HttpRequest(context);
        receiver = new UserInfoReceiver(this);
        // Registered in onCreate rather than onCreateView, so broadcasts are received even while
        // the view is gone; onDestroy unregisters it.
        context.registerReceiver(receiver, new IntentFilter("member" + appID));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabs_member_layout1_userinfo_view, container, false);
        headView = (AppsImageView) rootView.findViewById(R.id.member_userinfo_head);
        nicknameView = (TextView) rootView.findViewById(R.id.member_userinfo_nickname);
        phoneView = (TextView) rootView.findViewById(R.id.member_userinfo_phone);
        headView.setOnClickListener(this);
        headView.setImageLoadListener(new UserInfoImageLoadListener(this));
        rootView.findViewById(R.id.member_userinfo_nickname_row).setOnClickListener(this);
        // Fills the new views at once from the member already held.
        showMember();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.member_user_info));
        if (isRefresh) {
            // Cleared before posting, so a second resume before the reply does not fetch again.
            isRefresh = false;
            Map<String, String> params = new HashMap<String, String>();
            params.put("memberId", memberPage().mMemberVo.getId());
            request.post(this, server + "/Apps123/tabs_getMember.action", params);
        }
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    private void showMember() {
        MicroMallMemberVo member = memberPage().mMemberVo;
        nicknameView.setText(member.getSurname());
        phoneView.setText(member.getMobilePhone());
        headView.startReSizeLoadImage(member.getHeadPortrait(), 0, true, imageCache);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.member_userinfo_head) {
            ActionSheetDialog sheet = new ActionSheetDialog(context);
            sheet.setActionSheetListener(new UserInfoPhotoPickerListener(this, sheet));
            sheet.show();
        } else {
            // Position 0 is passed for the pushed page.
            navigationFragment.pushNext(new MemberLayout1Fragment_ChangeSnameFragment(navigationFragment, 0), true);
        }
    }

    /** Takes a photo into a file; its result hands the file's path to mHandler. */
    public void takePhoto() {
        // The request code is the numeric unique tag times 10 plus 1, so tag "7" gives 71; a tag
        // that is not a number makes parseInt throw.
        photoPath = memberPage().startCamera(Integer.parseInt(getUniqueTag()) * 10 + 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // With tag 7, code 72 means a picked image whose content URI is looked up, and 71 means
        // the camera, whose file path was kept in photoPath.
        int tag = Integer.parseInt(getUniqueTag()) * 10;
        String path = null;
        if (requestCode == tag + 2 && data != null && data.getData() != null) {
            Cursor cursor = context.getContentResolver().query(data.getData(),
                    new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            // The path is the DATA column of the first row; an empty or null cursor leaves it
            // null.
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            if (cursor != null) {
                cursor.close();
            }
        } else if (requestCode == tag + 1) {
            path = photoPath;
        }
        // Any OK result sends message 1, so a request code other than these two, or a failed
        // lookup, sends a null path.
        mHandler.sendMessage(mHandler.obtainMessage(1, path));
    }

    /** Saves url as the member's headPortrait. */
    void saveHeadPortrait(String url) {
        // Passes this fragment as the listener, and httpRequestDidFinish tells this call's reply
        // apart by its url.
        memberPage().postHeadPortrait(this, url);
    }

    @Override
    public void onCancelLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void httpRequestDidFail(HttpRequest httpRequest, String error) {
        // A failed request only closes the loading dialog; the member and the views stay as they
        // were.
        onCancelLoadingDialog();
    }

    @Override
    public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result) {
        onCancelLoadingDialog();
        try {
            JSONObject answer = new JSONObject(result);
            // A reply with an error field, or one that is not a JSON object, leaves mMemberVo and
            // the views unchanged.
            if (answer.has("error")) {
                return;
            }
            memberPage().mMemberVo = MicroMallMemberVo.createFromJSON(answer);
        } catch (Exception e) {
            return;
        }
        if (url.endsWith("tabs_updateMemberHead.action")) {
            // the member page shows the new avatar when it is shown again
            memberPage().isRefreash = true;
        }
        // headView is null until onCreateView runs, and that method then shows the stored member
        // itself.
        if (headView != null) {
            showMember();
        }
    }
}
