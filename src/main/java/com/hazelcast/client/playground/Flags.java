/*
 * Parses the playground's command-line options into a Flags value that Main reads through its
 * accessors. parse walks the arguments left to right and takes the argument after -f, -c or -o as
 * that option's value; repeating an option overwrites the earlier value. An unknown argument, -h,
 * or an option with no value ends the process through printHelp, so parse returns only when every
 * argument was accepted.
 */
package com.hazelcast.client.playground;

public class Flags {

    private String fileName;
    private String outDir;
    private String classPath;


    static Flags parse(String[] args) {
        Flags flags = new Flags();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-f":
                    // An option given as the last argument has no value, and printHelp exits
                    // before the index can move past the end of the array.
                    if (args.length == i + 1) {
                        System.err.println("ERROR: Missing filename.");
                        printHelp(-1);
                    }

                    i++;
                    flags.fileName = args[i];
                    break;
                case "-c":
                    if (args.length == i + 1) {
                        System.err.println("ERROR: Missing classpath.");
                        printHelp(-1);
                    }

                    i++;
                    flags.classPath = args[i];
                    break;
                case "-o":
                    if (args.length == i + 1) {
                        System.err.println("ERROR: Missing output dir.");
                        printHelp(-1);
                    }

                    i++;
                    flags.outDir = args[i];
                    break;
                case "-h":
                    // printHelp calls System.exit, so execution never falls through into the
                    // default branch.
                    printHelp(0);
                default:
                    System.err.println("Invalid parameter '" + args[i] + "'");
                    printHelp(-1);
            }

        }
        return flags;
    }

    private static void printHelp(int status) {
        StringBuilder s = new StringBuilder("Usage:\n");
        s.append("\t-f <filename>\t: Source file name. Source will be read from system input if not present.\n");
        s.append("\t-c <classpath>\t: Java classpath. At least Hazelcast client jar should be in the classpath.\n");
        s.append("\t-o <out-dir>\t: Output directory. Class will be written to TMP dir if not present.\n");
        s.append("\t-h\t\t: Prints help message.\n");
        System.err.println(s.toString());
        System.exit(status);
    }

    public String fileName() {
        return fileName;
    }

    public String classPath() {
        // When -c is absent this returns an empty string, which Main turns into a single empty
        // File class-path entry.
        return classPath != null ? classPath : "";
    }

    public String outDir() {
        return outDir;
    }
}
