/*
 * Zero-argument action that just returns OutboundPickerScreenKt.outboundPickerInitialValue() and
 * captures nothing.
 */
package io.nekohasekai.sfa.compose.screen.tools;

public final class OutboundPickerAction implements wd.a_2 {
    @Override
    public final Object invoke() {
        return OutboundPickerScreenKt.outboundPickerInitialValue();
    }
}
