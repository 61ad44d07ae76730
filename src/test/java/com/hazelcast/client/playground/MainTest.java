/*
 * Runs Main as a separate java process with the current classpath, pipes the given text to its
 * standard input, and checks exit codes and the class files written to the output folder: 0 for a
 * file given with -f and for source from standard input, 255 for a compile error and for -f with
 * no file name.
 */
package com.hazelcast.client.playground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.lang.ProcessBuilder.Redirect;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void compilesFileAndStandardInputAndFailsOnErrors() throws Exception {
        String out = tmp.newFolder("out").getPath();
        File hello = tmp.newFile("Hello.java");
        Files.write(hello.toPath(), "public class Hello {}".getBytes(StandardCharsets.UTF_8));

        assertEquals(0, run("", "-f", hello.getPath(), "-o", out));
        // Foo.class is expected, named after the class declared in the piped text.
        assertEquals(0, run("public class Foo {}", "-o", out));
        assertTrue(new File(out, "Hello.class").isFile());
        assertTrue(new File(out, "Foo.class").isFile());
        assertEquals(255, run("public class Bad { int x = ; }", "-o", out));
        assertEquals(255, run("", "-f"));
    }

    /** Runs Main in a child JVM, since it calls System.exit. */
    private static int run(String in, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), Main.class.getName()));
        command.addAll(Arrays.asList(args));
        // Output is discarded, so a full pipe cannot block the child before waitFor returns.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(Redirect.DISCARD).start();
        // Closing stdin, even after writing nothing, gives the child end of input.
        try (OutputStream stdin = process.getOutputStream()) {
            stdin.write(in.getBytes(StandardCharsets.UTF_8));
        }
        return process.waitFor();
    }
}
