// Stands in for the platform's string helper.
package com.lc.ibps.base.core.util.string;

import org.springframework.util.StringUtils;

public class StringUtil {
	public static boolean isNotBlank(String string) {
		return StringUtils.hasText(string);
	}
}
