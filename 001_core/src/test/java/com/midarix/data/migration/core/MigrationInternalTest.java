/*
 * Boots a Spring Boot context with two Migration beans and a version table named applied, then
 * runs the Runner twice to check ordering, skipping of recorded versions and rollback of a failing
 * step.
 */
package com.midarix.data.migration.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootApplication
public class MigrationInternalTest {
	static String events = "";

	/**
	 * Declared before first, so the expected event order shows run sorts by version, not bean
	 * order.
	 */
	@Bean
	Migration second() {
		return step(2L);
	}

	@Bean
	Migration first() {
		return step(1L);
	}

	static Migration step(Long version) {
		return new Migration() {
			public Long version() {
				return version;
			}

			public String name() {
				return null;
			}

			public void migrate() {
				events += " migrate" + version;
				// Version 2 always fails, so each run retries and rolls it back.
				if (version == 2) {
					throw new IllegalStateException();
				}
			}

			public void rollback() {
				events += " rollback" + version;
			}
		};
	}

	@Test
	public void runAppliesInOrderOnceAndRollsBackTheFailure() throws Exception {
		ApplicationContext context = SpringApplication.run(MigrationInternalTest.class, "--data.migration.versionTableName=applied");
		for (int i = 0; i < 2; i++) {
			try {
				context.getBean(Runner.class).run();
			} catch (IllegalStateException expected) {
				events += " thrown";
			}
		}
		assertEquals(" migrate1 migrate2 rollback2 thrown migrate2 rollback2 thrown", events);
		// Only version 1 was recorded, because the failing version 2 never reached updateVersion.
		assertEquals("1", context.getBean(JdbcTemplate.class).queryForObject("SELECT version FROM applied", String.class));
	}
}
