/*
 * Stand-in for the com.wangjl.lib utilities (not served): a file read whole as text.
 */
package com.wangjl.lib.utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FileUtils {
    /** The file's content, or "" when it can't be read. */
    public static String readAsString(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)));
        } catch (IOException e) {
            return "";
        }
    }
}
