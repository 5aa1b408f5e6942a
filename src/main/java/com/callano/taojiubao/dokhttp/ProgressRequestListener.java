package com.callano.taojiubao.dokhttp;

/**
 * 进度返回接口
 * 
 */
public interface ProgressRequestListener {
	/**
	 * 进度
	 */
	void onRequestProgress(long bytesWritten, long contentLength, boolean done);
}
