package com.callano.taojiubao.gobal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Description：LocationInfoXML, the chosen city and the last located position, kept like
 * UserInfoXML. Every getter returns "" when nothing was stored, never null.
 */
public class LocationInfoXML {

    /**
     * There is one instance per process, shared by every caller.
     */
    private static LocationInfoXML mPreferenceUtils;

    private static SharedPreferences mSharedPreferences;

    /**
     * Shared by every setter. getInstance replaces it with a fresh editor on each call.
     */
    private static SharedPreferences.Editor editor;

    /**
     * These strings are the keys on disk. Renaming one loses the values already stored under it.
     */
    private String PREFERENCE_NAME = "LOCATION_INFO";

    //关键字
    /**
     * City picked by the user (shown in the city labels).
     */
    private String CITY_NAME = "cityName";

    /**
     * Area id of the picked city, sent as area_id.
     */
    private String CITY_ID = "cityID";

    private String LATITUDE = "latitude";

    private String LONGTITUDE = "longtitude";

    /**
     * City found by location, without the "市" suffix.
     */
    private String LOCATION_CITY = "locationCity";

    /**
     * Only the first Context passed in is used; later getInstance calls reuse the same
     * preferences.
     */
    private LocationInfoXML(Context cxt) {
        mSharedPreferences = cxt.getSharedPreferences(PREFERENCE_NAME,
                Context.MODE_PRIVATE);
    }

    public static LocationInfoXML getInstance(Context cxt) {
        if (mPreferenceUtils == null) {
            mPreferenceUtils = new LocationInfoXML(cxt);
        }
        // Every getInstance call replaces the static editor. Setters on any reference to the
        // instance write through the editor set most recently.
        editor = mSharedPreferences.edit();
        return mPreferenceUtils;
    }

    public String getCityName() {
        return mSharedPreferences.getString(CITY_NAME, "");
    }

    public void setCityName(String cityName) {
        // Each setter commits at once, and commit writes synchronously, so the value is stored
        // when the setter returns.
        editor.putString(CITY_NAME, cityName);
        editor.commit();
    }

    public String getCityID() {
        return mSharedPreferences.getString(CITY_ID, "");
    }

    public void setCityID(String cityID) {
        editor.putString(CITY_ID, cityID);
        editor.commit();
    }

    /**
     * "" means the position is unknown (定位失败).
     */
    public String getLatitude() {
        return mSharedPreferences.getString(LATITUDE, "");
    }

    /**
     * Latitude is stored as text. The empty string means the position is unknown, so a failed
     * location should store "".
     */
    public void setLatitude(String latitude) {
        editor.putString(LATITUDE, latitude);
        editor.commit();
    }

    public String getLongtitude() {
        return mSharedPreferences.getString(LONGTITUDE, "");
    }

    public void setLongtitude(String longtitude) {
        editor.putString(LONGTITUDE, longtitude);
        editor.commit();
    }

    public String getLocationCity() {
        return mSharedPreferences.getString(LOCATION_CITY, "");
    }

    /**
     * The city name is stored as given, without the "市" suffix, as getLocationCity expects.
     */
    public void setLocationCity(String locationCity) {
        editor.putString(LOCATION_CITY, locationCity);
        editor.commit();
    }
}
