/*
 * Stores lists of FileData in the app's cache directory with Java object serialization and reads
 * them back. The context-based read and write methods resolve a file name against the cache
 * directory and hand the stream to the stream versions. deleteCache asks setTimeToDeleteCache,
 * which compares now with a timestamp kept in preferences for "model", "outfit" or "weapon". That
 * method stores a new timestamp whenever it reports expiry; deleteCacheImmediately skips the
 * check.
 */
package com.pelrilio.configff.utilities;

import android.content.Context;

import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.sharepreference.GetSharePreference;
import com.pelrilio.configff.sharepreference.SaveSharePreference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CacheFile {
    private static CacheFile instance;
    private final SaveSharePreference saveSharePreference = SaveSharePreference.getInstance();
    private final GetSharePreference getSharePreference = GetSharePreference.getInstance();

    public static CacheFile getInstance() {
        return instance == null ? new CacheFile() : instance;
    }

    /**
     * Any failure, including a stream that does not hold a serialized list, returns null, so
     * callers must check for null. The stream is closed here only when reading succeeds;
     * readCache(context, fileName) closes its file in every case.
     */
    public List<FileData> readCache(InputStream inputStream) {
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
            // The cast checks only that the object is a List, not its element types. An object
            // that is not a list throws and ends in null.
            List<FileData> list = (List<FileData>) objectInputStream.readObject();
            objectInputStream.close();
            return list;
        } catch (Exception e) {

            return null;
        }
    }

    public List<FileData> readCache(Context context, String fileName) {
        File cacheFile = new File(context.getCacheDir(), fileName);
        // try-with-resources closes the file stream whether reading succeeds or not; a missing
        // file also gives null.
        try (InputStream inputStream = new FileInputStream(cacheFile)) {
            return readCache(inputStream);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Closing the object stream also closes the given stream, so callers must not reuse it. Write
     * errors are printed, not thrown, so the caller never learns of a failed write.
     */
    public void writeCache(OutputStream outputStream, List<FileData> list) {
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(outputStream);
            oos.writeObject(list);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void writeCache(Context context, String fileName, List<FileData> list) {
        File cacheFile = new File(context.getCacheDir(), fileName);
        try {
            // The file stream is handed to writeCache, which closes it; an existing file with the
            // same name is overwritten.
            OutputStream outputStream = new FileOutputStream(cacheFile);
            writeCache(outputStream, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the saved timestamp for the type has expired. In that case, or when none
     * is saved yet, it stores the current time, so the first call for a type returns false.
     */
    private boolean setTimeToDeleteCache(Context context, String type) {
        SimpleDateFormat s = new SimpleDateFormat("dd-MM-yyyy,HH-mm", Locale.getDefault());
        Date date = new Date();
        // Example: "05-03-2021,14-07" gives date "05-03-2021", hour "14" and minute 7.
        String times = s.format(date);
        String dateNew = times.substring(0, 10);
        String hourNew = times.substring(11, 13);
        int minuteNew = Integer.parseInt(times.substring(14, times.length()));
        String dateSave = "";
        String hourSave = "";
        String minuteSave = "";
        boolean change = false;
        // An unknown type leaves all three strings empty; saveNewCache then stores nothing and the
        // result is false.
        if (type.equals("model")) {
            dateSave = getSharePreference.getTimeForDeleteCache(context, "date");
            hourSave = getSharePreference.getTimeForDeleteCache(context, "hour");
            minuteSave = getSharePreference.getTimeForDeleteCache(context, "minute");
        }
        if (type.equals("outfit")) {
            dateSave = getSharePreference.getTimeForDeleteCacheOutfit(context, "date");
            hourSave = getSharePreference.getTimeForDeleteCacheOutfit(context, "hour");
            minuteSave = getSharePreference.getTimeForDeleteCacheOutfit(context, "minute");
        }
        if (type.equals("weapon")) {
            dateSave = getSharePreference.getTimeForDeleteCacheWepon(context, "date");
            hourSave = getSharePreference.getTimeForDeleteCacheWepon(context, "hour");
            minuteSave = getSharePreference.getTimeForDeleteCacheWepon(context, "minute");
        }

        if (dateSave.equals("") || hourSave.equals("") || minuteSave.equals("")) {
            saveNewCache(type, context, dateNew, hourNew, minuteNew);
        } else {
            int minuteSaveInt = Integer.parseInt(minuteSave);
            int hourSaveInt = Integer.parseInt(hourSave);

            int hourNewInt = Integer.parseInt(hourNew);
            // Any change of date counts as expired, even a few minutes after midnight.
            if (!dateSave.equals(dateNew)) {
                change = true;
                saveNewCache(type, context, dateNew, hourNew, minuteNew);

            } else {
                // When the hours are exactly one apart, the timestamp expires only once the minute
                // has caught up: saved 13:20 is expired at 14:20 or 14:25 but not at 14:10. Within
                // the same hour it never expires.
                if ((hourSaveInt == hourNewInt - 1)) {
                    if (minuteSaveInt > minuteNew) {

                    } else {
                        change = true;
                        saveNewCache(type, context, dateNew, hourNew, minuteNew);

                    }
                } else if (hourSaveInt == hourNewInt) {

                } else if (minuteSaveInt == 11 && hourNewInt == 0) {
                    if (minuteSaveInt > minuteNew) {

                    } else {
                        change = true;
                        saveNewCache(type, context, dateNew, hourNew, minuteNew);

                    }
                } else {
                    // Any other hour gap, such as saved 10 and now 14, counts as expired.
                    change = true;
                    saveNewCache(type, context, dateNew, hourNew, minuteNew);

                }
            }
        }
        return change;
    }

    /**
     * The minute is saved as a plain number string such as "7", which Integer.parseInt reads back.
     */
    private void saveNewCache(String type, Context context, String dateNew, String hourNew, int minuteNew) {

        if (type.equals("model")) {
            saveSharePreference.saveTimeToDeleteCache(context, dateNew, hourNew, String.valueOf(minuteNew));

        }
        if (type.equals("outfit")) {
            saveSharePreference.saveTimeToDeleteCacheOutFit(context, dateNew, hourNew, String.valueOf(minuteNew));

        }
        if (type.equals("weapon")) {
            saveSharePreference.saveTimeToDeleteCacheWeapon(context, dateNew, hourNew, String.valueOf(minuteNew));

        }
    }

    /**
     * Deletes without checking or updating the saved timestamp; the result of delete is ignored.
     */
    public void deleteCacheImmediately(File cache) {
        cache.delete();
    }

    public void deleteCache(Context context, File cache, String type) {
        // Each expiring check stores a new timestamp, so the window restarts from this call and
        // not from when the cache file was written.
        boolean state = setTimeToDeleteCache(context, type);
        if (state) {
            cache.delete();
        }
    }


}
