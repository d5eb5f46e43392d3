// Stands in for the platform's application settings: this service's name and port.
package com.lc.ibps.cloud.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class ApplicationConfig {
	@Value("${spring.application.name}")
	private String name;
	@Value("${server.port}")
	private String port;

	public String getName() {
		return name;
	}

	public String getPort() {
		return port;
	}
}
