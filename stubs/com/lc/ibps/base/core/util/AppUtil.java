// Stands in for the platform's context holder: beans and settings of the running application.
package com.lc.ibps.base.core.util;

import org.springframework.context.ApplicationContext;

public class AppUtil {
	private static ApplicationContext context;

	public static void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static <T> T getBean(Class<T> type) {
		return context.getBean(type);
	}

	public static String getProperty(String key, String defaultValue) {
		return context.getEnvironment().getProperty(key, defaultValue);
	}
}
