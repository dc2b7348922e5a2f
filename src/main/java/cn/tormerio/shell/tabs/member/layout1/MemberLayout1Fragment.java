/*
 * Runs the member page. It shows the login form until a member object exists, and after that the
 * member's name, level, score, card and avatar. The login, member refresh and avatar-save requests
 * all go through one HttpRequest and come back to httpRequestDidFinish, which tells them apart
 * only by the login URL's suffix. Photos for a new avatar come back in onActivityResult under
 * request codes derived from getUniqueTag. The broadcast receiver registered in onCreate is
 * unregistered in onDestroy.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.utilities.LoginUtils;
import cn.tormerio.base.utilities.ResourceUtils;
import cn.tormerio.base.views.ActionSheetDialog;
import cn.tormerio.base.views.AppsImageView;
import cn.tormerio.base.views.LoadingCancelListener;
import cn.tormerio.base.views.LoadingDialog;
import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.base.vo.nh.MicroMallMemberVo;
import cn.tormerio.shell.mingchezhichuang.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会员中心: the login form, and for a logged-in member the account view with its avatar upload.
 */
public class MemberLayout1Fragment extends AppsRootFragment implements View.OnClickListener, HttpRequestListener, LoadingCancelListener {

    Context mContext;
    MicroMallMemberVo mMemberVo;
    EditText mUserPhone;
    EditText mPassWord;
    View LoginView;
    View OperationAccoutView;
    /**
     * When this is set and a member is shown, the next onResume clears it and reloads that member
     * from tabs_getMember.action.
     */
    boolean isRefreash;
    LoadingDialog loginDialog;
    MemberPhotoHandler mHandler;
    /**
     * Set by a successful postPhotofile to the url the server returned.
     */
    String URLupload;
    /** Shows the new avatar once the server has saved it. */
    boolean open = true;
    /**
     * True only after the last failed postPhotofile was refused with error too_many. Any other
     * failure resets it to false, and a success leaves it unchanged.
     */
    boolean isUPToMany;

