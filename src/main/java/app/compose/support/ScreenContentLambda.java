/*
 * Packs one of many composable calls into one two-argument function object that carries up to four
 * inputs (subject, first, second, third) plus a stored changed int. invoke receives the composer
 * and an int of flags, and the kind code picks which call to make and how to cast each slot. Cases
 * 1 to 9 forward the incoming flags unchanged with changed as a separate argument. Case 0, cases
 * 10 to 13 and the default unbox the incoming flags, ignore them, and build new flags from changed
 * with updateFlags. Slot meaning differs by kind, so each constructor must place objects where the
 * chosen case expects them.
 */
package app.compose.support;

import lang.Unit;

import io.nekohasekai.sfa.compose.MainActivity;
import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;
import io.nekohasekai.sfa.compose.screen.index.UserProfileUiState;
import io.nekohasekai.sfa.compose.screen.index.UserSceneKt;
import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.order.OrderDetailSheetKt;
import io.nekohasekai.sfa.compose.screen.order.OrderPreviewStatus;
import io.nekohasekai.sfa.compose.screen.order.OrderViewModel;
import io.nekohasekai.sfa.compose.screen.settings.AppSettingsScreenKt;
import io.nekohasekai.sfa.compose.screen.tools.TailscalePeerScreenKt;
import io.nekohasekai.sfa.constant.Alert;
import io.nekohasekai.sfa.utils.UserOrderDetail;

import java.util.List;

import widgets.MenuState;
import widgets.Menus;

import graphics.Painter;
import graphics.Shape;

import layout.ExternalScope;

import material.AppThemeState;
import material.ProvidedValue;
import material.Surfaces;
import material.TextStyles;
import material.ThemeStyles;
import material.Themes;

import chrome.TopBars;

import ui.ViewModelHolder;
import ui.lifecycle.LifecycleEffectsKt;

