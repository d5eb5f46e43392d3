// Stands in for the platform's tenant lookup, among the tenants that SpiUserService lists.
package com.lc.ibps.base.db.tenant.utils;

import com.lc.ibps.org.spi.SpiUserServiceUtil;

import java.util.Map;

public class TenantQueryUtil {
	public static Map get(String tenantId) {
		return SpiUserServiceUtil.load().findAllPassed().stream().filter(tenant -> tenantId.equals(tenant.get("id"))).findFirst().orElse(null);
	}
}
