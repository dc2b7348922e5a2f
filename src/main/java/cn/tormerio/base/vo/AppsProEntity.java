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

  public static AppsProEntity createFromJSON(JSONObject paramJSONObject)
    throws JSONException
  {
    AppsProEntity localAppsProEntity = new AppsProEntity();
    localAppsProEntity.proName = paramJSONObject.getString("proName");
    JSONArray localJSONArray1 = paramJSONObject.getJSONArray("citys");
    for (int i = 0; i < localJSONArray1.length(); i++)
    {
      JSONObject localJSONObject1 = localJSONArray1.getJSONObject(i);
      City localCity = new City();
      localCity.cityName = localJSONObject1.getString("cityName");
      JSONArray localJSONArray2 = localJSONObject1.getJSONArray("dis");
      for (int j = 0; j < localJSONArray2.length(); j++)
      {
        JSONObject localJSONObject2 = localJSONArray2.getJSONObject(j);
        Dis localDis = new Dis();
        localDis.disId = localJSONObject2.getString("disId");
        localDis.disName = localJSONObject2.getString("disName");
        localCity.dis.add(localDis);
      }
      localAppsProEntity.citys.add(localCity);
    }
    return localAppsProEntity;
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
