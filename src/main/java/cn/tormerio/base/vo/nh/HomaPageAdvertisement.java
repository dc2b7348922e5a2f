/*
 * Turns a JSON array of advertisement records into a list of plain objects whose fields mirror the
 * JSON keys. The static createFromJSON builds one object per array element through the setters,
 * copying only the keys that are present, and the getters read the fields back; instances share no
 * state.
 */
package cn.tormerio.base.vo.nh;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**  
 * 首页广告图
 */
public class HomaPageAdvertisement {
	public String appId;// 当前应用id
	public String createName;// 创建人名称
	public String customizetabId;// 自定义tab id
	/**
	 * Boxed, so it stays null rather than false when the JSON object has no enable key.
	 */
	public Boolean enable;// 记录状态
	public String id;// id
	public String image;// 小图
	public String largeImage;// 大图1
	/**
	 * Unlike its neighbours this field is private, so outside code reaches it only through
	 * getLargeImage2 and setLargeImage2.
	 */
	private String largeImage2;// 大图2 
	public String sequence;// 排序序号
	public String text;// 标签
	/**
	 * Stays 0 when the JSON has no type key, so a type of 0 cannot be told apart from a missing
	 * type.
	 */
	public int type;// 广告类型
	public String url;// url
	public String modifyName;// 修改人
	public int version;

	
	public static ArrayList<HomaPageAdvertisement> createFromJSON(JSONArray jsonArray) {
		ArrayList<HomaPageAdvertisement> data = new ArrayList<HomaPageAdvertisement>();
		try {
			// A null or empty array yields an empty list rather than null.
			if (jsonArray == null || jsonArray.length() <= 0)
				return data;
			JSONObject jsonObject;
			HomaPageAdvertisement vo = null;
			for (int i = 0; i < jsonArray.length(); i++) {
				// A fresh object on each pass, so values never carry over from one element into
				// the next.
				vo = new HomaPageAdvertisement();
				jsonObject = jsonArray.getJSONObject(i);
				// Each key is copied only if present; absent keys keep the field defaults, which
				// are null for strings and Boolean and 0 for int.
				if (jsonObject.has("appId"))
					vo.setAppId(jsonObject.getString("appId"));
				if (jsonObject.has("createName"))
					vo.setCreateName(jsonObject.getString("createName"));
				if (jsonObject.has("customizetabId"))
					vo.setCustomizetabId(jsonObject.getString("customizetabId"));
				if (jsonObject.has("enable"))
					vo.setEnable(jsonObject.getBoolean("enable"));
				if (jsonObject.has("id"))
					vo.setId(jsonObject.getString("id"));
				if (jsonObject.has("image"))
					vo.setImage(jsonObject.getString("image"));
				if (jsonObject.has("largeImage"))
					vo.setLargeImage(jsonObject.getString("largeImage"));
				if (jsonObject.has("modifyName"))
					vo.setModifyName(jsonObject.getString("modifyName"));
				if (jsonObject.has("sequence"))
					vo.setSequence(jsonObject.getString("sequence"));
				if (jsonObject.has("text"))
					vo.setText(jsonObject.getString("text"));
				if (jsonObject.has("type"))
					vo.setType(jsonObject.getInt("type"));
				if (jsonObject.has("largeImage2"))
					vo.setLargeImage2(jsonObject.getString("largeImage2"));
				if (jsonObject.has("url"))
					vo.setUrl(jsonObject.getString("url"));
				if (jsonObject.has("version"))
					vo.setVersion(jsonObject.getInt("version"));
				// Added only after every present key was read, so an element whose read throws is
				// left out of the list.
				data.add(vo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public String getAppId() {
		return appId;
	}

	public String getCreateName() {
		return createName;
	}

	public String getCustomizetabId() {
		return customizetabId;
	}

	public Boolean getEnable() {
		return enable;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getLargeImage() {
		return largeImage;
	}

	public String getLargeImage2() {
		return largeImage2;
	}

	public String getModifyName() {
		return modifyName;
	}

	public String getSequence() {
		return sequence;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public int getVersion() {
		return version;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setCustomizetabId(String customizetabId) {
		this.customizetabId = customizetabId;
	}

	public void setEnable(Boolean enable) {
		this.enable = enable;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setLargeImage(String largeImage) {
		this.largeImage = largeImage;
	}

	public void setLargeImage2(String largeImage2) {
		this.largeImage2 = largeImage2;
	}

	public void setModifyName(String modifyName) {
		this.modifyName = modifyName;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(int version) {
		this.version = version;
	}
	
}
