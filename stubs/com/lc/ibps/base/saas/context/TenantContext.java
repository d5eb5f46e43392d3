// Stands in for the platform's tenant context: the tenant forced on this thread.
package com.lc.ibps.base.saas.context;

import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

public class TenantContext {
	private static final ThreadLocal<Object> FORCED_TENANT = new ThreadLocal<>();

	public static void forceTenantObject(Object tenant) {
		FORCED_TENANT.set(tenant);
	}

	public static void clearForceTenantObject() {
		FORCED_TENANT.remove();
	}

	// The data source of the request's tenant; no request carries one here, so the default.
	public static String getTenantDsAlias() {
		return DbContextHolder.DEFAULT_DATA_SOURCE;
	}
}
