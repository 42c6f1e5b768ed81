/*
 * Runs the refactor task on the example project through an external gradle process and checks that
 * the re-printed Example.java keeps its wildcard Gson import.
 */
package com.caltador.gradle.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class RefactorTest {
    @Test
    public void refactorsExampleAgainstGatheredClassPath() throws Exception {
        Process gradle = new ProcessBuilder("gradle", "-p", "example", "refactor").inheritIO().start();
        // A nonzero exit code fails the test before the output file is read.
        assertEquals(0, gradle.waitFor());
        // The build/refactor path matches the directory the refactor task writes to.
        byte[] source = Files.readAllBytes(Paths.get("example/build/refactor/com/caltador/example/Example.java"));
        assertTrue(new String(source).contains("import com.google.gson.*;"));
    }
}
