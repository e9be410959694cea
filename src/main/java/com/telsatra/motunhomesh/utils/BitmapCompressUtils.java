package com.telsatra.motunhomesh.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.telsatra.motunhomesh.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compressed JPEG copies of pictures for upload. Every method returns the path of a file that
 * exists: the copy, or the original when it can't be decoded.
 */
public class BitmapCompressUtils {
    /** Longest side of a compressed copy, in pixels. */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static String getCompressAddress(String srcPath) {
        return getCompressAddress(srcPath, "compress_" + new File(srcPath).getName());
    }

    /** A compressed copy under fileName in the app's cache folder. */
    public static String getCompressAddress(String srcPath, String fileName) {
        String path = compress(srcPath, new File(BaseApplication.getInstance().getCacheDir(), fileName), QUALITY);
        return path != null ? path : srcPath;
    }

    /** A compressed copy at destPath, or under its name in the cache folder when destPath can't be written. */
    public static String compressImage(String srcPath, String destPath, int quality) {
        String path = compress(srcPath, new File(destPath), quality);
        if (path == null) {
            path = compress(srcPath, new File(BaseApplication.getInstance().getCacheDir(), new File(destPath).getName()), quality);
        }
        return path != null ? path : srcPath;
    }

    private static String compress(String srcPath, File dest, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(dest)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? dest.getAbsolutePath() : null;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
