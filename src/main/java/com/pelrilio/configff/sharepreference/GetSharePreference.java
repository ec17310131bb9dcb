/*
 * Reads back values that SaveSharePreference writes to several private SharedPreferences files;
 * each getter opens its file by name and returns one stored key. Several getters take a selector
 * string that must match a key exactly. An unknown selector returns null in getData and in the
 * status getters, but falls through to a fallback key in the permission and cache-time getters.
 * Missing keys return the defaults given here (false, empty string or -1), so a stored empty value
 * can't be told apart from an absent one.
 */
package com.pelrilio.configff.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class GetSharePreference {
    private static GetSharePreference instance;

    /**
     * The object holds no state, since every getter reads only through the Context passed in.
     */
    public static GetSharePreference getInstance() {
        return instance == null ? new GetSharePreference() : instance;
    }

    /**
     * Chooses the key by platform. Below Android 11 (API R), type is ignored and the single share
     * prefrence 10 flag is read. On 11 and later, share prefrence 11 1 selects that flag and any
     * other type selects share prefrence 11 2. The result is false until the three-flag
     * savePermission has stored values.
     */
    public boolean getPermission(Context context, String type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefrence new", Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return sharedPreferences.getBoolean("share prefrence 10", false);
        }else {
            if (type.equals("share prefrence 11 1")) {
                return sharedPreferences.getBoolean("share prefrence 11 1", false);
            } else {
                return sharedPreferences.getBoolean("share prefrence 11 2", false);
            }
        }
    }

    /**
     * Reads string values from the separate prefrence new 11 file. Below Android 11 it returns
     * empty without reading, and after saveClearPermission11 both types return empty.
     */
    public String getPermission11(Context context, String type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefrence new 11", Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (type.equals("share prefrence 11 1")) {
                return sharedPreferences.getString("share prefrence 11 1", "");
            }else {
                return sharedPreferences.getString("share prefrence 11 2", "");
            }
        }
        return "";
    }


    /**
     * All three keys are read before the branch, so adding a key needs both a read and a new case.
     * A name other than weapon, outfit or chose model returns null, which callers must handle.
     */
    public String getData(Context context, String name) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share preference", Context.MODE_PRIVATE);
        String weapon = sharedPreferences.getString("weapon", "");
        String outfit = sharedPreferences.getString("outfit", "");
        String chosedModel = sharedPreferences.getString("chose model", "");
        if (name.equals("weapon")) {
            return weapon;
        } else if (name.equals("outfit")) {
            return outfit;
        } else if (name.equals("chose model")) {
            return chosedModel;
        }
        return null;
    }

    /**
     * Returns the code stored by saveLanguage, or empty if nothing has been saved.
     */
    public String getCode(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share preference corresponding code", Context.MODE_PRIVATE);
        return sharedPreferences.getString("code", "");
    }

    /**
     * Returns one of the model, type or time strings that saveStatusGun writes together. After
     * saveStatusClearDataGun each returns empty, and any other name returns null.
     */
    public String getStatusGun(Context contect, String name) {
        SharedPreferences sharedPreferences = contect.getSharedPreferences("share preference status gun", Context.MODE_PRIVATE);
        String time = sharedPreferences.getString("time", "");
        String type = sharedPreferences.getString("type", "");
        String model = sharedPreferences.getString("model", "");
        if (name.equals("type"))
            return type;
        else if (name.equals("model")) {
            return model;
        } else if (name.equals("time")) {
            return time;
        }
        return null;


    }

    /**
     * Works like getStatusGun but over the outfit status file written by saveStatusOutfit.
     */
    public String getStatusOutfit(Context contect, String name) {
        SharedPreferences sharedPreferences = contect.getSharedPreferences("share preference status outfit", Context.MODE_PRIVATE);
        String time = sharedPreferences.getString("time", "");
        String type = sharedPreferences.getString("type", "");
        String model = sharedPreferences.getString("model", "");
        if (name.equals("type"))
            return type;
        else if (name.equals("model")) {
            return model;
        } else if (name.equals("time")) {
            return time;
        }
        return null;
    }

    /**
     * Returns appeared once saveGuide has run and empty before that, so testing for empty tells
     * whether saveGuide has been called.
     */
    public String getGuide(Context contect) {
        SharedPreferences sharedPreferences = contect.getSharedPreferences("share preference guide", Context.MODE_PRIVATE);
        return sharedPreferences.getString("name", "");

    }

    /**
     * Any type other than date or hour, including a misspelled one, returns the minute value. The
     * three strings are returned exactly as saveTimeToDeleteCache stored them, with no parsing.
     */
    public String getTimeForDeleteCache(Context context, String type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share preference cache", Context.MODE_PRIVATE);
        if (type.equals("date"))
            return sharedPreferences.getString("date", "");
        else if (type.equals("hour")) {
            return sharedPreferences.getString("hour", "");
        } else {
            return sharedPreferences.getString("minute", "");
        }
    }

    /**
     * Same lookup over the weapon cache file, which pairs with saveTimeToDeleteCacheWeapon.
     */
    public String getTimeForDeleteCacheWepon(Context context, String type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share preference cache weapon", Context.MODE_PRIVATE);
        if (type.equals("date"))
            return sharedPreferences.getString("date", "");
        else if (type.equals("hour")) {
            return sharedPreferences.getString("hour", "");
        } else {
            return sharedPreferences.getString("minute", "");
        }
    }

    /**
     * Same lookup over the outfit cache file, which pairs with saveTimeToDeleteCacheOutFit.
     */
    public String getTimeForDeleteCacheOutfit(Context context, String type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share preference cache outfit", Context.MODE_PRIVATE);
        if (type.equals("date"))
            return sharedPreferences.getString("date", "");
        else if (type.equals("hour")) {
            return sharedPreferences.getString("hour", "");
        } else {
            return sharedPreferences.getString("minute", "");
        }
    }

    /**
     * Returns -1 when nothing has been saved, which keeps "no choice" distinct from a stored 0.
     * The key is named permission even though it holds the int from saveChooseModel.
     */
    public int getChooseModel(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("share preference save new", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("permission", -1);
    }

}
