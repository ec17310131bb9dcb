/*
 * Tests the date and cache helpers that the mod lists rest on. It checks that ArrangeTime sorts
 * newest first, that CheckNew applies a one-month cutoff, and that ChangeFormatTime chooses a
 * language. It also checks that CacheFile round-trips a list and that its expiry follows per-type
 * stamps kept through SaveSharePreference. Some tests change the JVM default locale, so the locale
 * in effect when the test class is instantiated is put back after each test.
 */
package com.pelrilio.configff.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelrilio.configff.model.FileData;
import com.pelrilio.configff.sharepreference.SaveSharePreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The date and cache rules the lists rest on: order, "new", the shown date, the cache's expiry. */
@RunWith(RobolectricTestRunner.class)
public class TimeRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test body changes the default, so
     * restoreLocale can put it back.
     */
    private final Locale device = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(device);
    }

    private static FileData entry(String time) {
        FileData fileData = new FileData();
        fileData.setModel("ff");
        fileData.setType("gun");
        fileData.setTime(time);
        return fileData;
    }

    /** The app's own date form, day and month unpadded as the hosted lists write them. */
    private static String day(LocalDate date) {
        return date.getDayOfMonth() + "-" + date.getMonthValue() + "-" + date.getYear();
    }

    private static List<String> times(List<FileData> list) {
        List<String> times = new ArrayList<>();
        for (FileData fileData : list) {
            times.add(fileData.getTime());
        }
        return times;
    }

    @Test
    public void arrangeTimePutsNewestFirstAndDropsUnreadableDates() {
        List<FileData> list = new ArrayList<>();
        // "not a date" and "" cannot be parsed and are expected to be dropped. "1-12-2026" is
        // expected below "10-12-2026", so the order must come from real dates. Compared as strings
        // in descending order, "5-3-2021" would come first instead.
        for (String time : new String[]{"5-3-2021", "not a date", "10-12-2026", "20-8-2025", "", "1-12-2026"}) {
            list.add(entry(time));
        }
        assertEquals(Arrays.asList("10-12-2026", "1-12-2026", "20-8-2025", "5-3-2021"),
                times(ArrangeTime.getInstance().sortTime(list)));
    }

    @Test
    public void checkNewCountsOnlyEntriesAfterTheSameDayLastMonth() {
        LocalDate today = LocalDate.now();
        // the same day number in the previous month, running on into the next month when that one is shorter
        LocalDate cutoff = today.withDayOfMonth(1).minusMonths(1).plusDays(today.getDayOfMonth() - 1);
        CheckNew checkNew = CheckNew.getInstance();
        assertTrue(checkNew.check(entry(day(today))));
        // The cutoff day itself is not new; only the day after it is, so the comparison is
        // strictly after.
        assertTrue(checkNew.check(entry(day(cutoff.plusDays(1)))));
        assertFalse(checkNew.check(entry(day(cutoff))));
        assertFalse(checkNew.check(entry(day(cutoff.minusDays(1)))));
        // An unparseable date is expected to count as not new rather than throw.
        assertFalse(CheckNew.getInstance().check(entry("not a date")));
    }

    @Test
    public void changeFormatTimeFollowsTheSavedCodeElseTheDeviceLanguage() {
        String english = "Fri, 5 Mar 2021";
        String vietnamese = "Thứ 6, 5 Tháng 3";
        ChangeFormatTime format = ChangeFormatTime.getInstance();
        // Both asserts on the device language must run before any saveLanguage call. Once a
        // language is saved, it stays in preferences for the rest of the test and overrides the
        // device locale.
        Locale.setDefault(Locale.US);
        assertEquals(english, format.formatTime("5-3-2021", context));
        Locale.setDefault(new Locale("vi", "VN"));
        assertEquals(vietnamese, format.formatTime("5-3-2021", context));
        // A saved "en" wins over a Vietnamese device locale, and a saved "vi" wins over a US one.
        SaveSharePreference.getInstance().saveLanguage(context, "en");
        assertEquals(english, format.formatTime("5-3-2021", context));
        Locale.setDefault(Locale.US);
        SaveSharePreference.getInstance().saveLanguage(context, "vi");
        assertEquals(vietnamese, format.formatTime("5-3-2021", context));
    }

    @Test
    public void cacheFileReadsBackTheWrittenListAndNullForNoList() throws Exception {
        FileData active = entry("10-12-2026");
        active.setActive(true);
        CacheFile cache = CacheFile.getInstance();
        // The first entry is marked active so the round trip can be shown to keep the flag as well
        // as the order.
        cache.writeCache(context, "myCacheFileWeapon.txt", Arrays.asList(active, entry("5-3-2021")));
        List<FileData> back = cache.readCache(context, "myCacheFileWeapon.txt");
        assertEquals(Arrays.asList("10-12-2026", "5-3-2021"), times(back));
        assertTrue(back.get(0).getActive());
        assertFalse(back.get(1).getActive());
        // No file has been written under this name yet, so null is expected rather than an empty
        // list.
        assertNull(cache.readCache(context, "myCacheFileOutfit.txt"));
        // Three bytes that are not a cached list; reading them is expected to give null rather
        // than throw.
        Files.write(new File(context.getCacheDir(), "myCacheFileOutfit.txt").toPath(), new byte[]{1, 2, 3});
        assertNull(cache.readCache(context, "myCacheFileOutfit.txt"));
    }

    @Test
    public void deleteCacheExpiresEachTypeByItsOwnStamp() throws Exception {
        CacheFile cache = CacheFile.getInstance();
        SaveSharePreference save = SaveSharePreference.getInstance();
        File weapon = new File(context.getCacheDir(), "myCacheFileWeapon.txt");
        File outfit = new File(context.getCacheDir(), "myCacheFileOutfit.txt");
        cache.writeCache(context, weapon.getName(), Arrays.asList(entry("5-3-2021")));
        cache.writeCache(context, outfit.getName(), Arrays.asList(entry("5-3-2021")));

        // first check only stamps; a later check within the same hour keeps the cache
        cache.deleteCache(context, weapon, "weapon");
        cache.deleteCache(context, outfit, "outfit");
        cache.deleteCache(context, weapon, "weapon");
        assertTrue(weapon.exists());
        assertTrue(outfit.exists());

        LocalDateTime hourAgo = LocalDateTime.now().minusHours(1);
        // The stamp is kept as three strings: the date as dd-MM-yyyy, the hour padded to two
        // digits, and the minute unpadded (for example "5").
        save.saveTimeToDeleteCacheWeapon(context, hourAgo.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                hourAgo.format(DateTimeFormatter.ofPattern("HH")), String.valueOf(hourAgo.getMinute()));
        // Outfit keeps its own recent stamp, so it survives even though the weapon stamp is an
        // hour old.
        cache.deleteCache(context, outfit, "outfit");
        assertTrue(outfit.exists());
        // An hour-old weapon stamp is expected to remove the file.
        cache.deleteCache(context, weapon, "weapon");
        assertFalse(weapon.exists());
        // expiring moved the stamp to now
        cache.writeCache(context, weapon.getName(), Arrays.asList(entry("5-3-2021")));
        cache.deleteCache(context, weapon, "weapon");
        assertTrue(weapon.exists());

        // Yesterday at 23:59 is old enough for the outfit cache to be removed.
        save.saveTimeToDeleteCacheOutFit(context, LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")), "23", "59");
        cache.deleteCache(context, outfit, "outfit");
        assertFalse(outfit.exists());

        // Removes the file whatever the stamps say.
        cache.deleteCacheImmediately(weapon);
        assertFalse(weapon.exists());
    }
}
