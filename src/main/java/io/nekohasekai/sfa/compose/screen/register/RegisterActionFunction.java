/*
 * Zero-argument action holding a Boolean callback and a fixed boolean. Indexes 0 to 2 pass both to
 * a named toggle handler; any other index calls the callback itself with the negated value and
 * returns Unit.
 */
package io.nekohasekai.sfa.compose.screen.register;

import hd.Unit;

import io.nekohasekai.sfa.compose.shared.AppSelectionComponentsKt;

import wd.Function0;
import wd.Function1;

public final class RegisterActionFunction implements Function0 {
    public final int switchIndex;
    public final Function1 callback;
    public final boolean value;

    public RegisterActionFunction(Function1 bodyVerifying_hideOuterBillingLoginActions_truePath, final boolean
             showVerifyErrorReport, int switchIndex) {
        this.switchIndex = switchIndex;
        this.callback = bodyVerifying_hideOuterBillingLoginActions_truePath;
        this.value = showVerifyErrorReport;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0: {
                return RegisterSceneKt.onToggleClick(this.callback, this.value);
            }
            case 1: {
                return AppSelectionComponentsKt.onFirstSelectionToggle(this.callback, this.value);
            }
            case 2: {
                return AppSelectionComponentsKt.onSecondSelectionToggle(this.callback, this.value);
            }
        }
        // The captured value never changes, so every call sends the same result: with value true,
        // each invocation passes false, and calls do not alternate.
        Function1 bodyVerifying_hideOuterBillingLoginActions_truePath = this.callback;
        boolean showVerifyErrorReport = this.value;
        bodyVerifying_hideOuterBillingLoginActions_truePath.invoke(Boolean.valueOf(!showVerifyErrorReport));
        return Unit.INSTANCE;
    }
}
