/*
 * A lazily made singleton: the first getInstance call, which is synchronized, reads the classpath
 * resource into properties once. A missing resource or a read error leaves properties empty, so
 * getValue then returns defaultValue for every key.
 */
package com.common.util;

import java.io.InputStream;
import java.util.Properties;

/**
 * The push client's settings, read once from assets/apn/config.properties.
 */
public final class AppConfig {

	private static AppConfig	instance;
	private final Properties	properties	= new Properties();

	private AppConfig() {
		try {
			InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("assets/apn/config.properties");
			if (in != null) {
				this.properties.load(in);
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	public String getValue(String key, String defaultValue) {
		return this.properties.getProperty(key, defaultValue);
	}
}
