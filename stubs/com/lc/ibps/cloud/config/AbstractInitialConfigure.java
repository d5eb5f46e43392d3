// Stands in for the platform's initial configuration: hands the application context to AppUtil.
package com.lc.ibps.cloud.config;

import com.lc.ibps.base.core.util.AppUtil;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public abstract class AbstractInitialConfigure implements ApplicationContextAware {
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		AppUtil.setApplicationContext(applicationContext);
	}
}
