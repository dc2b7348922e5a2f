package cn.tormerio.base;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.tormerio.apn.client.NotificationService;
import cn.tormerio.base.utilities.ConfigUtils;
import cn.tormerio.base.vo.AppsFragmentInfo;
import cn.tormerio.base.vo.AppsProjectInfo;
import cn.tormerio.shell.mingchezhichuang.R;

import java.util.ArrayList;

/**
 * The app's launcher activity: a title bar over the current tab's pages and a tab bar with one
 * button per tab of the project's config.
 */
public class AppsFragmentActivity extends FragmentActivity
{
  private ArrayList<AppsFragmentInfo> tabs;
  private AppsRootFragment[] roots;
  private int currentTab = -1;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.base_main_view);
    this.tabs = AppsProjectInfo.getInstance(this).tabs;
    this.roots = new AppsRootFragment[this.tabs.size()];
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.base_tab_bar);
    String tabID = getIntent().getStringExtra("tabID");
    int firstTab = 0;
    for (int i = 0; i < this.tabs.size(); i++)
    {
      if (((AppsFragmentInfo)this.tabs.get(i)).getCustomizeTabId().equals(tabID)) {
        firstTab = i;
      }
      Button localButton = new Button(this);
      localButton.setText(((AppsFragmentInfo)this.tabs.get(i)).getTitle());
      final int tab = i;
      localButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramView)
        {
          AppsFragmentActivity.this.showTab(tab);
        }
      });
      localLinearLayout.addView(localButton, new LinearLayout.LayoutParams(0, -2, 1.0F));
    }
    startService(new Intent(this, NotificationService.class));
    saveUserLocation();
    showTab(firstTab);
  }

  /** Keeps the device's last known location where the branch pages read it; nothing when none. */
  private void saveUserLocation()
  {
    LocationManager localLocationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
    for (String str : localLocationManager.getProviders(true))
    {
      Location localLocation = localLocationManager.getLastKnownLocation(str);
      if (localLocation != null)
      {
        ConfigUtils.saveConfig(this, "cache.data", "UserLocationLatitude", String.valueOf(localLocation.getLatitude()), 5, true);
        ConfigUtils.saveConfig(this, "cache.data", "UserLocationLongitude", String.valueOf(localLocation.getLongitude()), 5, true);
        return;
      }
    }
  }

  /**
   * Shows the root page of that tab; pages pushed on the previous tab are dropped, and the previous
   * root page with what it removes (its map) is gone before the new one is created.
   */
  public void showTab(int paramInt)
  {
    if (paramInt == this.currentTab) {
      return;
    }
    try
    {
      if (this.roots[paramInt] == null)
      {
        AppsFragmentInfo localAppsFragmentInfo = (AppsFragmentInfo)this.tabs.get(paramInt);
        this.roots[paramInt] = ((AppsRootFragment)Class.forName(localAppsFragmentInfo.getClassName()).newInstance());
        this.roots[paramInt].fragmentInfo = localAppsFragmentInfo;
        this.roots[paramInt].navigationFragment = this.roots[paramInt];
      }
    }
    catch (Exception localException)
    {
      throw new IllegalStateException("Cannot create tab " + paramInt, localException);
    }
    FragmentManager localFragmentManager = getSupportFragmentManager();
    if (this.currentTab >= 0)
    {
      this.roots[this.currentTab].pages.clear();
      localFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      localFragmentManager.beginTransaction().remove(this.roots[this.currentTab]).commit();
      localFragmentManager.executePendingTransactions();
    }
    this.currentTab = paramInt;
    localFragmentManager.beginTransaction().replace(R.id.base_fragment_container, this.roots[paramInt]).commit();
  }

  public AppsFragment GetCurrentFragment()
  {
    return this.roots[this.currentTab];
  }

  @Override
  public void onBackPressed()
  {
    if (!this.roots[this.currentTab].pages.isEmpty()) {
      this.roots[this.currentTab].pop();
    } else {
      super.onBackPressed();
    }
  }

  /** Results of activities that pages started through this activity go to the page on top. */
  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    Fragment localFragment = getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
    if (localFragment != null) {
      localFragment.onActivityResult(paramInt1, paramInt2, paramIntent);
    }
  }
}
