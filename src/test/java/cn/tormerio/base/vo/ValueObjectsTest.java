/*
 * Checks JSON parsing of value objects and the loading of the password-info asset by calling their
 * static factories directly, with no activity. The member and list tests show what the factories
 * keep when a key is missing or of the wrong type. The password test builds its asset on disk and
 * reaches it through a ContextWrapper.
 */
package cn.tormerio.base.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;

import cn.tormerio.base.config.AppConfig;
import cn.tormerio.base.vo.nh.HomaPageAdvertisement;
import cn.tormerio.base.vo.nh.MicroMallMemberVo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValueObjectsTest {

	/**
	 * Keys are unquoted and strings single-quoted, which org.json's lenient parser accepts. The
	 * non-numeric age 'x' is expected to read as 0, while score stays the string "12.5".
	 */
	private static final String MEMBER = "{activated:true,activationCode:'A1',age:'x',headPortrait:'h.jpg',background:'b',"
			+ "createDate:'d',isHandle:true,token:'t',userName:'u1',isNoComment:false,password:'p',mobilePhone:'139',"
			+ "surname:'Nick',appId:'10001',city:'c',name:'n',email:'e',ggLatitude:'1',ggLongitude:'2',id:'7',"
			+ "latitude:'3',longitude:'4',level:'Gold',score:'12.5',preMoney:'0',cardNo:'C9',invitationCode:'I'}";

	@Test
	public void memberIsReadWholeAndCutAtTheFirstMissingRequiredKey() throws Exception {
		MicroMallMemberVo whole = MicroMallMemberVo.createFromJSON(new JSONObject(MEMBER));
		assertEquals("Nick", whole.getSurname());
		assertEquals(0, whole.getAge());
		assertEquals("12.5", whole.getScore());
		assertEquals("I", whole.getInvitationCode());

		// With surname removed, the expected surname is the userName value "u1", and appId is left
		// null.
		JSONObject partial = new JSONObject(MEMBER);
		partial.remove("surname");
		MicroMallMemberVo cut = MicroMallMemberVo.createFromJSON(partial);
		assertEquals("u1", cut.getSurname());
		assertNull(cut.getAppId());
	}

	@Test
	public void listsKeepTheItemsBeforeABadElement() throws Exception {
		// The second element's type 'many' is not a number, so the list stops after the first
		// element and the third is never added. A null array gives an empty list, not null.
		List<HomaPageAdvertisement> ads = HomaPageAdvertisement.createFromJSON(
				new JSONArray("[{id:'1',type:2},{id:'2',type:'many'},{id:'3'}]"));
		assertEquals(1, ads.size());
		assertEquals(2, ads.get(0).getType());
		assertTrue(HomaPageAdvertisement.createFromJSON(null).isEmpty());

		// The second shop has no telPhone, so only the first shop is kept.
		List<AppointmentShopInfo> shops = AppointmentShopInfo.createFromJSON(
				new JSONArray("[{id:'1',branchName:'A',telPhone:'1'},{id:'2',branchName:'B'}]"));
		assertEquals(1, shops.size());
		assertEquals("A", shops.get(0).getBranchName());
	}

	@Test
	public void passwordInfoIsReadFromItsAssetAndItsKeyIsNotDecoded() throws Exception {
		// The directory is laid out like a package, with assets/projectinfo/doc/password.info
		// inside. The URLClassLoader has a null parent, so it sees only that directory, and the
		// wrapper hands it out as its class loader.
		File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk");
		File asset = new File(root, "assets/projectinfo/doc/password.info");
		asset.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(asset);
		out.write("{\"partner\":\"P1\",\"sellerAccount\":\"seller\",\"private_key\":\"abc\"}".getBytes("UTF-8"));
		out.close();
		final ClassLoader loader = new URLClassLoader(new URL[] { root.toURI().toURL() }, null);
		ContextWrapper withAsset = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public ClassLoader getClassLoader() {
				return loader;
			}
		};

		// The first getInstance may return an instance cached by an earlier test; clearing it and
		// asking again forces a parse through the wrapper's loader.
		AppsPasswordInfo info = AppsPasswordInfo.getInstance(withAsset);
		info.clear();
		info = AppsPasswordInfo.getInstance(withAsset);
		assertTrue(AppConfig.passwordInfoExists);
		assertEquals("P1", info.getPartner());
		assertEquals("seller", info.getSellerAccount());
		// private_key is present in the file but is expected to stay null.
		assertNull(info.getPrivate_key());

		info.clear();
		// After clear, the plain application context has no such asset, so nothing is parsed and
		// the passwordInfoExists flag drops back to false.
		assertFalse(AppsPasswordInfo.getInstance(RuntimeEnvironment.getApplication()).isHasParsed());
		assertFalse(AppConfig.passwordInfoExists);
	}
}
