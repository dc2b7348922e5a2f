/*
 * Turns the server's branch array into a list of value objects, one per JSON object. Each holds
 * string details, two coordinate pairs and four yes/no amenities. Only latitude and longitude can
 * be changed after parsing. Being Serializable, the list can be put into an Intent or Bundle.
 */
package cn.tormerio.base.vo.nh;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A branch of the branch finder, as the server sends it.
 */
public class BranchesInfors implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	private String branchName;
	private String address;
	private String phone;
	private String latitude;
	private String longitude;
	private String ggLatitude;
	private String ggLongitude;
	private String pic1;
	private String shortDescription;
	private boolean haveWifi;
	private boolean haveWC;
	private boolean allowCreditcard;
	private boolean haveCarpark;

	/**
	 * One item per array element; an absent key leaves its field empty or false.
	 */
	public static ArrayList<BranchesInfors> createFromJSON(JSONArray jsonArray) {
		ArrayList<BranchesInfors> data = new ArrayList<BranchesInfors>();
		for (int i = 0; i < jsonArray.length(); i++) {
			// Elements that are not objects are skipped, so [{...}, 5, {...}] gives a list of two;
			// an empty array gives an empty list.
			JSONObject o = jsonArray.optJSONObject(i);
			if (o == null)
				continue;
			BranchesInfors vo = new BranchesInfors();
			// optString turns a present non-string value into its text, so a numeric id of 12
			// becomes "12".
			vo.id = o.optString("id");
			vo.branchName = o.optString("branchName");
			vo.address = o.optString("address");
			vo.phone = o.optString("phone");
			vo.latitude = o.optString("latitude");
			vo.longitude = o.optString("longitude");
			vo.ggLatitude = o.optString("ggLatitude");
			vo.ggLongitude = o.optString("ggLongitude");
			vo.pic1 = o.optString("pic1");
			vo.shortDescription = o.optString("shortDescription");
			// optBoolean also accepts the strings "true" and "false" in any case; any other value
			// gives false.
			vo.haveWifi = o.optBoolean("haveWifi");
			vo.haveWC = o.optBoolean("haveWC");
			vo.allowCreditcard = o.optBoolean("allowCreditcard");
			vo.haveCarpark = o.optBoolean("haveCarpark");
			data.add(vo);
		}
		return data;
	}

	public String getId() {
		return id;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}

	public String getLatitude() {
		return latitude;
	}

	/**
	 * The only setters: both coordinates can be replaced after parsing, while ggLatitude and
	 * ggLongitude keep the values received.
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getGgLatitude() {
		return ggLatitude;
	}

	public String getGgLongitude() {
		return ggLongitude;
	}

	public String getPic1() {
		return pic1;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public boolean getHaveWifi() {
		return haveWifi;
	}

	public boolean getHaveWC() {
		return haveWC;
	}

	public boolean isAllowCreditcard() {
		return allowCreditcard;
	}

	public boolean isHaveCarpark() {
		return haveCarpark;
	}
}
