/*
 * Registers two Spring beans: a classpath template loader and a Handlebars engine that Spring
 * builds with that loader injected.
 */
package com.midarix.data.migration.generator;

import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.io.ClassPathTemplateLoader;
import com.github.jknack.handlebars.io.TemplateLoader;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class HandlebarsConfiguration {

  @Bean
  public Handlebars handlebars(TemplateLoader templateLoader){
    return new Handlebars(templateLoader);
  }

  @Bean
  public TemplateLoader templateLoader() {
    // Template names resolve under /templates on the classpath with .txt appended.
    return new ClassPathTemplateLoader("/templates", ".txt");
  }
}
