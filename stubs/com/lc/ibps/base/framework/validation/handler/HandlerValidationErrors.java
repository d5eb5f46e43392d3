// Stands in for the platform's validation result: the error of a lock that another holder has.
package com.lc.ibps.base.framework.validation.handler;

public class HandlerValidationErrors {
	private final String error;

	public HandlerValidationErrors(String error) {
		this.error = error;
	}

	public boolean hasError() {
		return error != null;
	}
}
