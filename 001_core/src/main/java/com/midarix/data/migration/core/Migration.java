/*
 * Describes one migration step by version and name, with forward and rollback actions that may
 * throw.
 */
package com.midarix.data.migration.core;

public interface Migration {
	Long version();
	String name();

	void migrate() throws Exception;
	void rollback() throws Exception;
}
