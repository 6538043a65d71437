/*
 * Abstracts reading and writing typed key-value preferences, which the host or SDK can supply.
 * Each get takes a fallback that is returned when the key is missing, and each call names the
 * store to use through prefName, so the same key can hold different values in different stores.
 */
package com.qihoo360.videosdk.news2;

import android.content.Context;

/**
 * SharedPreferences的封装接口
 *
 */
public interface PreferenceStore {

	/**
	 * prefName selects the store; a put and its matching get must pass the same name to see the
	 * same value.
	 */
	public String getString(final Context context, final String key, final String defValue, final String prefName);

    public void putString(final Context context, final String key, final String value, final String prefName);

    public int getInt(final Context context, final String key, final int defValue, final String prefName);

    public void putInt(final Context context, final String key, final int value, final String prefName);

    public boolean getBoolean(final Context context, final String key, final boolean defValue, final String prefName);

    public void putBoolean(final Context context, final String key, final boolean value, final String prefName);

    public long getLong(final Context context, final String key, final long defValue, final String prefName);

    public void putLong(final Context context, final String key, final long value, final String prefName);

    public float getFloat(final Context context, final String key, final float defValue, final String prefName);

    public void putFloat(final Context context, final String key, final float value, final String prefName);

    public void remove(final Context context, final String key, final String prefName);

    /**
     * Unlike the other methods, this takes no prefName and no default, so its store and its result
     * for a missing key depend on the implementation.
     */
    public String[] getStringArray(final Context context, final String key);
}
