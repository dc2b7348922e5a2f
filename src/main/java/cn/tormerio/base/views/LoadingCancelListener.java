/*
 * Implemented by MemberLayout1Fragment, which dismisses its loading dialog here.
 */
package cn.tormerio.base.views;

public interface LoadingCancelListener
{
  void onCancelLoadingDialog();
}
