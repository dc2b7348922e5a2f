/*
 * Copies eight string fields of a post's JSON object into a holder that offers only getters.
 */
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

  public static ForumPostInfo createFromJSON(JSONObject json)
  {
    ForumPostInfo info = new ForumPostInfo();
    // The reads stop at the first missing key. For example, a post without author keeps id,
    // sectionId and title, leaves author and every field after it null, and is still returned.
    try
    {
      info.id = json.getString("id");
      info.sectionId = json.getString("sectionId");
      info.title = json.getString("title");
      info.author = json.getString("author");
      info.time = json.getString("time");
      info.replies = json.getString("replies");
      info.count = json.getString("count");
      info.content = json.getString("content");
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return info;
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
