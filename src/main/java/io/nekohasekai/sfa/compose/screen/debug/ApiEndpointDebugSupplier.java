/*
 * Zero-argument callback that passes its two screen models and item state to
 * ApiEndpointDebugEntryKt. Kind 0 resets the password dialog; any other kind dismisses it.
 */
package io.nekohasekai.sfa.compose.screen.debug;

import state.ItemState;
import state.ScreenModel;

import function.Function0;

public final class ApiEndpointDebugSupplier implements Function0 {
    public final int kind;
    public final ScreenModel first;
    public final ScreenModel second;
    public final ItemState state;

    /**
     * The kind comes last in the parameter list but is stored first. Callers pass the two models
     * in the order the entry functions expect them.
     */
    public ApiEndpointDebugSupplier(ScreenModel first, ScreenModel second, ItemState state, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ApiEndpointDebugEntryKt.resetPasswordDialog(this.first, this.second, this.state);
            default:
                return ApiEndpointDebugEntryKt.dismissPasswordDialog(this.first, this.second, this.state);
        }
    }
}
