/*
 * Declares version tracking: make sure it exists, read the current version, record a new one.
 */
package com.midarix.data.migration.core;

public interface Internal {
	void ensureVersion();
	void updateVersion(Long version);
	Long currentVersion();
}
