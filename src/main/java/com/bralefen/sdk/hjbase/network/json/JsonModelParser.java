/*
 * Deserialises JSON into a model with one shared Gson. If Gson throws, it falls back to
 * clazz.newInstance(), which needs an accessible no-argument constructor; without one, the
 * declared exceptions escape.
 */
package com.bralefen.sdk.hjbase.network.json;

import com.google.gson.Gson;

public class JsonModelParser<T> {
	public static Gson gson = new Gson();

	public static <T> T fromJson(Class<T> clazz, String json)
			throws IllegalAccessException, InstantiationException {
		T model;

		try {
			model = gson.fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
			model = clazz.newInstance();
		}
		return model;
	}
}
