// Stands in for the platform's launcher: starts Spring Boot.
package com.lc.ibps.cloud.bootstrap;

import org.springframework.boot.SpringApplication;

public class IbpsApplication {
	public static void run(Class<?> source, String[] args) {
		SpringApplication.run(source, args);
	}
}
