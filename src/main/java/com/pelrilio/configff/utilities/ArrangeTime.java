/*
 * Orders file items newest first by their "dd-MM-yyyy" time and drops any item whose time fails to
 * parse.
 */
package com.pelrilio.configff.utilities;

import com.pelrilio.configff.model.FileData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ArrangeTime {
    private static ArrangeTime instance;

    public static ArrangeTime getInstance() {
        return instance == null ? new ArrangeTime() : instance;
    }

    public List<FileData> sortTime(List<FileData> listData) {
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        // Each parsable item is kept as its original index paired with its date, so the sort moves
        // pairs and not the items themselves.
        List<listFile> list = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            String dateString = listData.get(i).getTime();
            Date date = null;
            try {
                date = sdf.parse(dateString);
                list.add(new listFile(i, date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The sort is ascending and stable. Reading it backwards below makes the result
        // descending: for example, 01-02-2020 at index 0 and 05-01-2021 at index 1 come out as
        // item 1 then item 0. Items with equal dates end up in reverse of their input order.
        Collections.sort(list, (first, second) -> first.timePackage.compareTo(second.timePackage));

        List<FileData> listTem = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            listTem.add(listData.get(list.get(i).pos));
        }
        return listTem;
    }

    private class listFile {
        private int pos;
        private Date timePackage;

        private listFile(int pos, Date timePackage) {
            this.pos = pos;
            this.timePackage = timePackage;
        }
    }
}
