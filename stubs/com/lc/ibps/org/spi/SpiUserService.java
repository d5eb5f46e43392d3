// Stands in for the platform's user service SPI: the tenants that passed review.
package com.lc.ibps.org.spi;

import java.util.List;
import java.util.Map;

public interface SpiUserService {
	List<Map> findAllPassed();
}
