package cn.tormerio.base.utilities;

public interface HttpRequestListener
{
  void httpRequestDidFail(HttpRequest httpRequest, String error);

  void httpRequestDidFinish(HttpRequest httpRequest, String url, String result);
}
