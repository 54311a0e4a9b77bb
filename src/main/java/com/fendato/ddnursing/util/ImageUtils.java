package com.fendato.ddnursing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.baseapp.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与显示：签名图和所选照片在上传前写成压缩后的 JPEG 副本（放在应用缓存目录）。
 */
public class ImageUtils {

    /**
     * 上传前缩放的最长边
     */
    private static final int MAX_SIDE = 1280;

    /**
     * 把签名图写成 JPEG 文件，返回要上传的文件。
     */
    public static File compressImage(Bitmap bitmap, Context context) {
        // Returns null only if the temp file cannot be created. If writing fails, the file is
        // still returned.
        File file = null;
        try {
            // createTempFile adds a unique part to the name, so every call makes a new file in the
            // cache directory.
            file = File.createTempFile("sign", ".jpg", context.getCacheDir());
            save(bitmap, file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 按最长边缩小后另存一份 JPEG，返回副本的路径；读不出图片时返回原路径。
     */
    public static String compressUpImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Doubles the sample size until the longest side fits MAX_SIDE. For example, 4000px gives
        // 2 (2000px), then 4 (1000px). An unreadable file leaves the side at -1, so the loop is
        // skipped.
        while (side / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded as an image falls back to the original path.
        if (bitmap == null) {
            return path;
        }
        try {
            // Uses the application context, so BaseApplication.onCreate must already have run.
            File file = File.createTempFile("img", ".jpg", BaseApplication.getAppContext().getCacheDir());
            save(bitmap, file);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    public static void loadImg(Context context, Bitmap bitmap, ImageView imageView) {
        Glide.with(context).load(bitmap).into(imageView);
    }

    private static void save(Bitmap bitmap, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            // JPEG at quality 80 of 100. The stream is closed even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }
}
