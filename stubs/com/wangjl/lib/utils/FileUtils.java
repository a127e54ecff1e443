/*
 * Stand-in for the com.wangjl.lib utilities (not served): a file's extension, and deleting a file.
 */
package com.wangjl.lib.utils;

import java.io.File;

public class FileUtils {
    /** The part of the name after its last dot, "" when the name has none. */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
