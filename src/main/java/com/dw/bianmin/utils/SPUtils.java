/*
 * Static helpers that keep app state in Android SharedPreferences: the last located position with
 * its address parts, the chosen region, a first-open flag, login credentials, the token and key, a
 * login flag and a raw response string. Each setter opens a named preferences file, writes through
 * an Editor and commits synchronously. Each getter reopens the file and returns a default when the
 * key was never written. A getter only sees a setter's data when both use the same file-name
 * constant, so any change to those constants must be made in matching pairs.
 */
package com.dw.bianmin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.dw.bianmin.activity.home.HomeSearchActivity;

public class SPUtils {

	/**
	 * Both coordinates are stored as strings produced by String.valueOf, so getLongitude and
	 * getDimensions must parse them back rather than read a float or double entry.
	 */
	public static void SPSaveLongitudeAndDimensions(Context context,
			double longitude, double dimensions, String address, String provice, String city, String districe, String adCoude) {
		SharedPreferences sp = context.getSharedPreferences(IConstant.latitudeAndLongitude,
				IConstant.spLatitudeAndLongitude);
		Editor edit = sp.edit();
		edit.putString(IConstant.longitude, String.valueOf(longitude));
		edit.putString(IConstant.dimensions, String.valueOf(dimensions));
		edit.putString("address", address);
		edit.putString("provice",provice);
		edit.putString("city", city);
		edit.putString("districe", districe);
		edit.putString("adCoude", adCoude);
		// commit() writes to disk before returning, so a getter called straight after sees the new
		// values; its boolean result is ignored.
		edit.commit();
	}

	public static double getLongitude(Context context) {
		SharedPreferences sp = context.getSharedPreferences(IConstant.latitudeAndLongitude,
				IConstant.spLatitudeAndLongitude);
		String strLongitude = sp.getString(IConstant.longitude, "");
		return !"".equals(strLongitude) ? Double.valueOf(strLongitude) : 0;
	}
	public static String getADCoude(Context context) {
		return context.getSharedPreferences(IConstant.latitudeAndLongitude, IConstant.spLatitudeAndLongitude)
				.getString("adCoude", "");
		
	}
	public static double getDimensions(Context context) {
		SharedPreferences sp = context.getSharedPreferences(IConstant.latitudeAndLongitude,
				IConstant.spLatitudeAndLongitude);
		String strDimensions = sp.getString(IConstant.dimensions, "");
		return !"".equals(strDimensions) ? Double.valueOf(strDimensions) : 0;
	}

	public static String getAddress(Context context) {
		return context.getSharedPreferences(IConstant.latitudeAndLongitude,
				IConstant.spLatitudeAndLongitude).getString("address", "");
	}
	
	public static String getProvice(Context context){
		return context.getSharedPreferences(IConstant.latitudeAndLongitude,
				IConstant.spLatitudeAndLongitude).getString("provice", "");
	}

	public static String getCity(Context context) {
		return context.getSharedPreferences(IConstant.latitudeAndLongitude,
				IConstant.spLatitudeAndLongitude).getString("city", "");
	}

	public static String getArea(Context context) {
		return context.getSharedPreferences(IConstant.latitudeAndLongitude,
				IConstant.spLatitudeAndLongitude).getString("districe", "");
	}

	/**
	 * A null argument skips that key and leaves its earlier value in place, so a caller can update
	 * only the id or only the name.
	 */
	public static void SpSaveRegionIdAndRegionIdName(Context context,
			String cityId, String cityName) {
		SharedPreferences mSP = context.getSharedPreferences(
				IConstant.spRegionIdNameModeKey, IConstant.spRegionId);
		Editor edit = mSP.edit();
		if (null != cityId)
			edit.putString(IConstant.spRegionIdModeKey, cityId);
		if (null != cityName)
			edit.putString(IConstant.spRegionIdNameModeKey, cityName);
		edit.commit();
	}

