package cn.tormerio.base.vo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A forum post, as the server sends it.
 */
public class ForumPostInfo
{
  private String id;
  private String sectionId;
  private String title;
  private String author;
  private String time;
  private String replies;
  private String count;
  private String content;

  /**
   * On a missing key the exception is only printed, so the result keeps every field read before
   * the failure and later fields stay null.
   */
  public static ForumPostInfo createFromJSON(JSONObject paramJSONObject)
  {
    ForumPostInfo localForumPostInfo = new ForumPostInfo();
    try
    {
      localForumPostInfo.id = paramJSONObject.getString("id");
      localForumPostInfo.sectionId = paramJSONObject.getString("sectionId");
      localForumPostInfo.title = paramJSONObject.getString("title");
      localForumPostInfo.author = paramJSONObject.getString("author");
      localForumPostInfo.time = paramJSONObject.getString("time");
      localForumPostInfo.replies = paramJSONObject.getString("replies");
      localForumPostInfo.count = paramJSONObject.getString("count");
      localForumPostInfo.content = paramJSONObject.getString("content");
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return localForumPostInfo;
  }

  public String getId()
  {
    return this.id;
  }

  public String getSectionId()
  {
    return this.sectionId;
  }

  public String getTitle()
  {
    return this.title;
  }

  public String getAuthor()
  {
    return this.author;
  }

  public String getTime()
  {
    return this.time;
  }

  public String getReplies()
  {
    return this.replies;
  }

  public String getCount()
  {
    return this.count;
  }

  public String getContent()
  {
    return this.content;
  }
}