    private String server;
    private String appID;
    private HttpRequest request;
    private MemberLoginReceiver receiver;
    private AppsImageView headView;
    private TextView nicknameView;
    private TextView levelView;
    private TextView scoreView;
    private TextView cardView;
    /**
     * Where the camera was told to write its photo. onActivityResult passes this path on, so
     * takePhoto must have set it in this same fragment instance.
     */
    private String photoPath;
    /**
     * Bitmaps keyed by URL for the avatar, so showing the same headPortrait again skips the
     * download.
     */
    private final HashMap<String, Object> imageCache = new HashMap<String, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Both values come from the asset config, and either call throws IllegalStateException
        // when the config cannot be read.
        server = AppsDataInfo.getInstance(mContext).getServer();
        appID = AppsProjectInfo.getInstance(mContext).appID;
        // The loading dialog reports a cancel back to this fragment, whose onCancelLoadingDialog
        // dismisses it.
        loginDialog = new LoadingDialog(mContext, R.style.LoadingDialog, this);
        mHandler = new MemberPhotoHandler(this);
        request = new HttpRequest(mContext);
        receiver = new MemberLoginReceiver(this);
        // Each action carries appID as a suffix; for example, appID 42 gives memberlogin42.
        // httpRequestDidFinish sends that same memberlogin action after a login, so this receiver
        // also hears the fragment's own logins.
        IntentFilter filter = new IntentFilter("SentTOMember" + appID);
        filter.addAction("memberlogin" + appID);
        filter.addAction("member" + appID);
        mContext.registerReceiver(receiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabs_member_layout1_view, container, false);
        LoginView = rootView.findViewById(R.id.member_layout1_login_view);
        OperationAccoutView = rootView.findViewById(R.id.member_layout1_account_view);
        mUserPhone = (EditText) rootView.findViewById(R.id.member_layout1_phone);
        mPassWord = (EditText) rootView.findViewById(R.id.member_layout1_password);
        headView = (AppsImageView) rootView.findViewById(R.id.member_layout1_head);
        nicknameView = (TextView) rootView.findViewById(R.id.member_layout1_nickname);
        levelView = (TextView) rootView.findViewById(R.id.member_layout1_level);
        scoreView = (TextView) rootView.findViewById(R.id.member_layout1_score);
        cardView = (TextView) rootView.findViewById(R.id.member_layout1_card);
        rootView.findViewById(R.id.member_layout1_login).setOnClickListener(this);
        rootView.findViewById(R.id.member_layout1_logout).setOnClickListener(this);
        rootView.findViewById(R.id.member_layout1_register).setOnClickListener(this);
        rootView.findViewById(R.id.member_layout1_userinfo).setOnClickListener(this);
        rootView.findViewById(R.id.member_layout1_myforum).setOnClickListener(this);
        headView.setOnClickListener(this);
        headView.setImageLoadListener(new MemberImageLoadListener(this));
        // Prefills the form with the phone and password saved by the last successful login. With
        // nothing saved, null is set, which leaves a field empty.
        mUserPhone.setText((String) ConfigUtils.readConfig(mContext, "loginFile", "loginName", null, 5));
        mPassWord.setText((String) ConfigUtils.readConfig(mContext, "loginFile", "password", null, 5));
        // mMemberVo outlives a rebuilt view, so a member who is still logged in sees the account
        // view at once.
        isShowLoginView(mMemberVo == null);
        if (mMemberVo != null) {
            initData();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the post, so one resume sends at most one refresh.
        if (isRefreash && mMemberVo != null) {
            isRefreash = false;
            Map<String, String> params = new HashMap<String, String>();
            params.put("memberId", mMemberVo.getId());
            request.post(this, server + "/Apps123/tabs_getMember.action", params);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate, so the receiver stops getting broadcasts once
        // the fragment is gone.
        mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** Shows the login form (true) or the member's account view (false). */
    public void isShowLoginView(boolean show) {
        LoginView.setVisibility(show ? View.VISIBLE : View.GONE);
        OperationAccoutView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** Shows the logged-in member. */
    public void initData() {
        // Needs a non-null mMemberVo and the views from onCreateView, since it writes to both.
        nicknameView.setText(mMemberVo.getSurname());
        levelView.setText(getString(R.string.member_level) + mMemberVo.getLevel());
        scoreView.setText(getString(R.string.member_score) + mMemberVo.getScore());
        cardView.setText(getString(R.string.member_card) + mMemberVo.getCardNo());
        // A URL already in imageCache is shown at once; otherwise it loads in the background and
        // is cached.
        headView.startReSizeLoadImage(mMemberVo.getHeadPortrait(), 0, true, imageCache);
    }

    private void showMessage(int message) {
        // With one button, any press reaches the listener's DialogOneButton. The dialog closes
        // only if that listener dismisses it.
        MessageDialog dialog = new MessageDialog(mContext, 1);
        dialog.show();
        dialog.setDialogMessage(message);
        dialog.setDialogLeftButText(R.string.sure);
        dialog.setDialogBtClickinterfaceListen(new MemberLayout1DialogListener(this, dialog));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.member_layout1_login:
            String phone = mUserPhone.getText().toString().trim();
            String password = mPassWord.getText().toString().trim();
            // Both trimmed fields are required, so input that is only spaces counts as empty and
            // sends no request.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                showMessage(R.string.member_login_empty);
                break;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("appId", appID);
            params.put("mobilePhone", phone);
            params.put("password", password);
            // Either httpRequestDidFinish or httpRequestDidFail dismisses this loading dialog.
            loginDialog.show(ResourceUtils.getString(mContext, R.string.str_loading));
            request.post(this, server + "/Apps123/tabs_memberLogin.action", params);
            break;
        case R.id.member_layout1_logout:
            // A two-button dialog: the left button is sure and the right one is quit, and
            // LogoutDialogListener receives the press.
            MessageDialog dialog = new MessageDialog(mContext, 2);
            dialog.show();
            dialog.setDialogMessage(R.string.member_is_logout);
            dialog.setDialogLeftButText(R.string.sure);
            dialog.setDialogRightButText(R.string.quit);
            dialog.setDialogBtClickinterfaceListen(new LogoutDialogListener(this, dialog));
            break;
        case R.id.member_layout1_head:
            ActionSheetDialog sheet = new ActionSheetDialog(mContext);
            sheet.setActionSheetListener(new MemberLayout1PhotoPickerListener(this, sheet));
            sheet.show();
            break;
        case R.id.member_layout1_register:
            pushNext(new MemberLayout1Fragment_Register(this, 0), true);
            break;
        case R.id.member_layout1_userinfo:
            pushNext(new MemberLayout1Fragment_UserInformation(this, 0), true);
            break;
        case R.id.member_layout1_myforum:
            pushNext(new Member_layout1Fragment_MyForum(this, 0), true);
            break;
        default:
            break;
        }
    }

    /** Takes a photo into a file; its result hands the file's path to mHandler. */
    public void takePhoto() {
        // getUniqueTag must be a decimal integer string, or parseInt throws. For example, tag "3"
        // gives code 31 for the camera, and onActivityResult expects 32 for a gallery pick.
        photoPath = startCamera(Integer.parseInt(getUniqueTag()) * 10 + 1);
    }

    /** Starts the camera for a photo into a new file, whose path it returns. */
    String startCamera(int requestCode) {
        // The file name carries the request code, as in member_photo_31.jpg, so a new photo with
        // the same code overwrites the previous one.
        File file = new File(Environment.getExternalStorageDirectory(), "member_photo_" + requestCode + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        // The request is started on the activity, so its result reaches the activity first.
        // onActivityResult below sees it only if the activity passes it on.
        getActivity().startActivityForResult(intent, requestCode);
        return file.getPath();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and photoPath is kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The base is the same tag times ten that takePhoto used, so tag+1 is the camera and tag+2
        // a gallery pick.
        int tag = Integer.parseInt(getUniqueTag()) * 10;
        // A gallery result needs a content URI, which GalleryPathThread receives on its own
        // thread.
        if (requestCode == tag + 2 && data != null && data.getData() != null) {
            new GalleryPathThread(this, data.getData()).start();
        } else if (requestCode == tag + 1) {
            // The message has what 1 and the camera file's path as its object.
            mHandler.sendMessage(mHandler.obtainMessage(1, photoPath));
        }
    }

    /**
     * Uploads the picture, on the calling thread. True keeps its URL in URLupload; a refusal for
     * too many uploads sets isUPToMany.
     */
    public boolean postPhotofile(String path) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        // Needs a logged-in member, because the member id goes with the file.
        params.put("memberId", mMemberVo.getId());
        // The call blocks until the server answers. A non-JSON answer throws JSONException to the
        // caller.
        JSONObject answer = new JSONObject(HttpRequest.postFile(server + "/Apps123/tabs_uploadImage.action", params, new File(path)));
        if (answer.has("url")) {
            URLupload = answer.getString("url");
            return true;
        }
        // Example: {"error":"too_many"} sets true, {"error":"x"} sets false, and both return
        // false.
        isUPToMany = "too_many".equals(answer.optString("error"));
        return false;
    }

    /** Saves url as the member's headPortrait. */
    public void postPeoPleImageData(Object unused, String url, boolean open) {
        this.open = open;
        // Passing this as listener sends the answer to httpRequestDidFinish, where open decides
        // whether the page is redrawn.
        postHeadPortrait(this, url);
    }

    /** Asks the server to save url as the member's headPortrait; the answer goes to listener. */
    void postHeadPortrait(HttpRequestListener listener, String url) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", mMemberVo.getId());
        params.put("headPortrait", url);
        request.post(listener, server + "/Apps123/tabs_updateMemberHead.action", params);
    }

    @Override
    public void onCancelLoadingDialog() {
        loginDialog.dismiss();
    }

    @Override
    public void httpRequestDidFail(HttpRequest httpRequest, String error) {
        // Any failure, whether of login, refresh or avatar save, dismisses the loader and shows
        // not_net.
        onCancelLoadingDialog();
        showMessage(R.string.not_net);
    }

    @Override
    public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result) {
        onCancelLoadingDialog();
        JSONObject answer;
        try {
            answer = new JSONObject(result);
        } catch (Exception e) {
            showMessage(R.string.not_net);
            return;
        }
        // Only the login is told apart; the refresh and the avatar save both take the non-login
        // path below.
        boolean login = url.endsWith("tabs_memberLogin.action");
        // An error from a non-login request is dropped without a message and leaves mMemberVo
        // unchanged.
        if (answer.has("error")) {
            if (login) {
                showMessage(R.string.member_login_fail);
            }
            return;
        }
        // Any answer without an error replaces the member, so the avatar-save answer is read as a
        // member too.
        mMemberVo = MicroMallMemberVo.createFromJSON(answer);
        if (login) {
            // The phone and password are read from the fields again at answer time, trimmed as
            // they were for the request.
            ConfigUtils.saveConfig(mContext, "loginFile", "loginName", mUserPhone.getText().toString().trim(), 5, true);
            ConfigUtils.saveConfig(mContext, "loginFile", "password", mPassWord.getText().toString().trim(), 5, true);
            ConfigUtils.saveConfig(mContext, "loginFile", "IsLogin", true, 2, true);
            LoginUtils.setLogin(true, mContext);
            // Broadcasts the login under this appID's action, which the receiver registered in
            // onCreate also matches.
            mContext.sendBroadcast(new Intent("memberlogin" + appID));
            mHandler.post(new MemberBroadcastRunnable(this));
        } else if (open && OperationAccoutView != null) {
            initData();
        }
    }
}
