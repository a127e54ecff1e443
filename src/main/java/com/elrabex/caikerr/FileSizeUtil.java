/*
 * Reads file lengths and converts byte counts into fractional units of 1024.
 */
package com.elrabex.caikerr;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A file's size in bytes, and a byte count in the unit asked for: 1 bytes, 2 KB, 3 MB, 4 GB,
 * rounded to two decimals.
 */
public class FileSizeUtil {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    public static long getFileSize(File file) {
        // File.length gives 0 for a file that does not exist.
        return file.length();
    }

    public static double formatFileSize(long size, int sizeType) {
        double unit = Math.pow(1024, sizeType - 1);
        // For example, 1500 bytes as KB is 1500 / 1024 = 1.4648..., rounded half up to 1.46.
        return new BigDecimal(size / unit).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
