// Stands in for the platform's tenant settings.
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.base.core.util.AppUtil;

public class TenantUtil {
	public static boolean isTenantEnabled() {
		return Boolean.parseBoolean(AppUtil.getProperty("tenant.enabled", "false"));
	}

	public static String getProviderId() {
		return AppUtil.getProperty("tenant.provider-id", "");
	}

	public static class TenantSchemaUtil {
		// The provider's own tenant uses the default data source.
		public static String getRealDsAlias(String tenantId, String providerId) {
			return tenantId.equals(providerId) ? "" : "dataSource_" + tenantId;
		}
	}
}
