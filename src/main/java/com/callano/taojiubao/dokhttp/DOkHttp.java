package com.callano.taojiubao.dokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Single OkHttp client of the app. Requests run on OkHttp's threads and every callback is
 * delivered on the main thread, so callers may touch views and dialogs directly.
 */
public class DOkHttp {

    private static DOkHttp mInstance;

    /**
     * Main-thread deliveries are posted with the request's tag as token, so cancelling a tag also
     * drops the replies that finished but were not delivered yet.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * cancel(tag) stops the calls tagged with tag and removes their pending deliveries: once a
     * screen has cancelled its requests none of its callbacks runs.
     */
    public OkHttpClient mOkHttpClient = new OkHttpClient() {
        @Override
        public OkHttpClient cancel(Object tag) {
            // A null token would make the handler drop every pending delivery, for every screen.
            if (tag != null) {
                mHandler.removeCallbacksAndMessages(tag);
            }
            return super.cancel(tag);
        }
    };

    private DOkHttp() {
    }

    public static synchronized DOkHttp getInstance() {
        if (mInstance == null) {
            mInstance = new DOkHttp();
        }
        return mInstance;
    }

    /**
     * Sends the request asynchronously. The body text is handed to onResponse whatever the HTTP
     * status; a network error or a body that cannot be read goes to onFailure.
     */
    public void getData4Server(Request request, final MyCallBack callBack) {
        final Call call = mOkHttpClient.newCall(request);
        // Read once; deliveries are posted with it as token so that cancel(tag) can remove them.
        final Object tag = request.tag();
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                post(call, tag, new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(request, e);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                final String body;
                try {
                    // Read on OkHttp's thread. A failed read is reported like a network error,
                    // through onFailure below, and so reaches the main thread.
                    body = response.body().string();
                } catch (final IOException e) {
                    onFailure(response.request(), e);
                    return;
                }
                post(call, tag, new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(body);
                    }
                });
            }
        });
    }

    /**
     * POSTs a (multipart) body to url, tagged with context so that the screen's cancel covers it.
     * Upload progress reaches listener on the main thread; the reply goes to callBack as in
     * getData4Server.
     */
    public void uploadPost2ServerProgress(Context context, String url, RequestBody requestBody,
                                          MyCallBack callBack, final UIchangeListener listener) {
        // The screen's context is the tag, so cancel(context) stops the upload and its pending
        // callbacks.
        final Object tag = context;
        ProgressRequestBody body = new ProgressRequestBody(requestBody, new ProgressRequestListener() {
            @Override
            public void onRequestProgress(final long bytesWritten, final long contentLength,
                                          final boolean done) {
                // Posted with the same token, so cancelling the context also drops progress
                // updates not yet shown. There is one post per chunk written.
                mHandler.postAtTime(new Runnable() {
                    @Override
                    public void run() {
                        listener.progressUpdate(bytesWritten, contentLength, done);
                    }
                }, tag, SystemClock.uptimeMillis());
            }
        });
        Request request = new Request.Builder().post(body).tag(tag).url(url).build();
        getData4Server(request, callBack);
    }

    /**
     * Runs r on the main thread unless the call has been cancelled by then.
     */
    private void post(final Call call, Object tag, final Runnable r) {
        // If the call is already cancelled, nothing is posted.
        if (call.isCanceled()) {
            return;
        }
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // Checked again on the main thread, since the call may be cancelled between
                // posting and running, including by Call.cancel, which leaves the handler alone.
                if (!call.isCanceled()) {
                    r.run();
                }
            }
        }, tag, SystemClock.uptimeMillis());
    }

    public interface MyCallBack {
        void onFailure(Request request, IOException e);

        void onResponse(String response);
    }

    public interface UIchangeListener {
        void progressUpdate(long progress, long total, boolean done);
    }
}
