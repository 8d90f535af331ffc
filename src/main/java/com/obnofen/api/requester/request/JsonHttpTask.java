package com.obnofen.api.requester.request;

import com.obnofen.api.requester.response.DataResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * One JSON POST, sent by request() on the calling thread (never the main one); abort() breaks it
 * off from another thread. A request that fails on the way answers with code -1.
 */
public class JsonHttpTask {
	private final String mUrl;
	private final String mBody;
	private volatile HttpURLConnection mConnection;

	public JsonHttpTask(String url, String body) {
		mUrl = url;
		mBody = body;
	}

	public DataResponse<JSONObject> request() {
		try {
			// The connection is kept in a volatile field so that abort() on another thread sees
			// it.
			mConnection = (HttpURLConnection) new URL(mUrl).openConnection();
			mConnection.setDoOutput(true);
			mConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
			OutputStream out = mConnection.getOutputStream();
			out.write(mBody.getBytes("UTF-8"));
			out.close();
			int code = mConnection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				return new DataResponse<>(code, null);
			}
			Scanner scanner = new Scanner(mConnection.getInputStream(), "UTF-8").useDelimiter("\\A");
			// The \A delimiter makes next() return the whole stream. An empty body gives "", which
			// fails as JSON and answers -1.
			return new DataResponse<>(code, new JSONObject(scanner.hasNext() ? scanner.next() : ""));
		} catch (IOException | JSONException e) {
			return new DataResponse<>(-1, null);
		} finally {
			// The connection is closed after every outcome, including a status other than 200.
			abort();
		}
	}

	public void abort() {
		HttpURLConnection connection = mConnection;
		if (connection != null) {
			connection.disconnect();
		}
	}
}
