// Stands in for the platform's API table: the imported operations of each data source alias, in memory.
package com.lc.ibps.auth.repository;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Repository;

@Repository
public class AuthAppApiRepository extends ConcurrentHashMap<String, List<String>> {
}
