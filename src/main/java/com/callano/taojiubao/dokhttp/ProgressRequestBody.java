/*
 * Wraps an OkHttp request body: content type and length come from the wrapped body, and writeTo
 * sends its bytes through a counting sink that calls the listener after each chunk with the
 * running total, the total length and a done flag.
 */
package com.callano.taojiubao.dokhttp;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps a request body and reports the bytes written so far to a ProgressRequestListener, on the
 * thread that writes the request.
 */
class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressRequestListener listener;

    ProgressRequestBody(RequestBody requestBody, ProgressRequestListener listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; if the wrapped body reports -1 (length unknown), bytesWritten
        // never equals it and done stays false.
        final long contentLength = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            private long bytesWritten;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count goes up only after the write returns, so bytes from a failed write are
                // never reported.
                super.write(source, byteCount);
                bytesWritten += byteCount;
                listener.onRequestProgress(bytesWritten, contentLength,
                        bytesWritten == contentLength);
            }
        });
        requestBody.writeTo(counting);
        // Bytes still held in the counting buffer reach the real sink, and get counted, only on
        // this flush; without it the last chunk would be lost.
        counting.flush();
    }
}
