/*
 * Keeps fixed version numbers for the SDK and the host build, stores the SDK version name under a
 * preference key when init runs, and caches the app package name on first request. getPackageName
 * reads the context held by AppConfig, and getChannel returns a constant from AppConstants.
 */
package com.bralefen.sdk.hjbase.env;

import android.text.TextUtils;

import com.bralefen.sdk.base.utils.AppConfig;
import com.bralefen.sdk.hjbase.utils.PreferenceManager;

public class AppEnv {

	public final static boolean DEBUG = false;

	private final static String SDK_VERSION_NAME = "2.0.5";
	/**
	 * The code packs the dotted name two digits per part: 2.0.5 gives 2*10000 + 0*100 + 5 = 20005.
	 */
	private final static int SDK_VERSION_CODE = 20005;

	private final static int BRALEFEN_VERSION_CODE = 4131001;
	private final static String BRALEFEN_VERSION_NAME = "4.1.3.1001";

	public static int getVersionCode() {
		return BRALEFEN_VERSION_CODE;
	}

	public static String getVersionName() {
		return BRALEFEN_VERSION_NAME;
	}

	public static int getSDKVersionCode() {
		return SDK_VERSION_CODE;
	}

	public static String getSDKVersionName() {
		return SDK_VERSION_NAME;
	}



	private static String SOFT_VERSION="soft_version";


	public final static String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAtU5XjrdgpDbovJnMVvudr0JEwR0L37o9tiBtSSBrTL+GTRbnSV+KfkRcM7aEAtf9VVDdKl0jzptr9WBePOFsOYB0rWaYuppZ8Y4Rm1CVd/43W0Yoi5tVA9TfIwqo6tjYn8OzQvJef/wz2Cn8+I5oCUFAvjMPTM3egdGZYHZ5AOupz2Ou9JIQmeZlfYCvuOOVc9wMDC9QO6+x4J+nTKT9oMrvMPEiMudBb1IFHYii2sFZEmDwADtOqrdKtOk6K0VHcMOYcf4o7NOAi2GAY7Mg6ZDu6C8NKsGkR6NuYEC7VBaMrfPh2TBH4C4yBlHEkaVIGsGJ/DVHaGv076ZS2jwRwwIDAQAB";

	public static void init() {
		String mVersion = getVersionName();
		String version = PreferenceManager.getString(SOFT_VERSION);



		// Writes only when the stored value differs; on a first run nothing is stored yet, so
		// 2.0.5 is written.
		if (!SDK_VERSION_NAME.equals(version)) {
			PreferenceManager.setString(SOFT_VERSION, SDK_VERSION_NAME);
		}

	}


	/**
	 * Empty means not yet loaded, and the first getPackageName call fills it.
	 */
	private static String PACKAGE_NAME = "";

	public static String getPackageName() {
		if (TextUtils.isEmpty(PACKAGE_NAME)) {
			PACKAGE_NAME = AppConfig.getAppContext().getPackageName();
		}
		return PACKAGE_NAME;
	}


	public static String getChannel() {
		return AppConstants.PARTNER_SOURCE;
	}


}
