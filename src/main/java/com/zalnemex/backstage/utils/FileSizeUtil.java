/*
 * Measures files on disk and formats byte counts for display. getFileSize checks that the path
 * exists, then sums sizes recursively through directories. FormetFileSize picks the largest unit
 * not above the size, in base-1024 steps.
 */
package com.zalnemex.backstage.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具类
 */
public class FileSizeUtil {

    /**
     * 获取文件或文件夹（所含全部文件）的大小，单位B
     *
     * @param filePath 文件路径
     * @throws Exception 文件不存在时
     */
    public static long getFileSize(String filePath) throws Exception {
        File file = new File(filePath);
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(filePath);
        }
        return getSize(file);
    }

    private static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] files = file.listFiles();
            // listFiles gives null when a directory can't be read; that directory then counts as 0
            // bytes instead of throwing.
            if (files != null) {
                for (File child : files) {
                    size += getSize(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /**
     * 转换文件大小，如 1536 → "1.50KB"，0 → "0B"
     */
    public static String FormetFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Worked example: 1048576 bytes is not below 1048576, so it falls to the MB branch and
        // gives "1.00MB".
        if (fileS <= 0) {
            return "0B";
        } else if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }
}
