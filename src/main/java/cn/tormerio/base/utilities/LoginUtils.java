package cn.tormerio.base.utilities;

/**
 * Login helpers. The app's public key is not part of this source; it stays empty.
 */
public class LoginUtils
{
  public static String publicKey = "";
}
