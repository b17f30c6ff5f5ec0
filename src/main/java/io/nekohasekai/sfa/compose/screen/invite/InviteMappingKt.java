/*
 * Converts invite values between stored form and display form. Cent amounts become yuan text and
 * typed yuan becomes cents; timestamps and e-mail addresses become display strings; a list of
 * invite codes is reduced to one code to share. The functions don't depend on each other, and the
 * only shared state is the static date formatter.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import io.nekohasekai.sfa.utils.InviteCode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.text.StringsKt;

public final class InviteMappingKt {
    /**
     * Pattern, locale and time zone are fixed when the class loads, so a later change to the
     * device locale doesn't affect the output.
     */
    private static final SimpleDateFormat inviteDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static final String maskInviteEmail(String inviteEmail) {
        String trimmed = StringsKt.trim(inviteEmail).toString();
        // Empty or whitespace-only input shows a dash placeholder.
        if (trimmed.length() == 0) {
            return "—";
        }
        int atIndex = trimmed.indexOf('@');
        // With no '@' (index -1) or an '@' at the start (index 0), the trimmed text is returned
        // without masking.
        if (atIndex <= 0) {
            return trimmed;
        }
        String local = trimmed.substring(0, atIndex);
        String domain = trimmed.substring(atIndex);
        if (local.length() > 1) {
            if (local.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            local = local.charAt(0) + "***";
        }
        return local + domain;
    }

    public static final String formatInviteCommissionYuan(long cents) {
        Object[] args = new Object[1];
        // The division is done in double, so 12345 cents formats as "CN¥ 123.45". Locale.US keeps
        // the decimal separator a dot whatever the device locale is.
        args[0] = Double.valueOf(cents / ((double) 100));
        String formatted = String.format(Locale.US, "CN¥ %.2f", Arrays.copyOf(args, 1));
        return formatted;
    }

    public static final String formatInviteCommissionSignedYuan(long cents) {
        // For example, 500 cents gives "+CN¥ 5.00".
        return "+" + formatInviteCommissionYuan(cents);
    }

    public static final String formatInviteCommissionDateTime(long timeMillis) {
        // Zero or negative timestamps show the dash placeholder instead of being formatted.
        if (timeMillis <= 0) {
            return "—";
        }
        String formatted = inviteDateTimeFormat.format(new Date(timeMillis));
        return formatted;
    }

    public static final boolean isInviteCommissionSettled(int $this$isInviteCommissionSettled) {
        // Only status 1 counts as settled; every other value does not.
        return $this$isInviteCommissionSettled == 1;
    }

    public static final Long parseInviteYuanInputToCents(String yuanInput) {
        String trimmed = StringsKt.trim(yuanInput).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        Double value = StringsKt.toDoubleOrNull(trimmed);
        // Non-numeric text, zero and negative values all give null.
        if (value == null || value.doubleValue() <= 0.0d) {
            return null;
        }
        // Math.rint rounds halves to even, so "0.125" gives 12 cents. "0.004" rounds to 0, which
        // the check below turns into null.
        Long cents = Long.valueOf((long) Math.rint(value.doubleValue() * 100.0d));
        if (cents.longValue() > 0) {
            return cents;
        }
        return null;
    }

    /**
     * The first pass takes the first code in list order with status 0 and a non-blank code. If
     * none qualifies, the second pass takes the first non-blank code of any status. An empty list,
     * or one with no non-blank code, gives null.
     */
    public static final String pickShareableInviteCode(List<InviteCode> list) {
        InviteCode element$iv;
        Iterator<InviteCode> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                element$iv = null;
                break;
            }
            element$iv = it.next();
            InviteCode candidate = element$iv;
            if (candidate.getStatus() == 0 && !StringsKt.isBlank(candidate.getCode())) {
                break;
            }
        }
        InviteCode preferred = element$iv;
        if (preferred != null) {
            return preferred.getCode();
        }
        Iterator<InviteCode> fallbackIterator = list.iterator();
        while (true) {
            if (!fallbackIterator.hasNext()) {
                element$iv = null;
                break;
            }
            element$iv = fallbackIterator.next();
            InviteCode candidate = element$iv;
            if (!StringsKt.isBlank(candidate.getCode())) {
                break;
            }
        }
        InviteCode fallback = element$iv;
        if (fallback != null) {
            return fallback.getCode();
        }
        return null;
    }
}
