/*
 * Runs the generator with the insert template, checks that the written AddUsers.java declares a
 * Migration class, then deletes it.
 */
package com.midarix.data.migration.generator;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ApplicationTest {

  @Test
  public void mainWritesTheMigration() throws Exception {
    Application.main(new String[] {"insert", "AddUsers"});
    File file = new File("AddUsers.java");
    assertTrue(new String(Files.readAllBytes(file.toPath())).contains("class AddUsers implements Migration"));
    file.delete();
  }
}
