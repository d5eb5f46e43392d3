// Stands in for the licence server's client: a plain stand-in that always refuses.
package com.lc.ibps.auth.domain;

import org.springframework.stereotype.Component;

@Component
public class AuthClient {
	public void renewalSystemExpriedTime() {
		throw new IllegalStateException("Licence server refused to renew the system expiry time: no licence server here");
	}
}
