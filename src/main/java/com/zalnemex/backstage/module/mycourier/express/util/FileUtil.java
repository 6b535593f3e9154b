package com.zalnemex.backstage.module.mycourier.express.util;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 删除单个文件。
     * Returns true only when a file existed at the path and was deleted; an empty path, a missing
     * file or a directory returns false.
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
