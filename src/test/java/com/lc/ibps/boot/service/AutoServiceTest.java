/*
 * Boots the whole application with tenants enabled and three tenants listed, runs the normal API
 * import once, then checks which data sources received operations and that the calling thread ends
 * on the default data source.
 */
package com.lc.ibps.boot.service;

import com.lc.ibps.BootApplication;
import com.lc.ibps.auth.constants.ApiImportType;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AutoServiceTest {
	@Test
	void importsOwnApiIntoDefaultAndEachCreatedTenantDataSource() throws Exception {
		// Tenant t2 is still creating, so only the default source and t1 should receive an import,
		// and the provider tenant maps to the default.
		BootApplication.main(new String[] {"--server.port=18765", "--tenant.enabled=true", "--tenant.provider-id=provider",
				"--tenant.passed[0].id=provider", "--tenant.passed[0].schemaStatus=created",
				"--tenant.passed[1].id=t1", "--tenant.passed[1].schemaStatus=created",
				"--tenant.passed[2].id=t2", "--tenant.passed[2].schemaStatus=creating"});
		AppUtil.getBean(AutoService.class).autoImportApi(ApiImportType.NORMAL.getValue());
		AuthAppApiRepository repository = AppUtil.getBean(AuthAppApiRepository.class);
		assertEquals(new HashSet<>(Arrays.asList("dataSource_default", "dataSource_t1")), repository.keySet());
		// The default's list must include GET /error, an operation this service itself serves.
		assertTrue(repository.get("dataSource_default").contains("GET /error"));
		assertEquals(repository.get("dataSource_default"), repository.get("dataSource_t1"));
		assertEquals("dataSource_default", DbContextHolder.getDataSource());
	}
}
