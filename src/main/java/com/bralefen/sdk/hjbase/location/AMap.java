/*
 * Stores the coordinates in the shared Location holder, then posts them as lng and lat to the
 * location endpoint, with the reply handled by a LocationResponseListener built around this
 * instance.
 */
package com.bralefen.sdk.hjbase.location;

import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;

public class AMap {
	ILocationChange listener;

	public AMap(ILocationChange listener) {
		this.listener = listener;
	}

	public void start(double lat, double lng) {
		Location.setLongtitude(lng);
		Location.setLatitude(lat);

		ModelRequest req = new ModelRequest(HttpConstant.Other.location, new LocationResponseListener(this));
		req.addPostParameter("lng", Double.valueOf(lng).toString());
		req.addPostParameter("lat", Double.valueOf(lat).toString());

		HttpClient.addRequest(req);
	}
}
