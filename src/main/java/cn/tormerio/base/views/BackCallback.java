/*
 * Declares one no-argument callBack method for an implementer to handle.
 */
package cn.tormerio.base.views;

public interface BackCallback
{
  void callBack();
}
