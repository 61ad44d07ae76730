/*
 * Compiles Java source into class files with the JDK's system compiler, reading the source from a
 * file or from standard input. main parses the flags and gets the source objects from
 * SourceReader. It then sets up a UTF-8 file manager whose class path is the single -c entry and
 * whose output goes to the -o directory or to a new temporary directory. After the compilation
 * task runs, only error diagnostics are printed, and a failed compilation exits with status -1.
 */
package com.hazelcast.client.playground;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Set;

import javax.tools.Diagnostic;
import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.StandardJavaFileManager;
import javax.tools.StandardLocation;
import javax.tools.ToolProvider;

public class Main {

    private final static String helloWorld =
        "public class Client {\n"     +
        "  public static void main(String[] args) {\n" +
        "    System.out.println(\"Hello World!\");\n" +
        "  }\n" +
        "}\n";


    public static void main(String[] args) throws Exception {
        Flags flags = Flags.parse(args);
        Set<JavaFileObject> sources;
        if (flags.fileName() == null) {
            sources = SourceReader.readFromIn();
        } else {
            sources = SourceReader.readFromFile(flags.fileName());
        }

        // getSystemJavaCompiler returns null on a runtime that has no javac, and the next call
        // then fails.
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();

        DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<>();
        StandardJavaFileManager manager = compiler.getStandardFileManager(diagnostics, null, StandardCharsets.UTF_8);
        manager.setLocation(StandardLocation.CLASS_PATH, Collections.singletonList(new File(flags.classPath())));
        File dir = getOutDir(flags);
        System.out.println("Writing output to: " + dir);
        manager.setLocation(StandardLocation.CLASS_OUTPUT, Collections.singletonList(dir));
        // A null writer sends any extra compiler output to System.err, and the null options and
        // annotation-class arguments leave the compiler on its defaults.
        JavaCompiler.CompilationTask task = compiler.getTask(null, manager, diagnostics, null, null, sources);

        Boolean success = task.call();
        // Warnings and notes in the collector are dropped, so only ERROR diagnostics reach
        // System.err.
        diagnostics.getDiagnostics().forEach(d -> {
            if (d.getKind() == Diagnostic.Kind.ERROR) {
                System.err.println(d);
            }
        });

        if (!success) {
            System.exit(-1);
        }
    }

    private static File getOutDir(Flags flags) throws IOException {
        if (flags.outDir() == null) {
            // Each run without -o gets a new directory with the client-playground- prefix in the
            // system temp location, and nothing here deletes it afterwards.
            Path dir = Files.createTempDirectory("client-playground-");
            return dir.toFile();
        } else {
            return new File(flags.outDir());
        }
    }

}
