/*
 * Starts the manifest's launcher activity under Robolectric and waits until the app's HTTP calls
 * and the server have gone quiet. It then prints every visible non-empty text and saves a PNG of
 * the window. Native graphics mode is what lets decor.draw render real pixels into the bitmap.
 */
package com.callano.taojiubao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callano.taojiubao.dokhttp.DOkHttp;
import com.squareup.okhttp.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start ({@code mvn -Pstart test}): the launcher activity of AndroidManifest.xml against the
 * shop server stand-in; prints the texts on the screen and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no MAIN/LAUNCHER activity, which the assert reports.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in AndroidManifest.xml", launch);
        // The class is loaded by name, so the test follows whatever the manifest declares.
        // asSubclass throws if that class is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        settle();

        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " shows:");
        printTexts(decor);
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File file = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
    }

    /** Runs the main looper until no call is under way and the server has been quiet for 1 s (at most 20 s). */
    private void settle() {
        // This is the dispatcher of the app's shared OkHttp client; its running and queued counts
        // show pending calls.
        Dispatcher calls = DOkHttp.getInstance().mOkHttpClient.getDispatcher();
        int quiet = 0;
        // quiet counts back-to-back 100 ms rounds with no pending call and no new server answer.
        // Ten rounds make 1 s and 200 rounds cap the wait at 20 s. An answer in round 5 sets quiet
        // back to 0.
        for (int i = 0; i < 200 && quiet < 10; i++) {
            // The count is read before idling, so replies handled during this round reset quiet.
            int answered = shop.answered();
            shadowOf(Looper.getMainLooper()).idle();
            sleep(100);
            boolean busy = calls.getRunningCallCount() + calls.getQueuedCallCount() > 0;
            quiet = busy || shop.answered() != answered ? 0 : quiet + 1;
        }
        // A last idle runs the callbacks posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printTexts(View view) {
        // isShown skips texts whose view or an ancestor is not visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
