/*
 * Callback for response-body read progress: bytes read so far, total length and a done flag.
 */
package com.callano.taojiubao.dokhttp;

public interface ProgressResponseListener {
	/**
	 * 进度
	 */
	void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
