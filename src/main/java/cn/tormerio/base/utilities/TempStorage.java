package cn.tormerio.base.utilities;

/**
 * Values handed between a page and its background tasks.
 */
public class TempStorage
{
  /** The picture that is to be uploaded next. */
  public static String imagePath;
}
