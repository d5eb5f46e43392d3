// Stands in for the platform's inner secret: one random secret a process.
package com.lc.ibps.cloud.utils;

import java.util.UUID;

public class SecrectUtil {
	private static final String INNER_SECRET = UUID.randomUUID().toString();

	public static String getInnerSecretValue() {
		return INNER_SECRET;
	}
}
