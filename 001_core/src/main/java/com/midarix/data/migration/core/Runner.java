/*
 * Declares a single run entry point that may throw any exception.
 */
package com.midarix.data.migration.core;

public interface Runner {
	void run() throws Exception;
}
