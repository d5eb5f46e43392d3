// Stands in for the platform's dynamic data source holder: the data source alias of this thread.
package com.lc.ibps.base.datasource.dynamic;

public class DbContextHolder {
	public static final String DEFAULT_DATA_SOURCE = "dataSource_default";
	private static final ThreadLocal<String> DATA_SOURCE = ThreadLocal.withInitial(() -> DEFAULT_DATA_SOURCE);

	public static void setDataSource(String dsAlias, String dbType) {
		DATA_SOURCE.set(dsAlias);
	}

	public static String getDataSource() {
		return DATA_SOURCE.get();
	}
}
