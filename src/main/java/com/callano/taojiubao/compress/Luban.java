/*
 * get builds an instance that writes into a luban folder in the app cache; load and putGear set
 * input and gear and return the same object for chaining. Each launch starts one background thread
 * that compresses the files one after another into a list, then posts either that list or the
 * first error to the main thread. There the listener of the chosen launch overload receives it.
 * onStart runs right away on the thread that called launch, before any work begins.
 */
package com.callano.taojiubao.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Compresses pictures into JPEG copies in the app's cache, off the main thread: the longer side
 * is scaled down to at most 720 px at the first gear and 1280 px at the others, quality 60. The
 * listeners are called on the main thread, the copies in the order of the files loaded.
 */
public class Luban {

    /**
     * Bound to the main looper, so results reach listeners on the UI thread whatever thread called
     * launch.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final File cacheDir;
    /**
     * Empty until load is called; a launch before that hands the multi-file listener an empty
     * list.
     */
    private List<File> files = Collections.emptyList();
    /**
     * Only 1 selects the 720 px limit in compress; the default 3 and every other value use 1280
     * px.
     */
    private int gear = 3;

    private Luban(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban"));
    }

    public Luban load(File file) {
        // Replaces any earlier input instead of adding to it.
        files = Collections.singletonList(file);
        return this;
    }

    public Luban load(List<File> fileList) {
        // Copied so that later changes to the caller's list do not alter the input.
        files = new ArrayList<>(fileList);
        return this;
    }

    /**
     * 压缩档次：1 压得最小，3 为默认
     */
    public Luban putGear(int gear) {
        this.gear = gear;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        compress(new Result() {
            @Override
            public void done(List<File> compressed, Throwable error) {
                if (error != null) {
                    listener.onError(error);
                } else {
                    // Only the first output reaches onSuccess; after load(File) it is the only
                    // one.
                    listener.onSuccess(compressed.get(0));
                }
            }
        });
    }

    public void launch(final OnMultiCompressListener listener) {
        listener.onStart();
        compress(new Result() {
            @Override
            public void done(List<File> compressed, Throwable error) {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onSuccess(compressed);
                }
            }
        });
    }

    private interface Result {
        void done(List<File> compressed, Throwable error);
    }

    private void compress(final Result result) {
        // files is read once here, so a load made after launch does not affect this run.
        final List<File> input = files;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<File> compressed = new ArrayList<>();
                Throwable error = null;
                try {
                    for (int i = 0; i < input.size(); i++) {
                        compressed.add(compress(input.get(i), i));
                    }
                } catch (Throwable e) {
                    error = e;
                }
                final List<File> out = compressed;
                final Throwable failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        result.done(out, failure);
                    }
                });
            }
        }, "luban").start();
    }

    private File compress(File file, int index) throws IOException {
        int maxSide = gear == 1 ? 720 : 1280;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; for a file
        // that is not an image they come back as -1, the loop below does not run, and the real
        // decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample size while the halved side still reaches the limit. Example: a 4000
        // px side at 1280 px: 4000/2 = 2000 ≥ 1280 gives 2, 4000/4 = 1000 < 1280 stops, so the
        // decode is about 2000 px.
        while (side / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        // decodeFile returns null for a file it cannot decode; that becomes an IOException, which
        // ends the whole batch.
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > maxSide) {
            // Scales both sides by the same factor, maxSide/longer, in integer maths: 2000 × 1500
            // at 1280 px becomes 1280 × 960.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxSide / longer,
                    bitmap.getHeight() * maxSide / longer, true);
            // The larger bitmap is freed at once so both bitmaps are not kept in memory during
            // encoding.
            bitmap.recycle();
            bitmap = scaled;
        }
        cacheDir.mkdirs();
        // The name joins the current time with the file's index, so files from one run get
        // different names.
        File out = new File(cacheDir, System.currentTimeMillis() + "_" + index + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
