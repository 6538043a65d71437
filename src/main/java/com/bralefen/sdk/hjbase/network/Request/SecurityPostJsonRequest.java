/*
 * Builds an encrypted POST body from mSecurityPostParams and turns the encrypted reply back into a
 * JSONObject for the JsonRequest base class. getRequestBody serialises the params with Gson,
 * passes the text through JsonCipher.encrypt and sends the result as UTF-8 plain text.
 * parseJsonObj reverses this on the response.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.json.JsonCipher;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密post 请求的json解析类
 *
 */
public class SecurityPostJsonRequest extends JsonRequest {
	private static final String TAG = SecurityPostJsonRequest.class.getSimpleName();

	public SecurityPostJsonRequest(String url, JsonRequestListener listener) {
		super(1, url, listener);
	}

	@Override
	public RequestBody getRequestBody() {
		String json;
		// An absent or empty param map is still sent, as the encryption of the empty string.
		if (mSecurityPostParams != null && mSecurityPostParams.size() > 0) {
			json = GsonUtils.toJson(mSecurityPostParams);

		} else {
			json = "";
		}
		LogUtils.d(TAG, "getRequestBody:onFailure:json:" + json);

		String content = JsonCipher.encrypt(json);
		LogUtils.d(TAG, "getRequestBody:onFailure:jcontent:" + content);

		return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), content);
	}

	@Override
	protected JSONObject parseJsonObj(Response response) {
		JSONObject jsonObj = null;
		if (response != null) {
			try {
				String bodyStr = response.body().string();

				// If the body parses as an object whose errno is 0, only its data string is
				// decrypted. If errno is non-zero or missing, or the body is not JSON, the whole
				// raw body is decrypted instead.
				try {
					jsonObj = new JSONObject(bodyStr);
					int errno = jsonObj.getInt("errno");
					if (errno == 0) {
						bodyStr = jsonObj.getString("data");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				String data = JsonCipher.decrypt(bodyStr);

				// A failure to read the body or to parse the decrypted text as JSON makes the
				// method return null.
				jsonObj = new JSONObject(data);
			} catch (JSONException e) {
				jsonObj = null;
				e.printStackTrace();
			} catch (IOException e) {
				jsonObj = null;
				e.printStackTrace();
			}
		}
		return jsonObj;
	}
}
