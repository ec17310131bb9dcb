/*
 * Decides whether a FileData item counts as new by comparing its "dd-MM-yyyy" time with a cutoff
 * built from today's date.
 */
package com.pelrilio.configff.utilities;

import com.pelrilio.configff.model.FileData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckNew {
    private static CheckNew instance;
    private boolean isNew = false;

    public static CheckNew getInstance() {
        return instance == null ? new CheckNew() : instance;

    }

    // an item is new when its date is later than the same day one month ago
    public boolean check(FileData fileData) {
        String datePost = fileData.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String currentDateandTime = sdf.format(new Date());
        String day = currentDateandTime.substring(0, 2);
        String month = currentDateandTime.substring(3, 5);
        int monthNew = Integer.parseInt(month);
        // The month is decremented as text, so January gives "00", which the lenient default
        // parser reads as December of the previous year ("15-00-2024" becomes 15-12-2023). A day
        // past the end of the previous month rolls forward, so "31-04-2024" becomes 1 May.
        monthNew = monthNew - 1;
        String year = currentDateandTime.substring(6, currentDateandTime.length());
        String time;
        if (monthNew < 10) {
            time = day + "-0" + monthNew + "-" + year;
        } else {
            time = day + "-" + monthNew + "-" + year;
        }
        try {
            Date date = sdf.parse(datePost);
            // The comparison is strict, so an item dated on the cutoff day itself is not new.
            if (date.compareTo(sdf.parse(time)) > 0) {
                isNew = true;
            } else {
                isNew = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isNew;
    }
}
