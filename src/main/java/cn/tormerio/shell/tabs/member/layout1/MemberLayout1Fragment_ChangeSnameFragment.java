/*
 * Edits the member's nickname. The field starts with the surname of mMemberVo on the member page
 * this page is pushed on. A save click trims the text, answers an empty result with a dialog, and
 * otherwise posts memberId and surname to the update action with this fragment as the listener. A
 * failed request, or a reply holding the quoted word error, shows the network message with
 * ChangeSnameDialogListener on its button. Any other reply sends the "member" + appID broadcast
 * and shows the saved message with ChangeSnameExitListener instead.
 */
package cn.tormerio.shell.tabs.member.layout1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.tormerio.base.AppsNormalFragment;
import cn.tormerio.base.AppsRootFragment;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.views.MessageDialog;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称: saves the member's new nickname; the pages that show it reload.
 */
@SuppressLint("ValidFragment")
public class MemberLayout1Fragment_ChangeSnameFragment extends AppsNormalFragment implements View.OnClickListener, HttpRequestListener {

    /**
     * Set from getActivity in onCreateView; the dialogs and the request read it, so clicks and
     * replies must come after the view exists.
     */
    private Context context;
    private EditText nameView;

    @SuppressLint("ValidFragment")
    public MemberLayout1Fragment_ChangeSnameFragment(AppsRootFragment navigationFragment, int position) {
        super(navigationFragment, position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View rootView = inflater.inflate(R.layout.fragment_tabs_member_layout1_changesname_view, container, false);
        nameView = (EditText) rootView.findViewById(R.id.member_changesname_name);
        // The cast needs navigationFragment to be a MemberLayout1Fragment with mMemberVo set;
        // otherwise creating the view throws.
        nameView.setText(((MemberLayout1Fragment) navigationFragment).mMemberVo.getSurname());
        rootView.findViewById(R.id.member_changesname_save).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(R.string.member_nickname));
    }

    /**
     * Shows the dialog before its text and button label are set, and returns it so each caller
     * attaches its own button listener.
     */
    private MessageDialog showMessage(int message) {
        MessageDialog dialog = new MessageDialog(context, 1);
        dialog.show();
        dialog.setDialogMessage(message);
        dialog.setDialogLeftButText(R.string.sure);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a name of spaces only count as empty: "   " becomes "", of length 0, so
        // the empty dialog is shown and nothing is posted.
        String name = nameView.getText().toString().trim();
        if (name.length() == 0) {
            MessageDialog dialog = showMessage(R.string.member_nickname_empty);
            dialog.setDialogBtClickinterfaceListen(new ChangeSnameDialogListener(this, dialog));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("memberId", ((MemberLayout1Fragment) navigationFragment).mMemberVo.getId());
        params.put("surname", name);
        new HttpRequest(context).post(this, AppsDataInfo.getInstance(context).getServer() + "/Apps123/tabs_updateMemberName.action", params);
    }

    @Override
    public void httpRequestDidFail(HttpRequest httpRequest, String error) {
        MessageDialog dialog = showMessage(R.string.not_net);
        dialog.setDialogBtClickinterfaceListen(new ChangeSnameDialogListener(this, dialog));
    }

    @Override
    public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result) {
        // A plain substring test: a reply such as {"error":"x"} takes the failure path, and the
        // server's text is not shown.
        if (result.contains("\"error\"")) {
            httpRequestDidFail(httpRequest, result);
            return;
        }
        // MemberLayout1Fragment_UserInformation registers a receiver for this same action in its
        // onCreate.
        context.sendBroadcast(new Intent("member" + AppsProjectInfo.getInstance(context).appID));
        MessageDialog dialog = showMessage(R.string.member_nickname_saved);
        dialog.setDialogBtClickinterfaceListen(new ChangeSnameExitListener(this, dialog));
    }
}
