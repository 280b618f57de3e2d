/*
 * Binds settings under the data.migration prefix; @Builder.Default keeps the default table name
 * when it is built through the builder without that field.
 */
package com.midarix.data.migration.core;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(value = "data.migration")
@AllArgsConstructor
@NoArgsConstructor
@Data
@Builder
public class DataMigrationProperties {
	@Builder.Default
	private String versionTableName = "blibli_migration_version";
}
