/*
 * Sends the secure post parameters as an encrypted JSON string and decrypts the reply, reusing the
 * callback flow of StringRequest. getRequestBody serializes mSecurityPostParams with Gson,
 * encrypts the result through JsonCipher and sends it as UTF-8 plain text. parseString replaces
 * the parent's version so that the decrypted text is what reaches the listener.
 */
package com.bralefen.sdk.hjbase.network.Request;

import com.bralefen.sdk.base.utils.LogUtils;
import com.bralefen.sdk.hjbase.network.HttpListener;
import com.bralefen.sdk.hjbase.network.json.JsonCipher;
import com.bralefen.sdk.hjbase.utils.GsonUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityPostStringRequest extends StringRequest {
    public SecurityPostStringRequest(String url, final HttpListener listener) {
        // Always uses method code 1.
        super(1, url, listener);
    }

    @Override
    public RequestBody getRequestBody() {
        String content = "";
        // With no parameters, the empty string is encrypted and sent.
        if (null != mSecurityPostParams && mSecurityPostParams.size() > 0) {
            content = GsonUtils.toJson(mSecurityPostParams);
        }

        LogUtils.d("SecurityPostStringRequest","getRequestBody:json:",content);
        //加密过程
        String sec = JsonCipher.encrypt(content);

        return RequestBody.create(MediaType.parse("text/plain;charset=utf-8"), sec);
    }

    @Override
    protected String parseString(Response response) {
        String json = null;
        if (null == response) {
            return json;
        }

        try {
            String content = response.body().string();
            try {
                JSONObject obj = new JSONObject(content);
                int errno = obj.getInt("errno");
                // When errno is 0, only the data field is decrypted. Otherwise, or when the body
                // is not JSON with an integer errno, the whole body is decrypted.
                if (0 == errno) {
                    content = obj.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //解密content
            json = JsonCipher.decrypt(content);

        } catch (IOException e) {
            // A failed read returns null, which StringRequest reports as error type 2.
            e.printStackTrace();
        }
        return json;
    }
}
