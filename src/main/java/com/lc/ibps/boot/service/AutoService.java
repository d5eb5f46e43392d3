/*
 * Fetches this running service's own /v2/api-docs description over local HTTP and imports it into
 * the API-permission store. It imports once for the default context and then, when multi-tenancy
 * is enabled, once more for each passed tenant whose schema status is CREATED. Each tenant import
 * forces that tenant into TenantContext and switches the thread's data source first. A finally
 * block then restores the data source and clears the forced tenant, so neither the next tenant nor
 * later code on the thread inherits them.
 */
package com.lc.ibps.boot.service;

import com.lc.ibps.auth.constants.ApiImportType;
import com.lc.ibps.auth.domain.AuthAppApi;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.LogUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;
import com.lc.ibps.base.datasource.util.DbUtil;
import com.lc.ibps.base.db.tenant.utils.TenantQueryUtil;
import com.lc.ibps.base.db.tenant.utils.TenantUtil;
import com.lc.ibps.base.saas.constants.TenantSchemaStatus;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.cloud.config.ApplicationConfig;
import com.lc.ibps.cloud.util.MDCUtil;
import com.lc.ibps.cloud.utils.SecrectUtil;
import com.lc.ibps.org.spi.SpiUserService;
import com.lc.ibps.org.spi.SpiUserServiceUtil;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class AutoService {

	private static final Logger logger = LoggerFactory.getLogger(AutoService.class);
	/**
	 * 应用API权限 Repository 接口
	 */
	@Resource
	private AuthAppApiRepository authAppApiRepository;

	@Autowired
	private ApplicationConfig applicationConfig;

	/**
	 * 应用API权限 默认接口
	 */
	@Resource
	@Lazy
	private AuthAppApi authAppApi;


	/**
	 * The mode argument applies only to the per-tenant imports; the default-context import always
	 * uses NORMAL.
	 */
	public void autoImportApi(String mode) {
		// Resets the logging MDC and then fills in defaults, so the log lines of this call do not
		// carry values left over on the thread.
		LogUtil.setMDC(null);
		MDCUtil.setDefaultMDC();
		// 设置内部header
		Header header=new BasicHeader("X-Authorization-inner",SecrectUtil.getInnerSecretValue());
		StringBuilder urlBuilder=new StringBuilder();
		String context= AppUtil.getProperty("server.servlet.context-path","");
		urlBuilder.append("http://127.0.0.1:").append(applicationConfig.getPort()).append(context).append("/v2/api-docs");
		LogUtil.info(logger, "Import {} api from url ==> {}", applicationConfig.getName(),urlBuilder.toString());
		authAppApi.importApi(urlBuilder.toString(),ApiImportType.NORMAL.getValue(), header);
		//多租户处理
		if(TenantUtil.isTenantEnabled()) {
			SpiUserService spiUserService = SpiUserServiceUtil.load();
			List<Map> tenants = spiUserService.findAllPassed();
			if (BeanUtils.isNotEmpty(tenants)) {
				for (Map tenant : tenants) {
					// A missing value becomes an empty string before toString, so a null never
					// reaches it; a missing schemaStatus never equals CREATED and that tenant is
					// skipped.
					String schemaStatus = Optional.ofNullable(tenant.get("schemaStatus")).orElse("").toString();
					if (TenantSchemaStatus.CREATED.getValue().equals(schemaStatus)) {
						String tenantId = Optional.ofNullable(tenant.get("id")).orElse("").toString();
						// A failure for one tenant is logged and the loop goes on with the next
						// tenant.
						try {
							TenantContext.forceTenantObject(TenantQueryUtil.get(tenantId));
							//切换当前线程数据源
							String dsAlias = TenantUtil.TenantSchemaUtil.getRealDsAlias(tenantId, TenantUtil.getProviderId());
							// A blank alias leaves the thread on its current data source for this
							// import.
							if (StringUtil.isNotBlank(dsAlias)) {
								DbContextHolder.setDataSource(dsAlias, DbUtil.getCurDBtype());
							}
							authAppApi.importApi(urlBuilder.toString(),mode, header);
						} catch (Exception e) {
							LogUtil.error(logger,e,"Import api error");
						} finally {
							// Runs even after a failed import, restoring the data source named by
							// TenantContext before the forced tenant is cleared.
							DbContextHolder.setDataSource(TenantContext.getTenantDsAlias(), DbUtil.getCurDBtype());
							TenantContext.clearForceTenantObject();
						}

					}
				}
			}
		}


	}

}
