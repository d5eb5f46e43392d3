/*
 * Registers the inherited initial configuration as a Spring bean named bootInitialConfigure,
 * adding nothing.
 */
package com.lc.ibps.boot.config;

import com.lc.ibps.cloud.config.AbstractInitialConfigure;

import org.springframework.context.annotation.Configuration;

@Configuration("bootInitialConfigure")
public class InitialConfigure extends AbstractInitialConfigure {
	
}
