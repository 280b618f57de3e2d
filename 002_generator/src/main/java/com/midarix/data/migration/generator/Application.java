/*
 * Generates a migration source file: args[0] names the Handlebars template, and args[1] gives both
 * the class name and the output file name in the working directory.
 */
package com.midarix.data.migration.generator;

import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.Template;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class Application {

  public static void main(String[] args) throws Exception {
    Template template = new AppFactory().springAppRun(Application.class, args)
        .getBean(Handlebars.class).compile(args[0]);
    HashMap<String, Object> model = new HashMap<>();
    model.put("name", args[1]);
    // Current time in milliseconds, so later-generated migrations get higher versions.
    model.put("version", System.currentTimeMillis());
    Files.write(Paths.get(args[1] + ".java"), template.apply(model).getBytes());
  }
}
