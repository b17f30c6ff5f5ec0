/*
 * Backs two composable calls that each take a boolean, one object and a long:
 * ConnectionDetailsScreenKt.valueText and PlanSubscribeSheetKt.periodStepContent. The constructor
 * used decides the tag, and invoke forwards the captured values with the Composer and the unboxed
 * change mask.
 */
package io.nekohasekai.sfa.compose.screen.connections;

import io.nekohasekai.sfa.compose.screen.plan.PlanPeriodDef;
import io.nekohasekai.sfa.compose.screen.plan.PlanSubscribeSheetKt;

public final class ConnectionsPairLambda implements functions.Function2 {
    public final int $r8$classId;
    public final boolean f$0;
    public final long f$1;
    public final Object f$2;

    /**
     * Tag 1 form: f$2 holds the PlanPeriodDef, which the default branch casts back.
     */
    public ConnectionsPairLambda(PlanPeriodDef planPeriodDef, boolean flag, long value) {
        this.$r8$classId = 1;
        this.f$2 = planPeriodDef;
        this.f$0 = flag;
        this.f$1 = value;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int classId = this.$r8$classId;
        long value = this.f$1;
        Object captured = this.f$2;
        boolean flag = this.f$0;
        switch (classId) {
            case 0:
                return ConnectionDetailsScreenKt.valueText(flag, (String) captured, value, (runtime.Composer) composer, ((Integer) changed).intValue());
            default:
                return PlanSubscribeSheetKt.periodStepContent((PlanPeriodDef) captured, flag, value, (runtime.Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Tag 0 form: f$2 holds the String read by valueText.
     */
    public ConnectionsPairLambda(boolean flag, String text, long value) {
        this.$r8$classId = 0;
        this.f$0 = flag;
        this.f$2 = text;
        this.f$1 = value;
    }
}
