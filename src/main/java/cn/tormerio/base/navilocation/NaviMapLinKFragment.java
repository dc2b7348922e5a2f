package cn.tormerio.base.navilocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.tormerio.base.AppsFragment;

/**
 * Shows the navigation page of the "link" argument, titled by the "title" argument.
 */
public class NaviMapLinKFragment extends AppsFragment
{
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    WebView webView = new WebView(getActivity());
    webView.getSettings().setJavaScriptEnabled(true);
    webView.loadUrl((String)getArguments().getSerializable("link"));
    return webView;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    setTitle((String)getArguments().getSerializable("title"));
  }
}
