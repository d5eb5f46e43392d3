// Stands in for the platform's SPI loader: the tenants set as tenant.passed[i].id and .schemaStatus.
package com.lc.ibps.org.spi;

import com.lc.ibps.base.core.util.AppUtil;

import java.util.ArrayList;
import java.util.Map;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.core.env.Environment;

public class SpiUserServiceUtil {
	public static SpiUserService load() {
		return () -> Binder.get(AppUtil.getBean(Environment.class)).bind("tenant.passed", Bindable.listOf(Map.class)).orElseGet(ArrayList::new);
	}
}