import runtime.Composer;
import runtime.ComposerKt;
import runtime.Holder;
import runtime.MutableHolder;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int changed;
    /**
     * The extra inputs; which of first, second and third holds what depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the composable content for cases 0, 10, 11 and 13, and the primary object of the call
     * in the other cases.
     */
    public final Object subject;
    /**
     * Values 0 to 13 each have a case; any other value runs the lifecycle flow effect in the
     * default branch.
     */
    public final int kind;

    /**
     * Fixes kind at 13: the painter goes to first, the primary content to subject, the text styles
     * to second and the secondary content to third, which is where the top-bar case reads them.
     */
    public ScreenContentLambda(Painter painter, ComposableLambdaImpl primaryContent, TextStyles textStyles, ComposableLambdaImpl secondaryContent, int changed) {
        this.kind = 13;
        this.first = painter;
        this.subject = primaryContent;
        this.second = textStyles;
        this.third = secondaryContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.subject;
                // The 1 is OR-ed in after updateFlags, unlike cases 10 to 13 and the default,
                // which set it on changed before updateFlags.
                int flags = ComposerKt.updateFlags(this.changed) | 1;
                // The three slots go to the lambda in order, followed by the composer and the new
                // flags.
                lambda.invokeWithThree(this.first, this.second, this.third, composer, flags);
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity = (MainActivity) this.subject;
                Alert alert = (Alert) this.first;
                String alertText = (String) this.second;
                Function0 alertAction = (Function0) this.third;
                Composer composer2 = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The activity is passed first so the static dialog function can reach it; the
                // incoming flags go through unchanged.
                return MainActivity.alertDialogContent(mainActivity, alert, alertText, alertAction, this.changed, composer2, intValue);
            case 2:
                // The cast needs subject to be a Holder; the constructor with a MutableHolder
                // fills this slot, so that object must also be a Holder for this case to run.
                Holder holder = (Holder) this.subject;
                Function1 indexCallback = (Function1) this.first;
                Function0 indexAction = (Function0) this.second;
                Function0 indexSecondAction = (Function0) this.third;
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Unlike the other forwarding cases, changed comes second here, right after the
                // holder and before the three callbacks.
                return IndexSceneKt.indexScene(holder, this.changed, indexCallback, indexAction, indexSecondAction, composer3, intValue2);
            case 3:
                UserProfileUiState userProfileUiState = (UserProfileUiState) this.subject;
                Function0 profileAction = (Function0) this.first;
                Function0 profileSecondAction = (Function0) this.second;
                Function0 profileThirdAction = (Function0) this.third;
                Composer composer4 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                // The three actions are passed in slot order, so swapping first and second at
                // construction swaps which action each button receives.
                return UserSceneKt.updateSubscriptionCard(userProfileUiState, profileAction, profileSecondAction, profileThirdAction, this.changed, composer4, intValue3);
            case 4:
                ExternalScope externalScope = (ExternalScope) this.subject;
                String panelTitle = (String) this.first;
                String panelText = (String) this.second;
                Function0 panelAction = (Function0) this.third;
                Composer composer5 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                // The scope object comes ahead of the two strings and the action, and is handed on
                // unchanged.
                return LinesSceneKt.subscriptionEmptyPanel(externalScope, panelTitle, panelText, panelAction, this.changed, composer5, intValue4);
            case 5:
                String orderKey = (String) this.subject;
                OrderViewModel orderViewModel = (OrderViewModel) this.first;
                Function0 orderAction = (Function0) this.second;
                Function1 orderCallback = (Function1) this.third;
                Composer composer6 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                // The order key and the view model travel together, so the sheet content is built
                // for the key this object was created with.
                return OrderDetailSheetKt.orderDetailSheetContent(orderKey, orderViewModel, orderAction, orderCallback, this.changed, composer6, intValue5);
            case 6:
                UserOrderDetail userOrderDetail = (UserOrderDetail) this.subject;
                String detailLabel = (String) this.first;
                String detailValue = (String) this.second;
                String detailNote = (String) this.third;
                Composer composer7 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                // The order detail object and the three strings are forwarded without change; all
                // three string slots must hold strings or the cast fails.
                return OrderDetailSheetKt.orderDetailsCardContent(userOrderDetail, detailLabel, detailValue, detailNote, this.changed, composer7, intValue6);
            case 7:
                OrderPreviewStatus orderPreviewStatus = (OrderPreviewStatus) this.subject;
                String summaryLabel = (String) this.first;
                String summaryValue = (String) this.second;
                String summaryNote = (String) this.third;
                Composer composer8 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                // Takes a status in place of an order detail, with the same three string slots as
                // case 6.
                return OrderDetailSheetKt.orderSummaryCardContent(orderPreviewStatus, summaryLabel, summaryValue, summaryNote, this.changed, composer8, intValue7);
            case 8:
                String settingTitle = (String) this.subject;
                List options = (List) this.first;
                Function1 optionCallback = (Function1) this.second;
                Function0 settingAction = (Function0) this.third;
                Composer composer9 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                // The option list is forwarded as a raw List; the selection callback and the extra
                // action come from second and third.
                return AppSettingsScreenKt.optionListSetting(settingTitle, options, optionCallback, settingAction, this.changed, composer9, intValue8);
            case 9:
                String peerTitle = (String) this.subject;
                String peerValue = (String) this.first;
                String peerDetail = (String) this.second;
                Function1 peerCallback = (Function1) this.third;
                Composer composer10 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                // Three strings and a one-argument callback are forwarded in slot order, followed
                // by changed and the incoming flags.
                return TailscalePeerScreenKt.peerInfoRow(peerTitle, peerValue, peerDetail, peerCallback, this.changed, composer10, intValue9);
            case 10:
                ViewModelHolder viewModelHolder = (ViewModelHolder) this.first;
                MenuState menuState = (MenuState) this.second;
                Function1 menuCallback = (Function1) this.third;
                // The content lambda lives in subject but is passed last among the objects, after
                // the holder, menu state and callback.
                ComposableLambdaImpl menuContent = (ComposableLambdaImpl) this.subject;
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The 1 is set before updateFlags, e.g. changed 2 gives updateFlags(3); the same
                // holds in cases 11, 12, 13 and the default.
                Menus.menu(viewModelHolder, menuState, menuCallback, menuContent, composer11, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Function0 surfaceAction = (Function0) this.first;
                ViewModelHolder surfaceHolder = (ViewModelHolder) this.second;
                Shape shape = (Shape) this.third;
                // As in case 10, subject holds the content and goes after the three ordinary
                // slots.
                ComposableLambdaImpl surfaceContent = (ComposableLambdaImpl) this.subject;
                Composer composer12 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Surfaces.surface(surfaceAction, surfaceHolder, shape, surfaceContent, composer12, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                ProvidedValue providedValue = (ProvidedValue) this.subject;
                ThemeStyles themeStyles = (ThemeStyles) this.first;
                AppThemeState appThemeState = (AppThemeState) this.second;
                Function2 themeContent = (Function2) this.third;
                Composer composer13 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The provided value leads, followed by the theme styles, the theme state and the
                // content, in slot order from subject.
                Themes.apply(providedValue, themeStyles, appThemeState, themeContent, composer13, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                Painter painter = (Painter) this.first;
                ComposableLambdaImpl topBarContent = (ComposableLambdaImpl) this.subject;
                TextStyles textStyles = (TextStyles) this.second;
                ComposableLambdaImpl topBarActions = (ComposableLambdaImpl) this.third;
                Composer composer14 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // subject is passed second, between the painter and the text styles, matching the
                // slot layout set by the kind-13 constructor.
                TopBars.topBar(painter, topBarContent, textStyles, topBarActions, composer14, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Object enabledValue = this.subject;
                androidx.lifecycle.x lifecycle = (androidx.lifecycle.x) this.second;
                Function1 lifecycleCallback = (Function1) this.third;
                Composer composer15 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // subject is cast to Boolean and first is passed untyped, ahead of the lifecycle
                // object and the callback.
                LifecycleEffectsKt.LifecycleFlowEffect((Boolean) enabledValue, this.first, lifecycle, lifecycleCallback, composer15, ComposerKt.updateFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: subject first, then the three slots, changed and a caller-chosen kind.
     */
    public ScreenContentLambda(Object subject, Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Same fields as the general constructor, but the lambda parameter comes last among the
     * objects and lands in subject, where cases 10 to 13 read their content.
     */
    public ScreenContentLambda(Object first, Object second, Object third, ComposableLambdaImpl lambda, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.subject = lambda;
        this.changed = changed;
    }

    /**
     * Fixes kind at 2, putting the holder in subject and the callback and two actions in first,
     * second and third.
     */
    public ScreenContentLambda(MutableHolder mutableHolder, int changed, Function1 first, Function0 second, Function0 third) {
        this.kind = 2;
        this.subject = mutableHolder;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
