// Stands in for the platform's boot base class: runs ext() once the application has started.
package com.lc.ibps.cloud.bootstrap;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

public abstract class AbstractBasicCommandLineRunner extends SpringBootServletInitializer implements CommandLineRunner {
	@Override
	public void run(String... args) {
		ext();
	}

	protected abstract void ext();
}
