package com.obnofen.api.requester.response;

/** An HTTP status with the parsed body (null unless the status is 200). */
public class DataResponse<T> {
	/**
	 * -1 stands for a request that never got a status (see JsonHttpTask).
	 */
	private final int respCode;
	private final T resultData;

	public DataResponse(int respCode, T resultData) {
		this.respCode = respCode;
		this.resultData = resultData;
	}

	public int getRespCode() {
		return respCode;
	}

	public T getResultData() {
		return resultData;
	}
}
