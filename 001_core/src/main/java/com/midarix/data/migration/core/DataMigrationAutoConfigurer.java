/*
 * Registers the migration infrastructure beans and binds the data.migration properties. It keeps
 * the Spring application context it receives and passes it to the MigrationInternal it creates,
 * and it also exposes a default ObjectMapper bean.
 */
package com.midarix.data.migration.core;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.BeansException;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(DataMigrationProperties.class)
public class DataMigrationAutoConfigurer implements ApplicationContextAware {
	/**
	 * Spring sets this through the Aware callback while initializing this configuration bean, so
	 * it is filled in before migrationInternal() runs.
	 */
	private ApplicationContext applicationContext;

	@Bean
	public MigrationInternal migrationInternal() {
		return new MigrationInternal(this.applicationContext);
	}

	@Bean
	public ObjectMapper objectMapper() {
		return new ObjectMapper();
	}


	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
