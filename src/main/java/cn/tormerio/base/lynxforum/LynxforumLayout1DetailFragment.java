package cn.tormerio.base.lynxforum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormerio.base.AppsFragment;
import cn.tormerio.base.utilities.HttpRequest;
import cn.tormerio.base.utilities.HttpRequestListener;
import cn.tormerio.base.vo.AppsDataInfo;
import cn.tormerio.base.vo.ForumPostInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A forum post (arguments id and sectionId), titled by the argument name. Once it is loaded, its
 * broadcast tells the pages that list posts to reload.
 */
public class LynxforumLayout1DetailFragment extends AppsFragment implements HttpRequestListener
{
  private View rootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = inflater.inflate(R.layout.fragment_lynxforum_layout1_detail_view, container, false);
    Map<String, String> params = new HashMap<String, String>();
    params.put("id", getArguments().getString("id"));
    params.put("sectionId", getArguments().getString("sectionId"));
    new HttpRequest(getActivity()).post(this, AppsDataInfo.getInstance(getActivity()).getServer() + "/Apps123/tabs_getForumDetail.action", params);
    return this.rootView;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    setTitle(getArguments().getString("name"));
  }

  public void httpRequestDidFail(HttpRequest httpRequest, String error) {}

  public void httpRequestDidFinish(HttpRequest httpRequest, String url, String result)
  {
    try
    {
      ForumPostInfo post = ForumPostInfo.createFromJSON(new JSONObject(result));
      ((TextView)this.rootView.findViewById(R.id.lynxforum_detail_title)).setText(post.getTitle());
      ((TextView)this.rootView.findViewById(R.id.lynxforum_detail_author)).setText(post.getAuthor());
      ((TextView)this.rootView.findViewById(R.id.lynxforum_detail_time)).setText(post.getTime());
      ((TextView)this.rootView.findViewById(R.id.lynxforum_detail_content)).setText(post.getContent());
      getActivity().sendBroadcast(new Intent("LynxforumLayout1DetailFragment").putExtra("update", true));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
