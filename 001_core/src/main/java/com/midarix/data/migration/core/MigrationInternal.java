/*
 * Applies Migration beans from the Spring context in ascending version order and records each
 * success in a version table named by DataMigrationProperties. run creates that table if absent,
 * skips versions at or below the highest recorded one, and on failure calls that migration's
 * rollback and rethrows, so later ones stay unrun.
 */
package com.midarix.data.migration.core;

import lombok.RequiredArgsConstructor;

import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

@RequiredArgsConstructor
public class MigrationInternal implements Internal, Runner {
	private final ApplicationContext applicationContext;

	private JdbcTemplate jdbcTemplate() {
		return applicationContext.getBean(JdbcTemplate.class);
	}

	private String versionTableName() {
		return applicationContext.getBean(DataMigrationProperties.class).getVersionTableName();
	}

	public void ensureVersion() {
		jdbcTemplate().execute("CREATE TABLE IF NOT EXISTS " + versionTableName() + " (version BIGINT)");
	}

	public void updateVersion(Long version) {
		jdbcTemplate().update("INSERT INTO " + versionTableName() + " VALUES (?)", version);
	}

	public Long currentVersion() {
		// COALESCE makes an empty table read as version 0.
		return jdbcTemplate().queryForObject("SELECT COALESCE(MAX(version), 0) FROM " + versionTableName(), Long.class);
	}

	public void run() throws Exception {
		ensureVersion();
		Long current = currentVersion();
		for (Migration migration : applicationContext.getBeansOfType(Migration.class).values().stream()
				.sorted((a, b) -> a.version().compareTo(b.version())).toArray(Migration[]::new)) {
			if (migration.version() > current) {
				try {
					migration.migrate();
				} catch (Exception e) {
					migration.rollback();
					throw e;
				}
				// Recorded only after migrate returns, so a failed version stays pending.
				updateVersion(migration.version());
			}
		}
	}
}
