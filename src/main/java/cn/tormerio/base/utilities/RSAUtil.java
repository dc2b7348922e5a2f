package cn.tormerio.base.utilities;

/**
 * RSA helper. The app's own decoder is not part of this source: decryption is refused.
 */
public class RSAUtil
{
  /**
   * Never returns a value; every call throws, so callers must handle the failure.
   */
  public static String RSADecrypt(String paramString1, String paramString2, String paramString3)
    throws Exception
  {
    throw new UnsupportedOperationException("RSA decryption is not available");
  }
}
