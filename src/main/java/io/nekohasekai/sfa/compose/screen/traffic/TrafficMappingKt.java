/*
 * Turns TrafficLogEntry lists and byte counts into the rows and text of the traffic screen.
 * aggregateDailyRows groups entries into DailyTrafficRow values with upload, download and a
 * byte-weighted rate. buildBillingCycle yields a BillingCycle of start and end epoch seconds plus
 * labels, and filterLogsInCycle selects entries by a window in those same seconds. The byte
 * formatters divide by 1024 up to three times and print with Locale.US, so the decimal point stays
 * a dot; date labels use the default locale.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import io.nekohasekai.sfa.utils.TrafficLogEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.ranges.RangesKt;

public final class TrafficMappingKt {

    public static final int TRAFFIC_PAGE_SIZE = 10;

    /**
     * Entries are grouped by exact recordAtSec, not by calendar day. Two entries one second apart
     * therefore become two rows even when both format to the same MM-dd label.
     */
    public static final List<DailyTrafficRow> aggregateDailyRows(List<TrafficLogEntry> list) {
        list.getClass();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Map linkedHashMap = new LinkedHashMap();
        for (Object next : list) {
            Long valueOf = Long.valueOf(((TrafficLogEntry) next).getRecordAtSec());
            Object obj = linkedHashMap.get(valueOf);
            if (obj == null) {
                obj = new ArrayList();
                linkedHashMap.put(valueOf, obj);
            }
            ((List) obj).add(next);
        }
        Set<Map.Entry> entrySet = linkedHashMap.entrySet();
        Collection arrayList = new ArrayList(entrySet.size());
        for (Map.Entry entry : entrySet) {
            long longValue = ((Number) entry.getKey()).longValue();
            List list2 = (List) entry.getValue();
            Iterator it = list2.iterator();
            // j, j2 and j3 are the group's upload sum, download sum and rate-weighted byte total.
            long j = 0;
            while (it.hasNext()) {
                j += ((TrafficLogEntry) it.next()).getUploadBytes();
            }
            long j2 = 0;
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
                j2 += ((TrafficLogEntry) it2.next()).getDownloadBytes();
            }
            // Each entry adds its bytes times its rate, truncated to long per entry. Entries of
            // 100 up and 100 down at rate 1.0 and at rate 2.5 add 200 and 500, so j3 = 700 over j4
            // = 400 bytes.
            long j3 = 0;
            for (TrafficLogEntry trafficLogEntry : (List<TrafficLogEntry>) list2) {
                long uploadBytes = trafficLogEntry.getUploadBytes();
                j3 += (long) (((double) (trafficLogEntry.getDownloadBytes() + uploadBytes)) * trafficLogEntry.getServerRate());
            }
            long j4 = j + j2;
            double serverRate;
            // The row rate is the byte-weighted average, so the example above gives 700 / 400 =
            // 1.75. With zero bytes the division is skipped and the first entry's rate is used, or
            // 1.0 if firstOrNull yields null.
            if (j4 > 0) {
                serverRate = (double) j3 / j4;
            } else {
                TrafficLogEntry firstEntry = (TrafficLogEntry) CollectionsKt.firstOrNull(list2);
                serverRate = firstEntry != null ? firstEntry.getServerRate() : 1.0d;
            }
            // recordAtSec is in seconds, so it is scaled by 1000 to the milliseconds Date expects.
            Object format = simpleDateFormat.format(new Date(1000 * longValue));
            format.getClass();
            // The row arguments are, in order: group seconds, date label, upload sum, download
            // sum, rate and weighted total.
            arrayList.add(new DailyTrafficRow(longValue, (String) format, j, j2, serverRate, j3));
        }
        // The comparator passes the rows swapped, so the result is the reverse of compareValues' order on
        // recordAtSec.
        return CollectionsKt.sortedWith(arrayList, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((DailyTrafficRow) obj2).getRecordAtSec(), ((DailyTrafficRow) obj).getRecordAtSec());
            }
        });
    }

    /**
     * A positive j is read as milliseconds, and the cycle is the month ending at that instant's
     * local midnight. Otherwise i is a day of the month, and the cycle is the month-long period
     * from its latest occurrence. Both branches give start and end in seconds, a range label, the
     * start day as a number string and an end label.
     */
    public static final BillingCycle buildBillingCycle(int i, long j) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("M月d日", Locale.getDefault());
        Calendar instance;
        if (j > 0) {
            instance = Calendar.getInstance();
            instance.setTimeInMillis(j);
            Calendar instance2 = Calendar.getInstance();
            instance2.setTimeInMillis(j);
            // Field 2 is Calendar.MONTH, and 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and
            // MILLISECOND. For j at 10:00 on the 15th, the start becomes 00:00 on the 15th of the
            // previous month, and the end becomes 00:00 on the 15th.
            instance2.add(2, -1);
            instance2.set(11, 0);
            instance2.set(12, 0);
            instance2.set(13, 0);
            instance2.set(14, 0);
            Calendar calendarAtStartOfLocalDay = calendarAtStartOfLocalDay(j);
            Calendar instance3 = Calendar.getInstance();
            instance3.setTimeInMillis(j);
            // Field 5 is DAY_OF_MONTH. instance3, the 14th in the example, only gives the
            // inclusive end of the range label, and the date-only patterns ignore its time of day.
            instance3.add(5, -1);
            String format = simpleDateFormat.format(instance2.getTime());
            format.getClass();
            String format2 = simpleDateFormat2.format(instance.getTime());
            format2.getClass();
            return new BillingCycle(instance2.getTimeInMillis() / 1000, calendarAtStartOfLocalDay.getTimeInMillis() / 1000, formatBillingCycleRange(instance2, instance3), format, format2);
        }
        Calendar instance4 = Calendar.getInstance();
        Calendar instance5 = Calendar.getInstance();
        // Days of 29 and above, which some months lack, and anything below 1 fall back to the 1st,
        // so set never rolls into the next month.
        if (1 > i || i >= 29) {
            instance5.set(5, 1);
        } else {
            instance5.set(5, i);
        }
        instance5.set(11, 0);
        instance5.set(12, 0);
        instance5.set(13, 0);
        instance5.set(14, 0);
        // If this month's cycle day is still ahead, the current cycle began last month. With i =
        // 10 and today the 5th, the start moves back to the 10th of the previous month, and the
        // end is the 10th of this month.
        if (instance5.after(instance4)) {
            instance5.add(2, -1);
        }
        Calendar instance6 = Calendar.getInstance();
        instance6.setTimeInMillis(instance5.getTimeInMillis());
        instance6.add(2, 1);
        Calendar instance7 = Calendar.getInstance();
        instance7.setTimeInMillis(instance6.getTimeInMillis());
        // The range label ends the day before the next cycle start, while the end label in str
        // shows that next start itself.
        instance7.add(5, -1);
        String format3 = simpleDateFormat.format(instance5.getTime());
        format3.getClass();
        String str = simpleDateFormat2.format(instance6.getTime());
        str.getClass();
        return new BillingCycle(instance5.getTimeInMillis() / 1000, instance6.getTimeInMillis() / 1000, formatBillingCycleRange(instance5, instance7), format3, str);
    }

    private static final Calendar calendarAtStartOfLocalDay(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance;
    }

    /**
     * Keeps entries with j <= recordAtSec < j2 in input order. An entry exactly at j2 falls in the
     * next window, so adjacent cycles never both count it.
     */
    public static final List<TrafficLogEntry> filterLogsInCycle(List<TrafficLogEntry> list, long j, long j2) {
        list.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object next : list) {
            TrafficLogEntry trafficLogEntry = (TrafficLogEntry) next;
            if (trafficLogEntry.getRecordAtSec() >= j && trafficLogEntry.getRecordAtSec() < j2) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    /**
     * Each side drops the year when it equals the current year. The end also drops it when it
     * shares the start's year, so a range wholly in an earlier year shows the year on the start
     * only.
     */
    public static final String formatBillingCycleRange(Calendar calendar, Calendar calendar2) {
        calendar.getClass();
        calendar2.getClass();
        int i = Calendar.getInstance().get(1);
        int i2 = calendar.get(1);
        int i3 = calendar2.get(1);
        SimpleDateFormat simpleDateFormat = i2 == i ? new SimpleDateFormat("M月d日", Locale.getDefault()) : new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = i3 == i ? new SimpleDateFormat("M月d日", Locale.getDefault()) : i2 == i3 ? new SimpleDateFormat("M月d日", Locale.getDefault()) : new SimpleDateFormat("yyyy年M月d日", Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime()) + " – " + simpleDateFormat2.format(calendar2.getTime());
    }

    public static final TrafficAmountParts formatTrafficAmountParts(long j) {
        double d = 1024.0d;
        double d2 = 1024.0d;
        // Dividing the long by a double avoids integer truncation; d4 is MiB and d5 is GiB.
        double d3 = j / d;
        double d4 = d3 / d2;
        double d5 = d4 / d2;
        // 1610612736 bytes is 1.5 GiB and gives "1.5" with GB, and 100 GiB and above drop the
        // decimal. 524288 bytes is 0.5 MiB and gives "0.50" with MB.
        if (d5 >= 1.0d) {
            String format = d5 >= 100.0 ? String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1)) : String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1));
            format.getClass();
            return new TrafficAmountParts(format, TrafficDisplayUnit.GB);
        }
        String format2 = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d4)}, 1));
        format2.getClass();
        return new TrafficAmountParts(format2, TrafficDisplayUnit.MB);
    }

    public static final String formatTrafficCompact(long j) {
        double d = 1024.0d;
        double d2 = 1024.0d;
        double d3 = j / d;
        double d4 = d3 / d2;
        double d5 = d4 / d2;
        if (d5 >= 1.0d) {
            String format;
            // Unlike formatTrafficSummary, the cutoff for no decimals is 10, not 100, and the G
            // has no space before it. So 15 GiB prints "15G" and 2.5 GiB prints "2.50G".
            if (d5 >= 10.0) {
                format = String.format(Locale.US, "%.0fG", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1));
            } else {
                format = String.format(Locale.US, "%.2fG", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1));
            }
            format.getClass();
            return format;
        }
        String format2 = String.format(Locale.US, "%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(d4)}, 1));
        format2.getClass();
        return format2;
    }

    public static final String formatTrafficGiB(long j) {
        TrafficAmountParts formatTrafficAmountParts = formatTrafficAmountParts(j);
        // Yields the same text as formatTrafficSummary for every input, since both use the same
        // thresholds, precision and unit words.
        String unit = formatTrafficAmountParts.getUnit() == TrafficDisplayUnit.GB ? "GB" : "MB";
        return formatTrafficAmountParts.getValue() + " " + unit;
    }

    public static final String formatTrafficNumericInUnit(long j, TrafficDisplayUnit trafficDisplayUnit) {
        trafficDisplayUnit.getClass();
        String format;
        // The unit is forced rather than picked by size: 536870912 bytes in GB prints "0.5", and
        // large values in MB keep two decimals.
        switch (trafficDisplayUnit) {
            case GB:
                double d = 1024.0d;
                double d2 = j / d;
                double d3 = 1024.0d;
                double d4 = d2 / d3;
                double d5 = d4 / d3;
                if (d5 >= 100.0) {
                    format = String.format(Locale.US, "%.0f", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1));
                } else {
                    format = String.format(Locale.US, "%.1f", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1));
                }
                format.getClass();
                return format;
            case MB:
                return String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((double) j) / 1048576.0d)}, 1));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String formatTrafficRate(double d) {
        // A whole rate is printed by long concatenation, so 2.0 gives "2.0x". Other rates round to
        // one decimal, so 1.5 gives "1.5x" and 2.04 gives "2.0x".
        long whole = (long) d;
        String format;
        if (d == ((double) whole)) {
            format = whole + ".0x";
        } else {
            format = String.format(Locale.US, "%.1fx", new Object[]{d});
            format.getClass();
        }
        return format;
    }

    public static final String formatTrafficSummary(long j) {
        double d = 1024.0d;
        double d2 = 1024.0d;
        double d3 = j / d;
        double d4 = d3 / d2;
        double d5 = d4 / d2;
        if (d5 >= 1.0d) {
            String format;
            if (d5 >= 100.0) {
                format = String.format(Locale.US, "%.0f GB", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1));
            } else {
                format = String.format(Locale.US, "%.1f GB", Arrays.copyOf(new Object[]{Double.valueOf(d5)}, 1));
            }
            format.getClass();
            return format;
        }
        String format2 = String.format(Locale.US, "%.2f MB", Arrays.copyOf(new Object[]{Double.valueOf(d4)}, 1));
        format2.getClass();
        return format2;
    }

    /**
     * j and j2 are subtracted from the total j3, and the remainder is floored at 0 and divided by
     * j3. So 300 and 200 of 1000 give 0.5, and any overuse gives 0. A total of zero or less
     * returns 0 before dividing.
     */
    public static final float trafficRemainingProgressFraction(long j, long j2, long j3) {
        long j4 = 0;
        if (j3 <= 0) {
            return 0.0f;
        }
        long j5 = j3 - j - j2;
        if (j5 >= j4) {
            j4 = j5;
        }
        return RangesKt.coerceIn((float) (((double) j4) / ((double) j3)), 0.0f, 1.0f);
    }

}
