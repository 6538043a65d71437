/*
 * Opens the inherited H5 payment screen on a fixed recharge page, passing the page address as the
 * "url" extra and a localized title as "default_title".
 */
package com.bralefen.sdk.hjpay;

import android.content.Context;
import android.content.Intent;

import com.bralefen.sdk.base.R;

public class BralefenH5PaymentActivity extends H5PaymentActivity {

	public static void launch(Context context) {
		Intent intent = new Intent(context, BralefenH5PaymentActivity.class);

		String url = "http://open.paysite.example/app/jumpZF?backurl=http://open.paysite.example/economics/recharge";

		intent.putExtra("url", url);
		intent.putExtra(
                "default_title",
                context.getString(R.string.hj_ui_payment_title));
		// The intent has no FLAG_ACTIVITY_NEW_TASK, so the caller should pass an Activity context.
		context.startActivity(intent);
	}

}
