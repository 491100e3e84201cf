/*
 * Converts between images and Base64. A file is read whole into memory and encoded without line
 * breaks. Text is decoded back to a Bitmap after any data URI prefix is removed.
 */
package com.iss.androidoa.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片与Base64互转。The Base64 text is raw (no "data:" prefix, no commas, no line breaks).
 */
public class ImageUtils {

    /**
     * 图片文件转Base64; "" when the path is empty or the file cannot be read.
     */
    public static String imageToBase64(String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        InputStream is = null;
        try {
            File file = new File(path);
            is = new FileInputStream(file);
            // The buffer is sized from the file length. The loop keeps reading because a single
            // read may return fewer bytes than were asked for.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int read;
            while (off < data.length && (read = is.read(data, off, data.length - off)) > 0) {
                off += read;
            }
            // Only the bytes actually read are encoded, so a file that shrank during the read
            // still yields valid Base64.
            return Base64.encodeToString(data, 0, off, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The finally block closes the stream on both the success path and the error path.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Base64转Bitmap; a "data:...;base64," prefix is skipped. null when the text is empty or not
     * an image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null || base64Data.length() == 0) {
            return null;
        }
        String data = base64Data;
        int comma = data.indexOf(',');
        // Only text that starts with data: is cut after its first comma, e.g.
        // data:image/png;base64,AAAA becomes AAAA. Plain text containing a comma is decoded as it
        // is.
        if (data.startsWith("data:") && comma >= 0) {
            data = data.substring(comma + 1);
        }
        try {
            // DEFAULT accepts text with or without line breaks. Malformed Base64 throws
            // IllegalArgumentException. Bytes that are not an image make decodeByteArray answer
            // null.
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
