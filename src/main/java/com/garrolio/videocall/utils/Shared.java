/*
 * Stores a few string values (title, body, force-update flag, version name, type) in one private
 * preferences file; every setter writes one key and commits at once through the single editor made
 * here.
 */
package com.garrolio.videocall.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Shared {

    public static final String Title = "Title";
    public static final String Body = "Body";
    public static final String IsForceUpdate = "IsForceUpdate";
    public static final String VersionName = "VersionName";
    public static final String IsType = "IsType";


    /**
     * Both are public and shared, so anything another caller puts on this editor without
     * committing is also written by the next setter's commit.
     */
    public SharedPreferences pref;
    public SharedPreferences.Editor edit;


    public Shared(Context context) {
        pref = context.getSharedPreferences("file_pref", Context.MODE_PRIVATE);
        edit = pref.edit();
    }

    /**
     * Removes every key in the file and commits immediately; logout does exactly the same.
     */
    public void clearAll() {
        edit.clear();
        edit.commit();
    }

    public String getBody() {
        return pref.getString(Body, "");
    }

    public String getIsForceUpdate() {
        return pref.getString(IsForceUpdate, "");
    }

    /**
     * Null, unlike the other getters' empty default, lets callers tell a never-set type from a
     * stored empty string.
     */
    public String getIsType() {
        return pref.getString(IsType, null);
    }

    public String getTitle() {
        return pref.getString(Title, "");
    }

    public String getVersionName() {
        return pref.getString(VersionName, "");
    }

    public void logout() {
        edit.clear();
        edit.commit();
    }

    public void setBody(String value) {
        edit.putString(Body, value);
        edit.commit();
    }

    public void setIsForceUpdate(String value) {
        edit.putString(IsForceUpdate, value);
        edit.commit();
    }

    public void setIsType(String value) {
        edit.putString(IsType, value);
        edit.commit();
    }

    public void setTitle(String value) {
        edit.putString(Title, value);
        edit.commit();
    }

    public void setVersionName(String value) {
        edit.putString(VersionName, value);
        edit.commit();
    }
}
