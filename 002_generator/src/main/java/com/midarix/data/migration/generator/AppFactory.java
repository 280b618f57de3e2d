/*
 * Starts a Spring context from a source object and arguments by delegating to the static
 * SpringApplication.run.
 */
package com.midarix.data.migration.generator;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

public class AppFactory {

  public ConfigurableApplicationContext springAppRun(Object app,
      String... args) {
    return SpringApplication.run(app, args);
  }
}
