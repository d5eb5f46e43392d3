// Stands in for the platform's API import modes.
package com.lc.ibps.auth.constants;

public enum ApiImportType {
	NORMAL("normal");

	private final String value;

	ApiImportType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
