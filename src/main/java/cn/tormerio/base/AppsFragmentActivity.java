package cn.tormerio.base;

import android.support.v4.app.FragmentActivity;

/**
 * The app's launcher activity.
 */
public class AppsFragmentActivity extends FragmentActivity
{
}
