/*
 * Performs file operations relative to the external storage root. That root is captured once, with
 * a trailing separator, when an instance is built. Each path argument is appended directly to it,
 * so callers pass relative paths without a leading slash. saveStream uses createDir and createFile
 * to copy a stream to disk; writeText and readText append to and read whole .txt files.
 */
package com.jaltelio.toutiao.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageUtil {
	
	private static StorageUtil instance = null;
	private int bufferSize = 4096;
	private String sdPath;
	
	public StorageUtil(){
		sdPath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator;
	    System.out.println("SDPATH: "+sdPath);
	}
	
	public String getSdPath(){
		return sdPath;
	}

	public static StorageUtil getInstance(){
		if(instance == null){
			instance = new StorageUtil();
		}
		return instance;
	}
	
	/**
	 * The boolean from createNewFile is ignored, so an existing file is returned as it is. It
	 * throws IOException when the parent directory is missing.
	 */
	public File createFile(String path) throws IOException {
	   File file = new File(sdPath+path);
	   file.createNewFile();
	   return file;
	}
	
	public File createDir(String path){
	   File dir = new File(sdPath+path);
	   dir.mkdirs();
	   return dir;
	}
	
	public boolean exists(String path){
		File file = new File(sdPath+path);
		return file.exists();
	}
	
	public File saveStream(String dir, String fileName, InputStream inputStream) {
	   OutputStream outputStream = null;
	   File file = null;
	   try {
	       // Creating the directory first means createFile does not fail because the parent is
	       // missing.
	       createDir(dir);
	       file = createFile(dir+File.separator+fileName);
	       outputStream = new FileOutputStream(file);
	       byte buffer[] = new byte[bufferSize];
	       int size = 0;
	       // Copies in 4096-byte chunks until read returns -1. The input stream is left open for
	       // the caller to close.
	       while((size=inputStream.read(buffer)) != -1){
	             outputStream.write(buffer, 0, size);
	       }
	       outputStream.flush();

		} catch (Exception e) {
	         e.printStackTrace();
		} finally {
		       try {
		             if (outputStream != null) {
		                   outputStream.close();
		             }
	     	} catch (IOException e) {
		             e.printStackTrace();
		       }
	    }
		// Exceptions are only printed. The returned file may hold partial data, and it is null if
		// createFile threw.
		return file;
	}
	
	/**
	 * Deletes depth-first: children go before their directory, because a non-empty directory
	 * cannot be deleted. If listFiles returns null, only the directory itself is tried.
	 */
	public void deleteRecursively(File file){
		if(!file.exists()){
			return;
		}
		if(file.isFile()){
			file.delete();
		}else if(file.isDirectory()){
			File[] list = file.listFiles();
			if(list != null && list.length!=0){
				for (int i = 0; i < list.length; i++) {
					deleteRecursively(list[i]);
				}
				file.delete();
			}else{
				file.delete();
			}
		}
	}

	public void deletePath(String path){
        deleteRecursively(new File(sdPath + path));
    }
	
	public void writeText(Context c, String s, String path) throws Exception {
		
		path = sdPath+path;
			// For example, "notes" becomes the root followed by "notes.txt".
			if (!path.endsWith(".txt"))
				path += ".txt";

		File file = new File(path);

		// Opens in append mode, so repeated calls add to the end of the file. The bytes use the
		// platform default charset.
		FileOutputStream output = new FileOutputStream(file, true);

		output.write(s.getBytes());

		output.close();
	}
	
	public String readText(Context c, String path) throws Exception {
		path = sdPath+path;
		
		if (!path.endsWith(".txt"))
			path += ".txt";

		File file = new File(path);

		// Reads the whole file into memory through a 1 KB buffer and decodes it with the default
		// charset.
		FileInputStream fis = new FileInputStream(file);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		byte[] buffer = new byte[1024];
		int length = 0;

		while ((length = fis.read(buffer)) != -1) {
			baos.write(buffer, 0, length);
		}

		fis.close();
		baos.close();

		return new String(baos.toString());

	}
}
