/*
 * Formats a millisecond timestamp as a short last-reply label relative to the current day, using
 * the device's default locale and time zone.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TicketViewModelKt {
    public static final String formatLastReplyLabel(long n) {
        // Zero or negative timestamps give an empty label rather than a date formatted near the
        // epoch.
        if (n > 0) {
            Locale locale = Locale.getDefault();
            Calendar calendarGetInstance = Calendar.getInstance();
            Calendar calendarGetInstance2 = Calendar.getInstance();
            calendarGetInstance2.setTimeInMillis(n);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
            // Calendar field 1 is YEAR, 6 is DAY_OF_YEAR
            if (calendarGetInstance.get(1) == calendarGetInstance2.get(1) && calendarGetInstance.get(6) == calendarGetInstance2.get(6)) {
                // When both year and day of year match the current time, the label is "今天" plus
                // hour and minute, so a reply at 09:05 earlier today renders "今天 09:05".
                return "今天 " + simpleDateFormat.format(new Date(n));
            }
            Calendar calendarGetInstance3 = Calendar.getInstance();
            // Going back one day with add rolls over month and year boundaries, which is why year
            // is compared as well as day of year.
            calendarGetInstance3.add(6, -1);
            if (calendarGetInstance3.get(1) == calendarGetInstance2.get(1) && calendarGetInstance3.get(6) == calendarGetInstance2.get(6)) {
                return "昨天 " + simpleDateFormat.format(new Date(n));
            }
            // Any other day, including tomorrow or later, falls back to the full date and time
            // form.
            String str = simpleDateFormat2.format(new Date(n));
            return str;
        }
        return "";
    }
}
