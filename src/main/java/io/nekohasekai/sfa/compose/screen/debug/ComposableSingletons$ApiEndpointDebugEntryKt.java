/*
 * Holds four composable lambdas that render the text parts of the API endpoint password dialog:
 * the title, the hint, and the OK and Cancel button labels. Each lambda is built once in a static
 * field, and the getters hand out those shared instances through INSTANCE. The four public static
 * helpers expose the private bodies by name. Every body follows one pattern: it asks the composer
 * whether it must run, emits a single AlertDialogKt.text call if so, and otherwise skips to the
 * end of its group.
 */
package io.nekohasekai.sfa.compose.screen.debug;

import app.compose.support.ComposableLambdaImpl;

import app.ui.nav.LambdaDispatcher;

import lang.Unit;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.base.ComposableLambdaDispatcher;
import io.nekohasekai.sfa.compose.theme.TypeKt;

import resources.ComposeResourcesKt;

import layout.ContentScope;

import material.AlertDialogKt;
import material.AppThemeState;
import material.AppThemeStateKey;

import function.Function2;
import function.Function3;

import state.Composer;
import state.ComposerImpl;

public final class ComposableSingletons$ApiEndpointDebugEntryKt {
    /**
     * The only instance; callers use it to reach the getters below.
     */
    public static final ComposableSingletons$ApiEndpointDebugEntryKt INSTANCE = new ComposableSingletons$ApiEndpointDebugEntryKt();
    /**
     * These fields are created at class load, so every call to a getter returns the same object.
     * The Function3 lambdas take a ContentScope, a Composer and an int.
     */
    private static Function3 _lambda$_2041315016 = new ComposableLambdaImpl(-2041315016, new ComposableLambdaDispatcher(12), false);
    private static Function3 _lambda$_1542758214 = new ComposableLambdaImpl(-1542758214, new ComposableLambdaDispatcher(13), false);
    /**
     * The Function2 lambdas take only a Composer and an int, which matches the title and hint
     * bodies.
     */
    private static Function2 lambda$837426175 = new ComposableLambdaImpl(837426175, new LambdaDispatcher(16), false);
    private static Function2 _lambda$_240450695 = new ComposableLambdaImpl(-240450695, new LambdaDispatcher(17), false);

    /**
     * Public entry into the private Cancel-label body, with the arguments passed through
     * unchanged.
     */
    public static Unit cancelLabel(ContentScope scope, Composer composer, int changed) {
        return lambda__1542758214$lambda$0(scope, composer, changed);
    }

    public static Unit okLabel(ContentScope scope, Composer composer, int changed) {
        return lambda__2041315016$lambda$0(scope, composer, changed);
    }

    /**
     * Public entry into the private title body, with no ContentScope needed.
     */
    public static Unit passwordTitle(Composer composer, int changed) {
        return lambda_837426175$lambda$0(composer, changed);
    }

    public static Unit passwordHint(Composer composer, int changed) {
        return lambda__240450695$lambda$0(composer, changed);
    }

    private static final Unit lambda_837426175$lambda$0(Composer composer, int changed) {
        // This is true unless the low two bits are exactly binary 10. For example, changed = 2
        // gives false, while changed = 0 or 3 gives true.
        boolean changedParameters = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // When shouldExecute returns false, skipToGroupEnd moves past this group without emitting
        // the text again.
        if (composerImpl.shouldExecute(flags, changedParameters)) {
            // Only the title gets a style. It uses confirmationDialogTitle, built from the
            // AppThemeState read through AppThemeStateKey.LOCAL; the other three bodies pass null
            // in that slot.
            AlertDialogKt.text(ComposeResourcesKt.stringResource(composerImpl, R.string.api_endpoint_debug_password_title), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, TypeKt.confirmationDialogTitle((AppThemeState) composerImpl.consume(AppThemeStateKey.LOCAL)), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1542758214$lambda$0(ContentScope scope, Composer composer, int changed) {
        // Bodies that also take a ContentScope test bits 0 and 4 (0x11) against 16 instead of bits
        // 0 and 1 against 2. For example, changed = 16 gives false and changed = 17 gives true.
        boolean changedParameters = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, changedParameters)) {
            // The label comes from the platform's built-in cancel string rather than an app
            // resource.
            AlertDialogKt.text(ComposeResourcesKt.stringResource(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__2041315016$lambda$0(ContentScope scope, Composer composer, int changed) {
        boolean changedParameters = (changed & 0x11) != 16;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, changedParameters)) {
            // The OK label likewise uses the platform's built-in ok string.
            AlertDialogKt.text(ComposeResourcesKt.stringResource(composerImpl, android.R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__240450695$lambda$0(Composer composer, int changed) {
        boolean changedParameters = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, changedParameters)) {
            // The hint reads an app string resource and passes no text style.
            AlertDialogKt.text(ComposeResourcesKt.stringResource(composerImpl, R.string.api_endpoint_debug_password_hint), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static field, so no new lambda is made per call.
     */
    public final Function3 getLambda$_1542758214$SFA_6_1_2_otherRelease() {
        return _lambda$_1542758214;
    }

    public final Function3 getLambda$_2041315016$SFA_6_1_2_otherRelease() {
        return _lambda$_2041315016;
    }

    public final Function2 getLambda$_240450695$SFA_6_1_2_otherRelease() {
        return _lambda$_240450695;
    }

    public final Function2 getLambda$837426175$SFA_6_1_2_otherRelease() {
        return lambda$837426175;
    }
}
