/*
 * Starts the Spring Boot application, and through ext, an override of the base runner's hook,
 * starts background work: a pending-task sync, then two repeating jobs. Each job runs on its own
 * single-thread scheduled executor at an interval read from the environment. Each run first does a
 * uniqueness check on a fixed key and skips the work if that check reports an error. The renewal
 * job calls AuthClient and the import job calls AutoService.autoImportApi with the NORMAL type.
 * Both jobs look up their bean at run time, and log and absorb any exception.
 */
package com.lc.ibps;

import com.lc.ibps.auth.constants.ApiImportType;
import com.lc.ibps.auth.domain.AuthClient;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.EnvUtil;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationErrors;
import com.lc.ibps.base.framework.validation.handler.HandlerValidationUtil;
import com.lc.ibps.base.framework.validation.handler.IHandlerValidator;
import com.lc.ibps.base.framework.validation.handler.impl.UniqueHandlerValidation;
import com.lc.ibps.boot.service.AutoService;
import com.lc.ibps.cloud.bootstrap.AbstractBasicCommandLineRunner;
import com.lc.ibps.cloud.bootstrap.IbpsApplication;
import com.lc.ibps.cloud.utils.ScheduledUtil;
import com.lc.ibps.utils.BpmTaskSyncUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.mongo.MongoDataAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.mongo.MongoAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.context.annotation.ImportResource;
import org.springframework.core.env.Environment;

/**
 * Spring Boot's own datasource, transaction-manager and Mongo auto-configuration are excluded, and
 * further beans come from the XML context on the classpath.
 */
@SpringBootApplication
@ServletComponentScan
@EnableAutoConfiguration(exclude = {DataSourceAutoConfiguration.class, DataSourceTransactionManagerAutoConfiguration.class, MongoAutoConfiguration.class, MongoDataAutoConfiguration.class})
@ImportResource(locations = {"classpath:conf/ibps-context.xml"})
public class BootApplication extends AbstractBasicCommandLineRunner {
	private static final Logger LOGGER = LoggerFactory.getLogger(BootApplication.class);

	// Startup failures are caught and logged rather than rethrown, so main returns normally even
	// when the application fails to start.
	public static void main(String[] args) throws IOException {
		try {
			IbpsApplication.run(BootApplication.class, args);
		} catch (Exception e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
		return builder.sources(BootApplication.class);
	}

	@Autowired
	private Environment env;

	// Runs the pending-task sync with the environment first, then sets up the renewal job, then
	// the API import job, which configuration can switch off.
	@Override
	protected void ext() {
		// 自动同步任务待办
		BpmTaskSyncUtil.autoSyncTaskPending(env);
		// 处理系统过期时间
		renewalSystemExpriedTime();
		// 同步api
		syncApi();
	}

	private void renewalSystemExpriedTime() {
		// 多久后更新系统过期时间
		long period = EnvUtil.getProperty(env, "auto.renewal.system.expried.time.interval", Long.class, 8 * 60L);

		// The interval defaults to 8 * 60 = 480, which the scheduler call below reads as minutes,
		// giving a run every eight hours unless auto.renewal.system.expried.time.interval is set.
		Function<Void, Void> execution = new Function<Void, Void>() {
			@Override
			public Void apply(Void t) {
				// Declared outside the try so the finally block can reach it; if creating the
				// validator throws, null is what gets passed there.
				IHandlerValidator<UniqueHandlerValidation> uniqueHandlerValidator = null;
				try {
					// 分布式锁，防止多实例同时执行
					String key = "platform.auto.renewal.system.expried.time";
					uniqueHandlerValidator = HandlerValidationUtil.createUniqueHandlerValidator(key, "renewal", null, null);
					HandlerValidationErrors errors = uniqueHandlerValidator.validate(key);

					// An error from the check means this instance must not do the work now;
					// returning here still runs the finally block, as Java guarantees.
					if (null != errors && errors.hasError()) {
						return null;
					}

					// The bean is fetched from the application context on every run instead of
					// being injected into this class.
					AuthClient authClient = AppUtil.getBean(AuthClient.class);
					authClient.renewalSystemExpriedTime();
				} catch (Exception e) {
					LOGGER.warn(e.getMessage(), e);
				} finally { // 无异常也要移除分布式锁
					HandlerValidationUtil.processAfterInvoke(uniqueHandlerValidator);
				}
				return null;
			}
		};

		ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(1, "auto-import-api", 4L, period, TimeUnit.MINUTES, execution);
	}

	private void syncApi() {
		// 是否开启自动导入API
		boolean isOpen = EnvUtil.getProperty(env, "auto.import.api.open", Boolean.class, true);
		// If auto.import.api.open is absent the default true applies, so the import job is
		// scheduled unless the property is set to false.
		if (isOpen) {
			// 多久后自动导入API
			long period = EnvUtil.getProperty(env, "auto.import.api.interval", Long.class, 8 * 60L);

			Function<Void, Void> execution = new Function<Void, Void>() {
				@Override
				public Void apply(Void t) {
					IHandlerValidator<UniqueHandlerValidation> uniqueHandlerValidator = null;
					try {
						// 分布式锁，防止多实例同时执行
						String key = "boot.auto.import.api";
						uniqueHandlerValidator = HandlerValidationUtil.createUniqueHandlerValidator(key, "import", null, null);
						HandlerValidationErrors errors = uniqueHandlerValidator.validate(key);

						if (null != errors && errors.hasError()) {
							return null;
						}

						AutoService autoService = AppUtil.getBean(AutoService.class);
						// The NORMAL type is also what AutoService uses for its default-context
						// import, so in this call both imports use the same type.
						autoService.autoImportApi(ApiImportType.NORMAL.getValue());
					} catch (Exception e) {
						LOGGER.warn(e.getMessage(), e);
					} finally { // 无异常也要移除分布式锁
						HandlerValidationUtil.processAfterInvoke(uniqueHandlerValidator);
					}
					return null;
				}
			};

			ScheduledUtil.createAndRunningScheduledThreadPoolExecutor(1, "auto-import-api", 5L, period, TimeUnit.MINUTES, execution);
		}
	}
}
