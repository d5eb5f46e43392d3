// Stands in for the platform's distributed lock: a lock on a key within this process.
package com.lc.ibps.base.framework.validation.handler;

import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HandlerValidationUtil {
	private static final Map<String, Object> HOLDERS = new ConcurrentHashMap<>();

	public static IHandlerValidator<UniqueHandlerValidation> createUniqueHandlerValidator(String key, String action, Object... args) {
		return new IHandlerValidator<UniqueHandlerValidation>() {
			@Override
			public HandlerValidationErrors validate(String lockKey) {
				boolean taken = HOLDERS.putIfAbsent(lockKey, this) == null;
				return new HandlerValidationErrors(taken ? null : action + ": " + lockKey + " is held");
			}
		};
	}

	public static void processAfterInvoke(IHandlerValidator<?> validator) {
		HOLDERS.values().remove(validator);
	}
}
