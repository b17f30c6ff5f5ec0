/*
 * Replays content that runs inside a receiver scope, as a Function3 of an r1.y_2 receiver, a
 * Composer and an integer. Kind 0 feeds account settings, 1 the profile picker sheet, 2 the
 * profiles card and 3 the order detail sheet. Each constructor fixes its kind and packs its
 * arguments into the shared slots. invoke casts the slots back in the argument order its target
 * expects.
 */
package io.nekohasekai.sfa.compose.screen.account;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.lambda.p_2;

import ie.y_2;

import io.nekohasekai.sfa.compose.screen.dashboard.ProfilePickerSheetKt;
import io.nekohasekai.sfa.compose.screen.dashboard.ProfilesCardKt;
import io.nekohasekai.sfa.compose.screen.order.OrderDetailSheetKt;
import io.nekohasekai.sfa.compose.screen.order.OrderViewModel;
import io.nekohasekai.sfa.database.Profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import r2.s6_2;

import x2.r2_2;
import x2.y0_2;

// 带作用域接收者的内容槽代理：按 kind 转发到账户设置、配置选择表、配置卡片或订单详情表的内容
public final class SheetLambda implements Function3 {
    /**
     * Only ever 0 to 3, each fixed by exactly one constructor; invoke's default branch serves kind
     * 3.
     */
    public final int kind;

    /**
     * The slot names do not match their contents for every kind. For example, label holds a
     * Function0 for kinds 0 to 2 and a String only for kind 3, and context is a Context only for
     * kind 3. Read each constructor to see what a slot carries.
     */
    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public final Function0 onDismiss;

    public final Object label;

    public final Object context;

    public final Object callback;

    public final Object extra;

    /**
     * Order detail sheet (kind 3), the one constructor whose slots match their names.
     */
    public SheetLambda(y_2 primary, s6_2 secondary, OrderViewModel tertiary, Function0 onDismiss, String label, Context context, Function1 callback, y0_2 extra) {
        this.kind = 3;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onDismiss = onDismiss;
        this.label = label;
        this.context = context;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (kind) {
            // Account settings receives the UI state first, then callback, onDismiss and the
            // remaining lambdas in the order its constructor stored them.
            case 0: return AccountSettingsSceneKt.scopedContent((AccountSettingsUiState) primary, (Function1) callback, onDismiss, (Function1) secondary, (Function0) label, (Function1) tertiary, (Function0) context, (Function0) extra, (r1.y_2) p0, (Composer) p1, ((Integer) p2).intValue());
            case 1: return ProfilePickerSheetKt.scopedContent(onDismiss, (p_2) primary, (Profile) callback, (Function0) label, (Function0) context, (Function0) extra, (y0_2) secondary, (y0_2) tertiary, (r1.y_2) p0, (Composer) p1, ((Integer) p2).intValue());
            // The profiles card expects onDismiss and the three Function0 slots before the
            // Profile, which is why its constructor takes them in that order.
            case 2: return ProfilesCardKt.scopedContent(onDismiss, (Function0<Unit>) label, (Function0<Unit>) context, (Function0<Unit>) extra, (Profile) primary, (Function0<Unit>) callback, (Function0<Unit>) secondary, (y0_2) tertiary, (r1.y_2) p0, (Composer) p1, ((Integer) p2).intValue());
            // Stored types must match these casts, or invoke throws ClassCastException when the
            // sheet is drawn.
            default: return OrderDetailSheetKt.scopedContent((y_2) primary, (s6_2) secondary, (OrderViewModel) tertiary, onDismiss, (String) label, (Context) context, (Function1) callback, (r2_2) extra, (r1.y_2) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Account settings content (kind 0): slots named label, context and extra carry Function0
     * callbacks here, and secondary and tertiary carry Function1 callbacks.
     */
    public SheetLambda(AccountSettingsUiState primary, Function1 callback, Function0 onDismiss, Function1 secondary, Function0 label, Function1 tertiary, Function0 context, Function0 extra) {
        this.kind = 0;
        this.primary = primary;
        this.callback = callback;
        this.onDismiss = onDismiss;
        this.secondary = secondary;
        this.label = label;
        this.tertiary = tertiary;
        this.context = context;
        this.extra = extra;
    }

    /**
     * Profile picker sheet (kind 1): callback holds the Profile, and secondary and tertiary hold
     * y0_2 values.
     */
    public SheetLambda(Function0 onDismiss, p_2 primary, Profile callback, Function0 label, Function0 context, Function0 extra, y0_2 secondary, y0_2 tertiary) {
        this.kind = 1;
        this.onDismiss = onDismiss;
        this.primary = primary;
        this.callback = callback;
        this.label = label;
        this.context = context;
        this.extra = extra;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Profiles card (kind 2): primary holds the Profile, while callback and secondary hold
     * Function0 callbacks.
     */
    public SheetLambda(Function0 onDismiss, Function0 label, Function0 context, Function0 extra, Profile primary, Function0 callback, Function0 secondary, y0_2 tertiary) {
        this.kind = 2;
        this.onDismiss = onDismiss;
        this.label = label;
        this.context = context;
        this.extra = extra;
        this.primary = primary;
        this.callback = callback;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
