/*
 * Turns a "dd-MM-yyyy" date string into display text, either in English or in a short Vietnamese
 * form. The language comes from a stored code or, when none is stored, from the device language.
 * formatTime parses and formats in English. changeEngToVI rebuilds the text from the English
 * weekday and the parts of the input, keeping them in instance fields that each call overwrites.
 */
package com.pelrilio.configff.utilities;

import android.content.Context;

import com.pelrilio.configff.sharepreference.GetSharePreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChangeFormatTime {
    private static ChangeFormatTime instance;
    private String today;
    private String dayOfMonth;
    private String month;
    private String year;

    public static ChangeFormatTime getInstance() {
        return instance == null ? new ChangeFormatTime() : instance;
    }

    public String formatTime(String time, Context context) {
        // Parsing and output both use Locale.ENGLISH, so the weekday is always an English
        // abbreviation that changeEngToVI can match; "05-03-2021" becomes "Fri, 5 Mar 2021".
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf.applyPattern("EEE, d MMM yyyy");
        String changeFormatTime = sdf.format(date);
        String code = GetSharePreference.getInstance().getCode(context);
        // A stored code wins over the device language: any code other than "vi" gives English,
        // even on a Vietnamese device.
        if (!code.equals("")) {
            if (!code.equals("vi"))
                return changeFormatTime;
            else
                return changeEngToVI(changeFormatTime, time);
        } else {
            // With no stored code, only a default locale whose display language name equals this
            // string gets the Vietnamese form.
            if (Locale.getDefault().getDisplayLanguage().equals("Tiếng Việt")) {
                return changeEngToVI(changeFormatTime, time);
            } else
                return changeFormatTime;
        }

    }

    private String changeEngToVI(String changeFormatTime, String time) {
        // The first three characters are the English weekday abbreviation produced by formatTime.
        String dayOfWeek = changeFormatTime.substring(0, 3);
        switch (dayOfWeek) {
            case "Mon":
                today = "Thứ 2";
                break;
            case "Tue":
                today = "Thứ 3";
                break;
            case "Wed":
                today = "Thứ 4";
                break;
            case "Thu":
                today = "Thứ 5";
                break;
            case "Fri":
                today = "Thứ 6";
                break;
            case "Sat":
                today = "Thứ 7";
                break;
            case "Sun":
                today = "Chủ nhật";
                break;
        }
        // day, month and year are taken from the original "dd-MM-yyyy" string
        List<Integer> listPositionDash = new ArrayList<>();
        int size = time.length();
        for (int i = 0; i < size; i++) {
            if (time.charAt(i) == '-') {
                listPositionDash.add(i);
            }
        }

        // time needs at least two dashes. "05-03-2021" gives "Thứ 6, 05 Tháng 03", keeping the
        // input's leading zeros and leaving out the year.
        dayOfMonth = time.substring(0, listPositionDash.get(0));
        month = time.substring(listPositionDash.get(0) + 1, listPositionDash.get(1));
        year = time.substring(listPositionDash.get(1), size);

        return today + ", " + dayOfMonth + " Tháng " + month;
    }
}
