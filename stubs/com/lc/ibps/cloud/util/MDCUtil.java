// Stands in for the platform's MDC helper: a trace id for this thread's log lines.
package com.lc.ibps.cloud.util;

import java.util.UUID;

import org.slf4j.MDC;

public class MDCUtil {
	public static void setDefaultMDC() {
		MDC.put("traceId", UUID.randomUUID().toString());
	}
}
