/*
 * Holds a three-level area tree, from province to cities to districts, built from one JSON object
 * by createFromJSON. All three classes are Serializable, so a tree can travel in an Intent or
 * Bundle.
 */
package cn.tormerio.base.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A province of the area picker, with its cities and their districts.
 */
public class AppsProEntity
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  public String proName;
  public List<City> citys = new ArrayList<City>();

  /**
   * Expects {proName, citys:[{cityName, dis:[{disId, disName}]}]}. Every key is read with a get
   * method, so a missing or mistyped key throws JSONException and no entity is returned. Cities
   * and districts keep the order of their arrays, and an empty array gives an empty list.
   */
  public static AppsProEntity createFromJSON(JSONObject json)
    throws JSONException
  {
    AppsProEntity entity = new AppsProEntity();
    entity.proName = json.getString("proName");
    JSONArray cityArray = json.getJSONArray("citys");
    for (int i = 0; i < cityArray.length(); i++)
    {
      JSONObject cityJson = cityArray.getJSONObject(i);
      City city = new City();
      city.cityName = cityJson.getString("cityName");
      JSONArray disArray = cityJson.getJSONArray("dis");
      for (int j = 0; j < disArray.length(); j++)
      {
        JSONObject disJson = disArray.getJSONObject(j);
        Dis dis = new Dis();
        dis.disId = disJson.getString("disId");
        dis.disName = disJson.getString("disName");
        city.dis.add(dis);
      }
      entity.citys.add(city);
    }
    return entity;
  }

  public static class City
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String cityName;
    public List<Dis> dis = new ArrayList<Dis>();
  }

  public static class Dis
    implements Serializable
  {
    private static final long serialVersionUID = 1L;
    public String disId;
    public String disName;
  }
}
