/*
 * Writes the app's settings into named private SharedPreferences files that GetSharePreference
 * reads back, one file per concern: permissions, language, gun and outfit status, guide flag and
 * cache times. Each method opens its file, stages puts or a clear on an editor, and finishes with
 * apply. apply updates the in-memory values at once and writes to disk in the background, so a
 * read straight after a save sees the new value. Writers and readers agree only through the file
 * and key strings, so renaming one side silently breaks the other.
 */
package com.pelrilio.configff.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveSharePreference {
    private static SaveSharePreference instance;

    /**
     * The methods keep no fields and work only through the Context passed in.
     */
    public static SaveSharePreference getInstance() {
        return instance == null ? new SaveSharePreference() : instance;
    }

    /**
     * All three flags are written in one apply, so GetSharePreference.getPermission sees a
     * consistent set. Which flag it returns depends on the platform version at read time, not on
     * anything done here.
     */
    public void savePermission(Context context, boolean data, boolean data11_1, boolean data11_2) {
        SharedPreferences prefs = context.getSharedPreferences("prefrence new", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("share prefrence 10", data);
        editor.putBoolean("share prefrence 11 1", data11_1);
        editor.putBoolean("share prefrence 11 2", data11_2);
        editor.apply();
    }

    /**
     * Uses the same key names as the boolean flags but in the separate prefrence new 11 file, so
     * the strings and booleans never overwrite each other.
     */
    public void savePermission11(Context context, String data1, String data2) {
        SharedPreferences prefs = context.getSharedPreferences("prefrence new 11", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("share prefrence 11 1", data1);
        editor.putString("share prefrence 11 2", data2);
        editor.apply();
    }

    /**
     * clear removes every key in prefrence new 11, after which getPermission11 returns empty for
     * both types.
     */
    public void saveClearPermission11(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefrence new 11", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Keeps the admin login flag in its own file; passing false overwrites the value rather than
     * removing the key.
     */
    public void saveAccountAdmin(Context context, boolean data) {
        SharedPreferences prefs = context.getSharedPreferences("share preference check login admin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("login", data);
        editor.apply();
    }

    /**
     * Stores the code as given with no checks. getCode returns it, and an empty code looks the
     * same as never saving.
     */
    public void saveLanguage(Context context, String code) {
        SharedPreferences prefs = context.getSharedPreferences("share preference corresponding code", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("code", code);
        editor.apply();
    }

    /**
     * Model, type and time are written in one apply, so getStatusGun never mixes old and new
     * values from a single save.
     */
    public void saveStatusGun(Context context, String model, String type, String time) {
        SharedPreferences prefs = context.getSharedPreferences("share preference status gun", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("model", model);
        editor.putString("type", type);
        editor.putString("time", time);
        editor.apply();
    }

    public void saveStatusOutfit(Context context, String model, String type, String time) {
        SharedPreferences prefs = context.getSharedPreferences("share preference status outfit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("model", model);
        editor.putString("type", type);
        editor.putString("time", time);
        editor.apply();
    }

    /**
     * Clearing removes all three keys, so getStatusGun then returns empty for model, type and
     * time.
     */
    public void saveStatusClearDataGun(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("share preference status gun", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Clearing removes all three keys, so getStatusOutfit then returns empty for each.
     */
    public void saveStatusClearDataOutFit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("share preference status outfit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Writes the fixed value appeared. This class has no method that resets it, so getGuide stays
     * non-empty once this runs.
     */
    public void saveGuide(Context contect) {
        SharedPreferences prefs = contect.getSharedPreferences("share preference guide", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("name", "appeared");
        editor.apply();
    }

    /**
     * Date, hour and minute are stored as separate strings exactly as passed, for example 15, 9
     * and 30, and getTimeForDeleteCache reads them back one at a time. No parsing or padding
     * happens here.
     */
    public void saveTimeToDeleteCache(Context context, String date, String hour, String minute) {
        SharedPreferences prefs = context.getSharedPreferences("share preference cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("date", date);//ngay
        editor.putString("hour", hour);//gio
        editor.putString("minute", minute);//phut

        editor.apply();
    }

    /**
     * Works like saveTimeToDeleteCache but writes to the weapon cache file, so each cache keeps
     * its own time.
     */
    public void saveTimeToDeleteCacheWeapon(Context context, String date, String hour, String minute) {
        SharedPreferences prefs = context.getSharedPreferences("share preference cache weapon", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("date", date);//ngay
        editor.putString("hour", hour);//gio
        editor.putString("minute", minute);//phut

        editor.apply();
    }

    /**
     * Writes the outfit cache file, read back by getTimeForDeleteCacheOutfit.
     */
    public void saveTimeToDeleteCacheOutFit(Context context, String date, String hour, String minute) {
        SharedPreferences prefs = context.getSharedPreferences("share preference cache outfit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("date", date);//ngay
        editor.putString("hour", hour);//gio
        editor.putString("minute", minute);//phut
        editor.apply();
    }

    /**
     * This overload writes one flag to the share preference permission file rather than prefrence
     * new, so the three platform flags are left unchanged.
     */
    public void savePermission(Context context, boolean data) {
        SharedPreferences prefs = context.getSharedPreferences("share preference permission", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("permission", data);
        editor.apply();
    }

    /**
     * Stored under the key permission in share preference save new. getChooseModel reads the same
     * key and returns -1 when it is absent, so saving -1 looks the same as never saving.
     */
    public void saveChooseModel(Context context, int data) {
        SharedPreferences prefs = context.getSharedPreferences("share preference save new", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("permission",data);
        editor.apply();
    }

}
