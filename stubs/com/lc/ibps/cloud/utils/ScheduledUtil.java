// Stands in for the platform's scheduling helper: runs a task at a fixed rate on named threads.
package com.lc.ibps.cloud.utils;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public class ScheduledUtil {
	public static ScheduledThreadPoolExecutor createAndRunningScheduledThreadPoolExecutor(int corePoolSize, String threadName, long initialDelay, long period, TimeUnit unit, Function<Void, Void> execution) {
		ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(corePoolSize, runnable -> new Thread(runnable, threadName));
		executor.scheduleAtFixedRate(() -> execution.apply(null), initialDelay, period, unit);
		return executor;
	}
}
