/*
 * Two-argument callback bound to one ScreenModel. Kinds 0 to 12 pass the model with a Composer and
 * an Integer to content functions across several screens. Every other kind reads the two arguments
 * as Bounds instead. It finds where the center of their overlap lies inside the second bounds, as
 * a fraction on each axis. It packs that into an Offset, stores it in the model, and returns Unit.
 */
package io.nekohasekai.sfa.compose.screen.debug;

import geometry.Bounds;

import lang.Unit;

import io.nekohasekai.sfa.compose.screen.lines.LinesSceneKt;
import io.nekohasekai.sfa.compose.screen.log.LogScreenKt;
import io.nekohasekai.sfa.compose.screen.privilegesettings.PrivilegeSettingsManageScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileContentScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.EditProfileScreenKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.shared.AppSelectionComponentsKt;

import material.FloatConstants;

import graphics.Offset;
import graphics.PackedValue;

import function.Function2;

import state.Composer;
import state.ScreenModel;

public final class DebugScreenDispatcher implements Function2 {
    public final int kind;
    public final ScreenModel state;

    public DebugScreenDispatcher(ScreenModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        ScreenModel screenModel = this.state;
        switch (kind) {
            case 0:
                return ApiEndpointDebugEntryKt.PasswordTextField(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return LinesSceneKt.linesSheetContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return LogScreenKt.logToolbarContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return LogScreenKt.logListContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return PrivilegeSettingsManageScreenKt.manageHeaderContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return PrivilegeSettingsManageScreenKt.manageListContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return PrivilegeSettingsManageScreenKt.manageDialogContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return PrivilegeSettingsManageScreenKt.manageActionsContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return PrivilegeSettingsManageScreenKt.manageEmptyContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return EditProfileContentScreenKt.editorContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return EditProfileScreenKt.profileFormContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return IconSelectionScreenKt.iconGridContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return AppSelectionComponentsKt.appListContent(screenModel, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any kind above 12 reaches here, and the two arguments must be Bounds, not a
                // Composer and an Integer.
                Bounds bounds = (Bounds) obj;
                Bounds otherBounds = (Bounds) obj2;
                float baseline = FloatConstants.DEFAULT;
                int otherLeft = otherBounds.left;
                int otherBottom = otherBounds.bottom;
                int otherRight = otherBounds.right;
                int otherTop = otherBounds.top;
                int right = bounds.right;
                int top = bounds.top;
                int bottom = bounds.bottom;
                int left = bounds.left;
                // Starts at 1.0 because, when the other bounds end at or above this top edge, the
                // Y branch below leaves it unchanged.
                float fractionY = 1.0f;
                // Position of the overlap's center relative to the other bounds, per axis
                float fractionX;
                // On the X axis, other bounds that start at or right of this right edge give 0,
                // and bounds that end at or left of this left edge give 1.0. Otherwise the result
                // is the overlap midpoint as a fraction of the other width.
                if (otherLeft < right) {
                    if (otherRight <= left) {
                        fractionX = 1.0f;
                    } else if (otherBounds.width() != 0) {
                        // Example: bounds 0..100 and other 50..150 with otherBounds.width() 100
                        // overlap over 50..100. The midpoint is 75, and (75 - 50) / 100 gives
                        // 0.25. The midpoint uses integer division, so an overlap of 50..101 also
                        // gives 75. A zero width gives 0 instead of dividing.
                        fractionX = (float) (((Math.max(left, otherLeft) + Math.min(bounds.right, otherRight)) / 2) - otherLeft) / otherBounds.width();
                    } else {
                        fractionX = 0.0f;
                    }
                } else {
                    fractionX = 0.0f;
                }
                // The Y axis mirrors X: other bounds starting at or below this bottom give 0, and
                // overlapping bounds give the midpoint fraction of the other height.
                if (otherTop < bottom) {
                    if (otherBottom > top) {
                        if (otherBounds.height() != 0) {
                            // Example: top 0, bottom 40, and other 20..60 with height 40 overlap
                            // over 20..40. The midpoint is 30, and (30 - 20) / 40 gives 0.25.
                            fractionY = (float) (((Math.max(top, otherTop) + Math.min(bottom, otherBottom)) / 2) - otherTop) / otherBounds.height();
                        } else {
                            fractionY = 0.0f;
                        }
                    }
                } else {
                    fractionY = 0.0f;
                }
                // Both fractions are packed into one long, wrapped in a PackedValue and written to
                // the bound model through setValue.
                long packed = Offset.pack(fractionX, fractionY);
                screenModel.setValue(new PackedValue(packed));
                return Unit.INSTANCE;
        }
    }
}
