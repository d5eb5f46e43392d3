// Stands in for the platform's API store: imports the operations of a Swagger 2 document.
package com.lc.ibps.auth.domain;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lc.ibps.auth.repository.AuthAppApiRepository;
import com.lc.ibps.base.datasource.dynamic.DbContextHolder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.http.Header;
import org.apache.http.client.fluent.Request;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class AuthAppApi {
	@Resource
	private AuthAppApiRepository authAppApiRepository;

	public void importApi(String url, String mode, Header header) {
		List<String> operations = new ArrayList<>();
		try {
			new ObjectMapper().readTree(Request.Get(url).addHeader(header).execute().returnContent().asStream()).path("paths").fields()
					.forEachRemaining(path -> path.getValue().fieldNames().forEachRemaining(method -> operations.add(method.toUpperCase() + " " + path.getKey())));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		String dsAlias = DbContextHolder.getDataSource();
		authAppApiRepository.put(dsAlias, operations);
		LoggerFactory.getLogger(AuthAppApi.class).info("Imported api into {}: {}", dsAlias, operations);
	}
}
