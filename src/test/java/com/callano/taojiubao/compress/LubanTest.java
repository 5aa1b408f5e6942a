/*
 * Compresses three generated PNGs through Luban with gear 3 and checks the files handed back to
 * the listener. The output must keep the input order and have the expected widths. The pictures
 * are written to the app's cache directory. Widths are read from the file headers without decoding
 * the pixels.
 */
package com.callano.taojiubao.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.callano.taojiubao.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LubanTest extends AppTest {

    private static File picture(Context context, String name, int width, int height) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB bitmap saved as PNG at quality 100; only its size matters.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int width(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth without allocating the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth;
    }

    @Test
    public void shrinksTheLongerSideAndKeepsTheOrderGiven() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<File> in = Arrays.asList(picture(context, "big.png", 3000, 2000),
                picture(context, "small.png", 300, 200), picture(context, "wide.png", 1600, 100));
        List<File> out = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        Luban.get(context).load(in).putGear(3).launch(new OnMultiCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<File> fileList) {
                out.addAll(fileList);
            }

            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }
        });
        // launch reports through the callback, so wait for either outcome before asserting.
        waitFor(() -> !out.isEmpty() || !errors.isEmpty());
        assertTrue(errors.isEmpty());
        assertEquals(3, out.size());
        // 3000 wide must come out no wider than 1280 yet wider than 300, so the exact scaled width
        // is left open.
        assertTrue(width(out.get(0)) <= 1280 && width(out.get(0)) > 300);
        // A picture that is already small keeps its width of 300.
        assertEquals(300, width(out.get(1)));
        // 1600x100 comes out exactly 1280 wide.
        assertEquals(1280, width(out.get(2)));
    }
}
