/*
 * Builds a member record from one JSON object and holds it as a serializable bean. createFromJSON
 * fills fields in a fixed order through the setters. Most keys are read without a presence check,
 * so a missing key throws a JSONException that stops the remaining assignments, and the partly
 * filled object is returned. Only age, endDate and entityCardNo tolerate absence. Many fields,
 * such as address, gender, version and enable, are not read from JSON here and keep their defaults
 * unless set through their setters.
 */
package cn.tormerio.base.vo.nh;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微商城 
 */
public class MicroMallMemberVo implements Serializable {
	/**
	 * Read first with getBoolean; if the activated key is missing, no field is filled at all.
	 */
	private boolean activated;// 是否激活
	private String activationCode;// 激活码
	private String activationTime;// 激活时间
	private String address;// 用户联系地址
	private int age;// 年龄
	private String appId;// 当前应用id
	private String area;// 用户提交表单的地区
	private String cardNo;// 会员卡编号
	private String city;// 用户所在城市
	private String createName;// 创建人名称
	private String createDate;// 创建时间
	private String detailDescription;// 详细描述
	private String deviceType;// 终端设备类型
	private String downloadTime;// 下载时间
	private String email;// 用户填写的电子邮箱
	private String endDate;// 会员到期时间
	private String gender;// 性别
	private String ggLatitude;// 纬
	private String ggLongitude;// 经
	private String id;// 对象id
	private String initial_uuid;// 用户第一次登录唯一标示 UUID
	private String invitationCode;// 邀请码
	private String lastAccessDate;// 最近访问时间
	private String last_uuid;// 用户最后登录的唯一标示 UUID
	private String latitude;// 纬度
	private String longitude;// 经度
	private String merchantId;// 普通用户 被那个商户所有
	private String mobilePhone;// 手机电话
	private String modifyName;// 修改人
	private String modifyTime;// 修改时间
	private String name;// 中文名字
	private String password;// 用户登陆密码 String
	private String phone;// 用户填写电话号码
	private String registeredTime;// 注册时间
	/**
	 * Kept as a string, as are level and preMoney, and copied from JSON with getString without any
	 * numeric parsing.
	 */
	private String score;// 积分
	private String sequence;// 排序序号
	private String surname;// 用户的昵称
	private String token;// 验证信息 用户登陆用
	private String type;// 类型
	private String userName;// 用户注册时的用户名
	private int version;
	private boolean enable;// 记录状态
	/**
	 * Filled from the JSON key isNoComment; its accessors are named isNoComment and setNoComment.
	 */
	private boolean isNoComment;// 下载列表是否有点评是否有未上传的点评
	/**
	 * Filled from the JSON key isHandle; its accessors are named isHandle and setHandle.
	 */
	private boolean isHandle;// 是否在列表处理
	private String headPortrait;// 用户头像的地址
	private String background;// 用户背景图片地址
	private String entityCardNo;// 实体卡编号
	private String level;// 等级
	private String preMoney;// 预充值金额
	
