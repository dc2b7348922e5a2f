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
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.base_main_view);
    this.tabs = AppsProjectInfo.getInstance(this).tabs;
    this.roots = new AppsRootFragment[this.tabs.size()];
    LinearLayout tabBar = (LinearLayout)findViewById(R.id.base_tab_bar);
    String tabID = getIntent().getStringExtra("tabID");
    int firstTab = 0;
    for (int i = 0; i < this.tabs.size(); i++)
    {
      if (this.tabs.get(i).getCustomizeTabId().equals(tabID)) {
        firstTab = i;
      }
      Button button = new Button(this);
      button.setText(this.tabs.get(i).getTitle());
      final int tab = i;
      button.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          AppsFragmentActivity.this.showTab(tab);
        }
      });
      tabBar.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
    }
    startService(new Intent(this, NotificationService.class));
    saveUserLocation();
    showTab(firstTab);
  }

  /** Keeps the device's last known location where the branch pages read it; nothing when none. */
  private void saveUserLocation()
  {
    LocationManager locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
    for (String provider : locationManager.getProviders(true))
    {
      Location location = locationManager.getLastKnownLocation(provider);
      if (location != null)
      {
        ConfigUtils.saveConfig(this, "cache.data", "UserLocationLatitude", String.valueOf(location.getLatitude()), 5, true);
        ConfigUtils.saveConfig(this, "cache.data", "UserLocationLongitude", String.valueOf(location.getLongitude()), 5, true);
        return;
      }
    }
  }

  /**
   * Shows the root page of that tab; pages pushed on the previous tab are dropped, and the previous
   * root page with what it removes (its map) is gone before the new one is created.
   */
  public void showTab(int index)
  {
    if (index == this.currentTab) {
      return;
    }
    try
    {
      if (this.roots[index] == null)
      {
        AppsFragmentInfo tabInfo = this.tabs.get(index);
        this.roots[index] = ((AppsRootFragment)Class.forName(tabInfo.getClassName()).newInstance());
        this.roots[index].fragmentInfo = tabInfo;
        this.roots[index].navigationFragment = this.roots[index];
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot create tab " + index, e);
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    if (this.currentTab >= 0)
    {
      this.roots[this.currentTab].pages.clear();
      fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
      fragmentManager.beginTransaction().remove(this.roots[this.currentTab]).commit();
      fragmentManager.executePendingTransactions();
    }
    this.currentTab = index;
    fragmentManager.beginTransaction().replace(R.id.base_fragment_container, this.roots[index]).commit();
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
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    Fragment page = getSupportFragmentManager().findFragmentById(R.id.base_fragment_container);
    if (page != null) {
      page.onActivityResult(requestCode, resultCode, data);
    }
  }
}
