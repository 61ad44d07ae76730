/*
 * Reads one Java source text from standard input or from a file and wraps it as a single in-memory
 * JavaFileObject for the compiler API; its getCharContent returns that text unchanged.
 */
package com.hazelcast.client.playground;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;

public class SourceReader {

    private final static Pattern declaredClass = Pattern.compile("\\b(?:class|interface|enum)\\s+(\\w+)");

    // javac wants a public class in a file of its own name
    static Set<JavaFileObject> readFromIn() throws IOException {
        String source = new String(System.in.readAllBytes(), StandardCharsets.UTF_8);
        Matcher matcher = declaredClass.matcher(source);
        String name = matcher.find() ? matcher.group(1) : "Source";
        return asSource(URI.create("string:///" + name + ".java"), source);
    }

    static Set<JavaFileObject> readFromFile(String fileName) throws IOException {
        Path path = Paths.get(fileName);
        // A file keeps its own path URI, so no name is derived from its text.
        return asSource(path.toUri(), Files.readString(path));
    }

    private static Set<JavaFileObject> asSource(URI uri, String source) {
        return Collections.singleton(new SimpleJavaFileObject(uri, JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                return source;
            }
        });
    }
}