	/**
	 * Never returns null. A null jsonObject is not caught here, because only JSONException is
	 * handled, so the NullPointerException from the first getBoolean reaches the caller.
	 */
	public static MicroMallMemberVo createFromJSON(JSONObject jsonObject) {
		MicroMallMemberVo vo = new MicroMallMemberVo();
		try {
			// The order of the calls below decides what survives a failure. For example, if
			// headPortrait is missing, then activated, activationCode, age and any endDate or
			// entityCardNo are set, while background and every later field stay null or false.
			vo.setActivated(jsonObject.getBoolean("activated"));
			vo.setActivationCode(jsonObject.getString("activationCode"));
			// Age has its own catch, so a missing or non-integer age leaves age at 0 and the other
			// keys are still read.
			try {
				vo.setAge(jsonObject.getInt("age"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Optional keys are checked with has, so their absence does not abort the method.
			if (jsonObject.has("endDate")) {
				vo.setEndDate(jsonObject.getString("endDate"));
			}
			if (jsonObject.has("entityCardNo"))
				vo.setEntityCardNo(jsonObject.getString("entityCardNo"));
			// From here on every key is mandatory again, and getString throws for a missing key.
			vo.setHeadPortrait(jsonObject.getString("headPortrait"));
			vo.setBackground(jsonObject.getString("background"));
			vo.setCreateDate(jsonObject.getString("createDate"));
			vo.setHandle(jsonObject.getBoolean("isHandle"));
			vo.setToken(jsonObject.getString("token"));
			// Surname is first filled from userName and then replaced by the surname key. If
			// surname is missing, the thrown exception leaves the userName value in surname.
			vo.setSurname(jsonObject.getString("userName"));
			vo.setNoComment(jsonObject.getBoolean("isNoComment"));
			vo.setPassword(jsonObject.getString("password"));
			vo.setMobilePhone(jsonObject.getString("mobilePhone"));
			vo.setUserName(jsonObject.getString("userName"));
			vo.setSurname(jsonObject.getString("surname"));
			vo.setAppId(jsonObject.getString("appId"));
			vo.setCity(jsonObject.getString("city"));
			vo.setName(jsonObject.getString("name"));
			vo.setEmail(jsonObject.getString("email"));
			vo.setGgLatitude(jsonObject.getString("ggLatitude"));
			vo.setGgLongitude(jsonObject.getString("ggLongitude"));
			vo.setId(jsonObject.getString("id"));
			vo.setLatitude(jsonObject.getString("latitude"));
			vo.setLongitude(jsonObject.getString("longitude"));
			vo.setLevel(jsonObject.getString("level"));
			vo.setScore(jsonObject.getString("score"));
			vo.setPreMoney(jsonObject.getString("preMoney"));
			vo.setCardNo(jsonObject.getString("cardNo"));
			vo.setInvitationCode(jsonObject.getString("invitationCode"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return vo;
	}

	public String getActivationCode() {
		return activationCode;
	}

	public String getActivationTime() {
		return activationTime;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Returns 0 when the JSON age was absent or not an integer.
	 */
	public int getAge() {
		return age;
	}

	public String getAppId() {
		return appId;
	}

	public String getArea() {
		return area;
	}

	public String getBackground() {
		return background;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCity() {
		return city;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getCreateName() {
		return createName;
	}

	public String getDetailDescription() {
		return detailDescription;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getDownloadTime() {
		return downloadTime;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Null when the JSON has no endDate key, since that key is optional.
	 */
	public String getEndDate() {
		return endDate;
	}

	public String getEntityCardNo() {
		return entityCardNo;
	}

	public String getGender() {
		return gender;
	}

	public String getGgLatitude() {
		return ggLatitude;
	}

	public String getGgLongitude() {
		return ggLongitude;
	}

	public String getHeadPortrait() {
		return headPortrait;
	}

	public String getId() {
		return id;
	}

	/**
	 * Not filled by createFromJSON, so it stays null unless setInitial_uuid is called.
	 */
	public String getInitial_uuid() {
		return initial_uuid;
	}

	public String getInvitationCode() {
		return invitationCode;
	}

	public String getLastAccessDate() {
		return lastAccessDate;
	}

	public String getLast_uuid() {
		return last_uuid;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLevel() {
		return level;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getModifyName() {
		return modifyName;
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public String getName() {
		return name;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}
	
	public String getPreMoney() {
		return preMoney;
	}

	public String getRegisteredTime() {
		return registeredTime;
	}

	public String getScore() {
		return score;
	}

	public String getSequence() {
		return sequence;
	}

	public String getSurname() {
		return surname;
	}

	/**
	 * Null if any mandatory key read before token was missing, since the abort skips it.
	 */
	public String getToken() {
		return token;
	}

	public String getType() {
		return type;
	}

	public String getUserName() {
		return userName;
	}

	public int getVersion() {
		return version;
	}

	public boolean isActivated() {
		return activated;
	}

	/**
	 * False unless setEnable was called, because createFromJSON does not read an enable key.
	 */
	public boolean isEnable() {
		return enable;
	}

	public boolean isHandle() {
		return isHandle;
	}

	public boolean isNoComment() {
		return isNoComment;
	}

	public void setActivated(boolean activated) {
		this.activated = activated;
	}

	public void setActivationCode(String activationCode) {
		this.activationCode = activationCode;
	}

	public void setActivationTime(String activationTime) {
		this.activationTime = activationTime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setDetailDescription(String detailDescription) {
		this.detailDescription = detailDescription;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setDownloadTime(String downloadTime) {
		this.downloadTime = downloadTime;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEntityCardNo(String entityCardNo) {
		this.entityCardNo = entityCardNo;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGgLatitude(String ggLatitude) {
		this.ggLatitude = ggLatitude;
	}

	public void setGgLongitude(String ggLongitude) {
		this.ggLongitude = ggLongitude;
	}

	public void setHandle(boolean isHandle) {
		this.isHandle = isHandle;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInitial_uuid(String initial_uuid) {
		this.initial_uuid = initial_uuid;
	}

	public void setInvitationCode(String invitationCode) {
		this.invitationCode = invitationCode;
	}

	public void setLastAccessDate(String lastAccessDate) {
		this.lastAccessDate = lastAccessDate;
	}

	public void setLast_uuid(String last_uuid) {
		this.last_uuid = last_uuid;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setModifyName(String modifyName) {
		this.modifyName = modifyName;
	}

	public void setModifyTime(String modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNoComment(boolean isNoComment) {
		this.isNoComment = isNoComment;
	}

	/**
	 * Stores the value as given; createFromJSON copies the password key's string here unchanged.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPreMoney(String preMoney) {
		this.preMoney = preMoney;
	}

	public void setRegisteredTime(String registeredTime) {
		this.registeredTime = registeredTime;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	/**
	 * Called twice by createFromJSON, so the last successful call sets the value.
	 */
	public void setSurname(String surname) {
		this.surname = surname;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Version is not read by createFromJSON and the field is private, so it stays 0 unless this
	 * setter is called.
	 */
	public void setVersion(int version) {
		this.version = version;
	}

}
