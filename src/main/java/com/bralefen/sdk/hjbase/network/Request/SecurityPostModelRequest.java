/*
 * Does the same encrypted request round trip as the JSON variant, but for model requests.
 * getRequestBody encrypts the Gson form of mSecurityPostParams. getData returns the decrypted
 * payload string for ModelRequest to map, and it reports parsing failures through onFailure
 * instead of throwing.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.json.JsonCipher;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * model post请求的解析类
 */
public class SecurityPostModelRequest<T> extends ModelRequest {
	public SecurityPostModelRequest(String url, ModelRequestListener listener) {
		this(1, url, listener);
	}

	public SecurityPostModelRequest(int method, String url,
									ModelRequestListener listener) {
		super(method, url, listener);
	}

	@Override
	protected String getData(Response response) {
		String dataStr = null;
		try {
			String bodyStr = response.body().string();

			LogUtils.d("SecurityPostModelRequest", "getData:bodyStr:" + bodyStr);
			JSONObject jsonObj = null;
			// Unwraps the envelope: errno 0 replaces bodyStr with its data field. A JSONException
			// here, from a missing errno or a non-object body, is swallowed so that the raw body
			// still reaches decrypt.
			try {
				jsonObj = new JSONObject(bodyStr);
				int errno = jsonObj.getInt("errno");
				if (errno == 0) {
					bodyStr = jsonObj.getString("data");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			dataStr = JsonCipher.decrypt(bodyStr);

			LogUtils.d("SecurityPostModelRequest", "getData:data:" + dataStr);

		} catch (Exception e) {
			e.printStackTrace();
			HttpError error = new HttpError(e);
			onFailure(error, 2, "解析失败");
			dataStr = "";
		}
		return dataStr;
	}

	@Override
	public RequestBody getRequestBody() {
		String json;
		if (mSecurityPostParams != null && mSecurityPostParams.size() > 0) {
			json = GsonUtils.toJson(mSecurityPostParams);

		} else {
			json = "";
		}
		LogUtils.d("SecurityPostModelRequest","getRequestBody:json:"+json);
		String content = JsonCipher.encrypt(json);

		return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
	}
}
