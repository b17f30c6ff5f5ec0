/*
 * One three-argument function holds many small composable and layout callbacks, and the kind fixed
 * at construction chooses which body invoke runs. Kinds 0 to 10 forward to label and content
 * builders of the ticket and traffic screens. Kind 11 renders an IconLayout under a padded,
 * full-width, fixed-height bordered modifier. Kinds 12 to 14 are measure blocks that size a layout
 * from one measured child. Kind 15 appends a colour-dependent semantics modifier to a holder, and
 * any other kind runs a passed-in composable under change tracking.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import lang.Unit;

import layout.MeasureScope;
import layout.Measurable;
import layout.Placeable;

import id.LayoutDefaults;

import io.nekohasekai.sfa.compose.component.ColorLambda;
import io.nekohasekai.sfa.compose.screen.traffic.ComposableSingletons$TrafficDetailSceneKt;

import blocks.PlaceLambda;

import placing.PlaceableLambda;

import material.ColorValue;
import material.LocalContentColor;

import borders.BorderModifiers;

import ui.Modifier;
import ui.ViewModelHolder;

import app.compose.menu.ContextMenuColors;
import menu.MenuDimens;

import semantics.SemanticsHelper;

import foundation.IconLayout;
import foundation.SizeModifiers;
import foundation.SpacerDefaults;

import shapes.Shapes;

import spacing.LayoutKey;
import spacing.PlacementLambda;

import units.Constraints;
import units.ConstraintsHelper;

import functions.Function1;
import functions.Function2;
import functions.Function3;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

// Composable and measure lambdas of the ticket and traffic screens, selected by kind.
public final class TicketComposeLambda implements Function3 {
    /**
     * Values 0 to 15 select a dedicated case and any other value falls to the default branch,
     * which casts the first argument to Function2; a kind paired with the wrong arguments fails on
     * those casts with ClassCastException.
     */
    public final int kind;

    public TicketComposeLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases 0 to 10 unbox the third argument to int and pass all three straight through. The
        // first argument's type differs by case (r1.o1 or t1.b_2), so each caller must supply the
        // matching receiver.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$TicketDetailSceneKt.retryLabel((r1.o1) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 1:
                return ComposableSingletons$TicketDetailSceneKt.closeLabel((r1.o1) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 2:
                return ComposableSingletons$TicketDetailSceneKt.cancelLabel((r1.o1) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 3:
                return ComposableSingletons$TicketSceneKt.retryLabel((r1.o1) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 4:
                return ComposableSingletons$TicketSceneKt.emptyLabel((t1.b_2) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 5:
                return ComposableSingletons$TicketSceneKt.listEndLabel((t1.b_2) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$TrafficDetailSceneKt.retryContent((r1.o1) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$TrafficDetailSceneKt.cycleHintContent((t1.b_2) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$TrafficDetailSceneKt.trafficEmptyContent((t1.b_2) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$TrafficDetailSceneKt.loadMoreContent((r1.o1) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$TrafficDetailSceneKt.resetButtonContent((r1.o1) obj, (x2.m_2) obj2, ((Integer) obj3).intValue());
            case 11:
                ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
                Composer composer = (Composer) obj2;
                int flags = ((Integer) obj3).intValue();
                // When neither value 2 nor value 4 is set in flags (mask 6), the composer is asked
                // whether contextMenuColors changed, and 4 is added if it did and 2 if not. For
                // example, flags 0 with changed colours becomes 4.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(contextMenuColors) ? 4 : 2;
                }
                // The second argument is false only when (flags & 19) == 18, meaning values 16 and
                // 2 are set and value 1 is clear. Flags 18 passes (0, false), while flags 4 gives
                // 4 != 18 and passes true. When shouldExecute returns false, skipToGroupEnd runs
                // instead of the render.
                if (((ComposerImpl) composer).shouldExecute(flags & 1, (flags & 19) != 18)) {
                    // Starting from Modifier.INSTANCE, padding is applied first, then full width
                    // at fraction 1.0, then height MenuDimens.height, and last a border in
                    // contextMenuColors.color with Shapes.defaultShape.
                    IconLayout.render(BorderModifiers.border(SizeModifiers.height(SizeModifiers.fillWidth(SpacerDefaults.padding(Modifier.INSTANCE, 0.0f, MenuDimens.padding, 1), 1.0f), MenuDimens.height), contextMenuColors.color, Shapes.defaultShape), (ComposerImpl) composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                MeasureScope measureScope = (MeasureScope) obj;
                // The child is measured with the incoming constraints unchanged, and the layout
                // reports exactly its width and height, adding no size of its own.
                Placeable placeable = ((Measurable) obj2).measure(((Constraints) obj3).value);
                int i = placeable.width;
                int i2 = placeable.height;
                PlaceLambda placeLambda = new PlaceLambda(27);
                PlaceableLambda placeableLambda = new PlaceableLambda(placeable, 7);
                LayoutDefaults layoutDefaults = LayoutDefaults.INSTANCE;
                return measureScope.layoutWithBlocks(i, i2, layoutDefaults, placeLambda, placeableLambda);
            case 13:
                // Measures with the horizontal padding on both sides taken into account
                MeasureScope measureScope2 = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                // Padding is rounded to whole pixels once and reused, so the constraint offset and
                // the amount taken off the width are the same integer. For example, padding of 8
                // px gives doublePadding 16, and a child measured 116 wide yields a layout 100
                // wide.
                int padding = measureScope2.roundToPx(LayoutKey.horizontal);
                int doublePadding = padding * 2;
                Placeable placeable2 = measurable.measure(ConstraintsHelper.offset(doublePadding, 0, ((Constraints) obj3).value));
                int i3 = placeable2.width - doublePadding;
                int i4 = placeable2.height;
                // PlacementLambda receives the single-side padding, not doublePadding, with 1 here
                // where the vertical case passes 0.
                PlacementLambda placementLambda = new PlacementLambda(padding, 1, placeable2);
                LayoutDefaults layoutDefaults2 = LayoutDefaults.INSTANCE;
                return measureScope2.layout(i3, i4, layoutDefaults2, placementLambda);
            case 14:
                // Measures with the vertical padding on both sides taken into account
                MeasureScope measureScope3 = (MeasureScope) obj;
                Measurable measurable2 = (Measurable) obj2;
                // This mirrors the horizontal case on the other axis: the offset is (0,
                // doublePadding2) and only height is reduced, so padding of 4 px makes a 58-high
                // child report 50.
                int padding2 = measureScope3.roundToPx(LayoutKey.vertical);
                int doublePadding2 = padding2 * 2;
                Placeable placeable3 = measurable2.measure(ConstraintsHelper.offset(0, doublePadding2, ((Constraints) obj3).value));
                int i5 = placeable3.width;
                int i6 = placeable3.height - doublePadding2;
                PlacementLambda placementLambda2 = new PlacementLambda(padding2, 0, placeable3);
                LayoutDefaults layoutDefaults3 = LayoutDefaults.INSTANCE;
                return measureScope3.layout(i5, i6, layoutDefaults3, placementLambda2);
            case 15:
                ViewModelHolder viewModelHolder = (ViewModelHolder) obj;
                Composer composer2 = (Composer) obj2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                // This startReplaceGroup must be matched by endGroup(false) before returning, so
                // no return may be added between the two calls.
                composerImpl.startReplaceGroup(-2126899193);
                // The current content colour is read from the LocalContentColor composition local
                // as a packed long, and it keys the remembered lambda below.
                long j = ((ColorValue) composerImpl.consume(LocalContentColor.local)).value;
                boolean colorChanged = composerImpl.changedValue(j);
                Object remembered = composerImpl.rememberedValue();
                // The ColorLambda is rebuilt only when the colour differs from the stored one or
                // nothing is stored yet (ComposerEmpty.EMPTY). Recomposition with the same colour
                // reuses the stored lambda.
                if (colorChanged || remembered == ComposerEmpty.EMPTY) {
                    remembered = new ColorLambda(2, j);
                    composerImpl.updateRememberedValue(remembered);
                }
                // The semantics modifier is appended through then, so the incoming holder's own
                // chain stays in front of it.
                ViewModelHolder result = viewModelHolder.then(SemanticsHelper.semantics(Modifier.INSTANCE, (Function1) remembered));
                composerImpl.endGroup(false);
                return result;
            default:
                Function2 function2 = (Function2) obj;
                Composer composer3 = (Composer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                // This follows the same change-value protocol as case 11, but it tests
                // changedInstance on the Function2 rather than changed on a value.
                if ((flags2 & 6) == 0) {
                    flags2 |= ((ComposerImpl) composer3).changedInstance(function2) ? 4 : 2;
                }
                if (((ComposerImpl) composer3).shouldExecute(flags2 & 1, (flags2 & 19) != 18)) {
                    // Only the flag values 2, 4 and 8 (mask 14) are passed on to the child, so
                    // value 1 and anything from 16 up are dropped.
                    function2.invoke((ComposerImpl) composer3, Integer.valueOf(flags2 & 14));
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
