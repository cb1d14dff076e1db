/*
 * Converts an AtomicIntegerArray and a Calendar into a list and a map of plain values that a JSON
 * writer can emit.
 */
package io.sentry.util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicIntegerArray;

/** Turns values JSON has no form for into lists and maps. */
public final class JsonSerializationUtils {
    public static List<Integer> atomicIntegerArrayToList(AtomicIntegerArray array) {
        // Elements are copied in index order, so an empty array gives an empty list.
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.get(i));
        }
        return list;
    }

    public static Map<String, Object> calendarToMap(Calendar calendar) {
        // Only these six fields are copied, so milliseconds and the time zone are not kept.
        Map<String, Object> map = new HashMap<>();
        map.put("year", calendar.get(Calendar.YEAR));
        // MONTH is Calendar's zero-based month, so January is stored as 0.
        map.put("month", calendar.get(Calendar.MONTH));
        map.put("dayOfMonth", calendar.get(Calendar.DAY_OF_MONTH));
        map.put("hourOfDay", calendar.get(Calendar.HOUR_OF_DAY));
        map.put("minute", calendar.get(Calendar.MINUTE));
        map.put("second", calendar.get(Calendar.SECOND));
        return map;
    }
}
