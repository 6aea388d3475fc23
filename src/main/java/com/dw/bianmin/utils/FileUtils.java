package com.dw.bianmin.utils;

import java.io.File;
import java.util.Locale;

/**
 * 文件大小: the size of a file or of everything in a folder, as shown for the cache
 * ("0B", "512B", "12.50KB", "3.20MB", "1.05GB"). A missing file counts as 0.
 */
public class FileUtils {

    private FileUtils() {
    }

    public static String size(File file) {
        long bytes = length(file);
        if (bytes < 1024) {
            return bytes + "B";
        }
        double kb = bytes / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024.0);
    }

    private static long length(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += length(child);
            }
        }
        return total;
    }
}
