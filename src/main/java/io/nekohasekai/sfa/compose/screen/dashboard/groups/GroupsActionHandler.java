/*
 * Turns one state holder into one of three callbacks, chosen by kind. Kind 0 hands layer setup to
 * GroupsScreenKt.applyLayerState. Kind 1 fills the draw area with the held UrlTestStatus value.
 * Every other kind copies the held number into the scope's alpha.
 */
package io.nekohasekai.sfa.compose.screen.dashboard.groups;

import lang.Unit;

import graphics.Scope;
import graphics.ScopeImpl;
import graphics.UrlTestStatus;

import canvas.ListHashCalculator;

import drawing.DrawScope;

import state.Holder;

import function.Function1;

public final class GroupsActionHandler implements Function1 {
    public final int kind;
    public final Holder stateHolder;

    public GroupsActionHandler(Holder stateHolder, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GroupsScreenKt.applyLayerState(this.stateHolder, (Scope) obj);
            case 1:
                DrawScope drawScope = (DrawScope) obj;
                long value = ((UrlTestStatus) this.stateHolder.getValue()).value;
                // Nothing is drawn when the held value matches UrlTestStatus.UNSPECIFIED, and Unit
                // is still returned.
                if (!UrlTestStatus.isSame(value, UrlTestStatus.UNSPECIFIED)) {
                    ListHashCalculator.drawFill(drawScope, value, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            case 2:
            case 3:
            // Kinds 2 and 3 and any unknown kind share this path. The holder must then hold a
            // Number and the scope must be a ScopeImpl, or a cast throws ClassCastException.
            default:
                Scope scope = (Scope) obj;
                float floatValue = ((Number) this.stateHolder.getValue()).floatValue();
                ((ScopeImpl) scope).setAlpha(floatValue);
                return Unit.INSTANCE;
        }
    }
}
