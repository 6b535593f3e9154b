package com.drasavia.lib.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.drasavia.lib.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 功能描述:文件工具类 <br/>
 */
public class FileUtils {
	private static final String TAG = FileUtils.class.getSimpleName();
	/**
	 * Suffix added to the external storage root to name the flash memory directory.
	 */
	private static final String FD_FLASH = "-ext";

	/**
	 * create: String <br/>
	 * 功能描述: 获取文件夹 <br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @param derectory
	 * @return
	 * @modify description: <br/>
	 */
	public static String getDerectory(Context context, String derectory) {
		// A null or empty name returns "" and creates nothing.
		if (TextUtils.isEmpty(derectory)) {
			return "";
		}
		String result = "";
		File file = null;
		// Order: mounted external storage with a usable "-ext" sibling, then the external root,
		// then the app cache dir. The result ends with "/", e.g. root + "-ext/logs/".
		if (avaiableMedia()) {
			if (FlashMemory()) {
				result = Environment.getExternalStorageDirectory().getPath() + FD_FLASH + "/" + derectory;
			} else {
				result = Environment.getExternalStorageDirectory().getPath() + "/" + derectory;
			}
		} else {
			result = context.getCacheDir().getPath() + "/" + derectory;
		}
		file = new File(result);
		if (!file.exists()) {
			file.mkdirs();
		}
		return file == null ? "" : file.getAbsolutePath() + "/";
	}

	/**
	 * create: String <br/>
	 * 功能描述:创建文件 <br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @param file
	 * @return
	 * @modify description: <br/>
	 */
	public static String createFile(File file) {
		// Returns the path when the file exists or was created, otherwise ""; exceptions are
		// logged, not thrown.
		String result = "";
		try {
			if (file.exists()) {
				result = file.getPath();
			} else {
				File parent = file.getParentFile();
				if (!parent.exists()) {
					parent.mkdirs();
				}
				file.createNewFile();
			}
			if (file.exists()) {
				result = file.getPath();
			}
		} catch(Exception e) {
			Logger.e(TAG, e.getLocalizedMessage());
		}
		return result;
	}

	/**
	 * create: boolean <br/>
	 * 功能描述:保存文件 <br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @param localPath
	 * @param buffer
	 * @return
	 * @modify description: <br/>
	 */
	public static boolean saveFile(String localPath, byte[] buffer) {
		File file = new File(localPath);
		String filePath = createFile(file);
		// The buffer is written only when createFile produced a path.
		if (!TextUtils.isEmpty(filePath)) {
			FileOutputStream outputStream = null;
			try {
				outputStream = new FileOutputStream(file);
				outputStream.write(buffer);
				outputStream.flush();
				outputStream.close();
			} catch (Exception e) {
				Logger.e(TAG, e.getLocalizedMessage());
				return false;
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (Exception e) {
						Logger.e(TAG, e.getLocalizedMessage());
					}
				}
			}
		}
		return true;
	}

	/**
	 * create: long <br/>
	 * 功能描述: 获取总空间大小<br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @param path
	 * @return
	 * @modify description: <br/>
	 */
	public static long getAvaiableSize(String path) {
		// -1 means StatFs could not read the path.
		long fileSize = -1;
		try {
			StatFs statFs = new StatFs(path);
			long size = statFs.getBlockSize();
			long count = statFs.getBlockCount();
			// Total capacity, not free space, e.g. 4096-byte blocks × 1000 blocks = 4,096,000
			// bytes.
			fileSize = size * count;
		} catch(Exception e) {
			Logger.e(TAG, e.getLocalizedMessage());
		}
		return fileSize;
	}

	/**
	 * create: long <br/>
	 * 功能描述: 获取文件大小<br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @param path
	 * @return
	 * @modify description: <br/>
	 */
	public static long getDirSize(String path) {
		// Length of the path entry itself, not a sum over its contents; 0 when the path does not
		// exist.
		File dir = new File(path);
		return dir.length();
	}

	/**
	 * create: void <br/>
	 * 功能描述: 复制文件
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @param filename
	 * @param targetInputStream
	 *            需要被拷贝处理的inputstream
	 * @param targetFile
	 *            拷贝后的文件地址
	 * @param rewrite
	 *            是否覆盖
	 * @modify description: <br/>
	 */
	public static void copyfile(String filename, InputStream targetInputStream, File targetFile, Boolean rewrite) {
		if (!targetFile.getParentFile().exists()) {
			// 如果targetFile的上级不存在就建立它
			targetFile.getParentFile().mkdirs();
		}

		if (targetFile.exists() && rewrite) {
			// 如果文件存在删除它
			targetFile.delete();
		}
		FileOutputStream fosto = null;
		try {
			if (targetFile.exists() && !rewrite) {
				return;
			}
			fosto = new FileOutputStream(targetFile);
			byte bt[] = new byte[1024];
			int c;
			// Copies in 1 KB chunks until read returns no more bytes.
			while ((c = targetInputStream.read(bt)) > 0) {
				fosto.write(bt, 0, c);
			}
			targetInputStream.close();
			fosto.close();
			Logger.i(TAG, "file copy successful");
		} catch (Exception ex) {
			Logger.e(TAG, ex.getMessage());
		} finally {
			try {
				targetInputStream.close();
			} catch (Exception e) {
				Logger.e(TAG, e.getMessage());
			}
			if (fosto != null) {
				try {
					fosto.close();
				} catch (Exception e) {
					Logger.e(TAG, e.getMessage());
				}
			}
		}
	}
	
	/**
	 * create: boolean <br/>
	 * 功能描述: 判断有没有使用sdcard<br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @return
	 * @modify description: <br/>
	 */
	public static boolean avaiableMedia() {
		// Only MEDIA_MOUNTED counts; a read-only mount is treated as unavailable.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * create: boolean <br/>
	 * 功能描述:inner sdcard is flash memory <br/>
	 * 代码示例：<br/>
	 * <br/>
	 * 
	 * @return
	 * @modify description: <br/>
	 */
	private static boolean FlashMemory() {
		// True only when the "-ext" directory exists and its size is nonzero; a failed StatFs
		// gives -1, which also counts as nonzero.
		String result = Environment.getExternalStorageDirectory().getPath() + FD_FLASH;
		File file = new File(result);
		if (file.exists() && getAvaiableSize(result) != 0) {
			return true;
		}
		return false;
	}
	
	/** 
	 * 读取文件内容为byte数组
	 */  
	public static byte[] getByte(File file) throws Exception { 
		// Stays null for a null file; a short read also returns null.
		byte[] bytes = null; 
	    if(file!=null){  
	        InputStream is = new FileInputStream(file);  
	        try {
	        long length = file.length();  
	        if(length>Integer.MAX_VALUE){ // 当文件的长度超过了int的最大值  
	        	System.out.println("this file is max ");  
	            return null;
	        }  
	        bytes = new byte[(int) length];
	        int offset = 0;
	        int numRead = 0;
	        // read may return fewer bytes than asked, so the loop runs until the buffer is full or
	        // the stream ends.
	        while(offset < bytes.length&& (numRead=is.read(bytes, offset, bytes.length-offset)) >= 0){
	            offset+=numRead;  
	        }  
	        // 如果得到的字节长度和file实际的长度不一致就可能出错了  
	        if (offset < bytes.length){  
	        	System.out.println("file length is error");
	            return null;
	        }  
	        is.close();  
	        } finally {
	        	is.close();
	        }
	    }  
		return bytes;  
	}  
}
