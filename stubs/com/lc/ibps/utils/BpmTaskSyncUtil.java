// Stands in for the workflow engine's to-do sync: a plain stand-in, as no engine is here.
package com.lc.ibps.utils;

import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

public class BpmTaskSyncUtil {
	public static void autoSyncTaskPending(Environment env) {
		LoggerFactory.getLogger(BpmTaskSyncUtil.class).info("To-do sync: no workflow engine here to sync pending tasks with");
	}
}
