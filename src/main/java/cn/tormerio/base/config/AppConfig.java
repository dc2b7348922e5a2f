package cn.tormerio.base.config;

/**
 * Switches of the app, set from the project's config when it starts.
 */
public class AppConfig
{
  public static boolean googleMapEnabled = false;
  public static boolean disableNavigation = false;
  public static boolean passwordInfoExists = false;
}