	public static String getRegionId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				IConstant.spRegionIdNameModeKey, IConstant.spRegionId);
		return sp.getString(IConstant.spRegionIdModeKey, "");
	}

	public static String getRegionName(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				IConstant.spRegionIdNameModeKey, IConstant.spRegionId);
		return sp.getString(IConstant.spRegionIdNameModeKey, "");
	}

	public static void SpSaveOldSearch(HomeSearchActivity context) {

	}
	
	/**
	 * Only ever writes false; because getIsOnePpen defaults to true, it reports true on every
	 * launch until this has been called once.
	 */
	public static void SpSaveIsOneOpenModeKey(Activity context) {
		SharedPreferences mCP=
		context.getSharedPreferences(IConstant.isOneOpenModeKey, IConstant.spMode);
		Editor edit = mCP.edit();
		edit.putBoolean(IConstant.isOneOpenModeKey, false);
		edit.commit();
	}

	public static boolean getIsOnePpen(Activity context) {
		SharedPreferences mSp=context.getSharedPreferences(IConstant.isOneOpenModeKey,
				IConstant.spIsOneOpenMode);
	   return mSp.getBoolean(IConstant.isOneOpenModeKey, true);
	}

	/**
	 * If either argument is null the method returns before opening the file, so the stored token
	 * and key are always replaced together or not at all.
	 */
	public static void saveSPTokenAndKey(Context context, String token,
			String key) {
		if (null == token || null == key)
			return;
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spUserLognToken, IConstant.spUserLognMode);
		Editor editor = spUserLogn.edit();
		editor.putString(IConstant.spUserLognToken, token);
		editor.putString(IConstant.spUserLognkey, key);
		editor.commit();
	}

	public static String getSPKey(Context context) {
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spUserLognToken, IConstant.spUserLognMode);
		String key = spUserLogn.getString(IConstant.spUserLognkey, "");
		return key;
	}

	public static String getSPToken(Context context) {
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spUserLognToken, IConstant.spUserLognMode);
		String token = spUserLogn.getString(IConstant.spUserLognToken, "");
		return token;
	}

	/**
	 * Note the argument order, password before user. A null in either one skips the write, leaving
	 * the previous pair untouched.
	 */
	public static void saveUserNamePassword(Context context, String password,
			String user) {
		if (null == user || null == password)
			return;
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spUserUserName, IConstant.spUserLognMode);
		Editor editor = spUserLogn.edit();
		editor.putString(IConstant.spUserUserName, user);
		// 只存登录请求所发的密码 MD5，不存明文
		editor.putString(IConstant.spUserPassword, MD5Util.textToLowerMD5U32(password));
		editor.commit();
	}

	public static String getSPUserName(Context context) {
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spUserUserName, IConstant.spUserLognMode);
		return spUserLogn.getString(IConstant.spUserUserName, "");
	}

	/**
	 * Returns the lowercase MD5 written by saveUserNamePassword, not the plaintext;
	 * ToastUtils.upDataLogin sends this value as the password.
	 */
	public static String getSPPassword(Context context) {
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spUserUserName, IConstant.spUserLognMode);
		return spUserLogn.getString(IConstant.spUserPassword, "");
	}
	/**
	 * Defaults to false, so a fresh install reads as not logged in until saveIsOneLogn(context,
	 * true) runs.
	 */
	public static boolean getIsOneLogn(Context context) {
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spIsOnLogn, IConstant.spIsOnLognMode);
		return spUserLogn.getBoolean(IConstant.spIsOnLogn, false);
	}
	
	public static void saveIsOneLogn(Context context,boolean isOnLogn){
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spIsOnLogn, IConstant.spIsOnLognMode);
		Editor editor = spUserLogn.edit();
		editor.putBoolean(IConstant.spIsOnLogn, isOnLogn);
		editor.commit();
	}
	
	/**
	 * The whole response text is kept unparsed; getScoreAndRate returns it verbatim, or "" if
	 * nothing has been saved.
	 */
	public static void saveScoreAndRate(Context context,String strResponse){
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spScoreAndRate, IConstant.spScoreAndRateMode);
		Editor editor = spUserLogn.edit();
		editor.putString(IConstant.spScoreAndRate, strResponse);
		editor.commit();
	}
	
	public static String getScoreAndRate(Context context){
		SharedPreferences spUserLogn = context.getSharedPreferences(
				IConstant.spScoreAndRate, IConstant.spScoreAndRateMode);
		return spUserLogn.getString(IConstant.spScoreAndRate, "");
	}
}
