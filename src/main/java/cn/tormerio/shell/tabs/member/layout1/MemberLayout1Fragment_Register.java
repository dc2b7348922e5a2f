/*
 * Registers a member. A submit click posts appId and the trimmed phone and password to the
 * register action, and the reply's error field picks the outcome. "empty" and "phone_taken" get
 * their own messages, while any other non-empty value, or a reply that is not a JSON object, gets
 * the network message. No error at all posts RegisterBroadcastRunnable and pops this page. Every
 * message goes through showMessage, which stores the dialog in a field and makes this fragment its
 * listener; both the one-button callback and callBack close that stored dialog.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.views.DialogClickListener;
import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册: registers a member by phone and password, then returns to the login form.
 */
@SuppressLint("ValidFragment")
public class MemberLayout1Fragment_Register extends AppsNormalFragment implements View.OnClickListener, HttpRequestListener, DialogClickListener {

    Context mContext;
    private EditText phoneView;
    private EditText passwordView;
    /**
     * Points at the last dialog from showMessage; the listener methods cancel whichever dialog
     * this holds when they run.
     */
    private MessageDialog dialog;

    @SuppressLint("ValidFragment")
    public MemberLayout1Fragment_Register(AppsRootFragment navigationFragment, int position) {
        super(navigationFragment, position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_tabs_member_layout1_register_view, container, false);
        phoneView = (EditText) rootView.findViewById(R.id.member_register_phone);
        passwordView = (EditText) rootView.findViewById(R.id.member_register_password);
        rootView.findViewById(R.id.member_register_submit).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.member_register));
    }

    @Override
    public void onClick(View v) {
        // Fields are not checked here, so an empty phone or password is still sent; the reply's
        // "empty" error is what reports it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", AppsProjectInfo.getInstance(mContext).appID);
        params.put("mobilePhone", phoneView.getText().toString().trim());
        params.put("password", passwordView.getText().toString().trim());
        new HttpRequest(mContext).post(this, AppsDataInfo.getInstance(mContext).getServer() + "/Apps123/tabs_memberRegister.action", params);
    }

    private void showMessage(int message) {
        dialog = new MessageDialog(mContext, 1);
        dialog.show();
        dialog.setDialogMessage(message);
        dialog.setDialogLeftButText(R.string.sure);
        dialog.setDialogBtClickinterfaceListen(this);
    }

    @Override
    public void httpRequestDidFail(HttpRequest httpRequest, String error) {
        showMessage(R.string.not_net);
    }

    @Override
    public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result) {
        String error;
        try {
            // optString gives "" for a missing field, so a reply of {} counts as success; a reply
            // that is not a JSON object throws and becomes "?", which falls to the network branch.
            error = new JSONObject(result).optString("error");
        } catch (Exception e) {
            error = "?";
        }
        if ("empty".equals(error)) {
            showMessage(R.string.member_register_empty);
        } else if ("phone_taken".equals(error)) {
            showMessage(R.string.member_register_taken);
        } else if (error.length() > 0) {
            showMessage(R.string.not_net);
        } else {
            // A Handler made without a looper argument uses the calling thread's looper, so the
            // runnable runs only after this method and pop() have returned.
            new Handler().post(new RegisterBroadcastRunnable(this));
            navigationFragment.pop();
        }
    }

    /**
     * The dialogs here have one button, so the left and right callbacks do nothing.
     */
    @Override
    public void DialogLeftBTOnClick() {
    }

    @Override
    public void DialogRigtBTOnClick() {
    }

    @Override
    public void DialogOneButton() {
        dialog.DialgCancel();
    }

    @Override
    public void callBack() {
        dialog.DialgCancel();
    }
}
