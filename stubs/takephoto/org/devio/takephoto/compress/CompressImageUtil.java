// Stand-in for TakePhoto's CompressImageUtil: compresses an image file off the main thread (scaled to the pixel limit, JPEG quality lowered to the size target) and reports the new path on the main thread.
package org.devio.takephoto.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CompressImageUtil {
    /** JPEG quality when there is no size target, and where the lowering starts. */
    private static final int QUALITY = 90;

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }

    private final Context context;
    private final CompressConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());

    public CompressImageUtil(Context context, CompressConfig config) {
        this.context = context;
        this.config = config;
    }

    public void compress(final String imagePath, final CompressListener listener) {
        new Thread(() -> {
            try {
                final String out = compress(imagePath);
                main.post(() -> listener.onCompressSuccess(out));
            } catch (final IOException e) {
                main.post(() -> listener.onCompressFailed(imagePath, e.getMessage()));
            }
        }, "CompressImageUtil").start();
    }

    private String compress(String imagePath) throws IOException {
        if (imagePath == null || !new File(imagePath).exists()) {
            throw new IOException("No such file: " + imagePath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (config.isEnablePixelCompress()) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, bounds);
            int sample = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > config.getMaxPixel()) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + imagePath);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = QUALITY;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (config.isEnableMaxSize() && bytes.size() > config.getMaxSize() && quality > 5) {
            quality -= 5;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File dir = new File(context.getCacheDir(), "takephoto_cache");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(imagePath).getName() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out.getAbsolutePath();
    }
}
