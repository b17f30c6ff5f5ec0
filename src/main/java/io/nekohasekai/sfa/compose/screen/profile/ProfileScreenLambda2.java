/*
 * Forwards a captured label, change callback, click callback and int index, plus the Composer and
 * int passed at invoke, to one of seven functions across the icon selection, app settings, network
 * quality and STUN test screens. All seven cases build the same argument list in the same order
 * and differ only in the target, which the selector fixed at construction picks.
 */
package io.nekohasekai.sfa.compose.screen.profile;

import androidx.compose.runtime.Composer;

import io.nekohasekai.sfa.compose.screen.settings.AppSettingsScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.NetworkQualityScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.STUNTestScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileScreenLambda2 implements Function2 {

    public final int selector;

    public final String label;

    public final Function1 onChange;

    public final Function0 onClick;

    /**
     * Passed unchanged as the fourth argument of whichever target the selector picks; this class
     * never reads or checks it.
     */
    public final int index;

    /**
     * The selector comes last, right after index, so the two int arguments are easy to swap, and
     * swapping them changes both the index and the target.
     */
    public ProfileScreenLambda2(String label, Function1 onChange, Function0 onClick, int index, int selector) {
        this.selector = selector;
        this.label = label;
        this.onChange = onChange;
        this.onClick = onClick;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 to 5 map to IconSelectionDialogKt.i, IconSelectionScreenKt.e,
        // AppSettingsScreenKt.z, a and i0, and NetworkQualityScreenKt.q; 6 and any other value
        // reach STUNTestScreenKt.a.
        switch (this.selector) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer; otherwise the cast or
                // unboxing throws before any target runs.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                String str = this.label;
                Function1 function1 = this.onChange;
                Function0 function0 = this.onClick;
                return IconSelectionDialogKt.i(str, function1, function0, this.index, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                String str2 = this.label;
                Function1 function12 = this.onChange;
                Function0 function02 = this.onClick;
                return IconSelectionScreenKt.e(str2, function12, function02, this.index, composer2, intValue2);
            // Selectors 2, 3 and 4 all go to AppSettingsScreenKt, each to a different function.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                String str3 = this.label;
                Function1 function13 = this.onChange;
                Function0 function03 = this.onClick;
                return AppSettingsScreenKt.z(str3, function13, function03, this.index, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                String str4 = this.label;
                Function1 function14 = this.onChange;
                Function0 function04 = this.onClick;
                return AppSettingsScreenKt.a(str4, function14, function04, this.index, composer4, intValue4);
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                String str5 = this.label;
                Function1 function15 = this.onChange;
                Function0 function05 = this.onClick;
                return AppSettingsScreenKt.i0(str5, function15, function05, this.index, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                String str6 = this.label;
                Function1 function16 = this.onChange;
                Function0 function06 = this.onClick;
                return NetworkQualityScreenKt.q(str6, function16, function06, this.index, composer6, intValue6);
            // Catch-all, so a selector of 7 or a negative one also lands on STUNTestScreenKt.a.
            default:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                String str7 = this.label;
                Function1 function17 = this.onChange;
                Function0 function07 = this.onClick;
                return STUNTestScreenKt.a(str7, function17, function07, this.index, composer7, intValue7);
        }
    }
}
