// Stands in for the platform's logging helper.
package com.lc.ibps.base.core.util;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.MDC;

public class LogUtil {
	public static void setMDC(Map<String, String> context) {
		if (context == null) {
			MDC.clear();
		} else {
			MDC.setContextMap(context);
		}
	}

	public static void info(Logger logger, String format, Object... args) {
		logger.info(format, args);
	}

	public static void error(Logger logger, Throwable throwable, String message) {
		logger.error(message, throwable);
	}
}
