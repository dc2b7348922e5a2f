package cn.tormerio.base.utilities;

public abstract interface HttpRequestListener
{
  public abstract void httpRequestDidFail(HttpRequest paramHttpRequest, String paramString);

  public abstract void httpRequestDidFinish(HttpRequest paramHttpRequest, String paramString1, String paramString2);
}
