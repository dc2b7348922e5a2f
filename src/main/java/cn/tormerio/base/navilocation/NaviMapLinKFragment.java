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
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    WebView localWebView = new WebView(getActivity());
    localWebView.getSettings().setJavaScriptEnabled(true);
    localWebView.loadUrl((String)getArguments().getSerializable("link"));
    return localWebView;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    setTitle((String)getArguments().getSerializable("title"));
  }
}
