/*
 * Per-instance EventHandler. Unlike the shared GlobalEventBus, each object creates its own flow in
 * a field initializer and wraps it in an l0_2 in the constructor, which getEvents then returns.
 */
package io.nekohasekai.sfa.compose.base;

import hd.x;

import ld.c_2;

import le.j0_2;
import le.l0_2;
import le.m_2;
import le.n0_2;
import le.q0_2;

import md.a_2;

public final class UiEventHandler<T extends UiEvent> implements EventHandler<T> {
    public static final int $stable = 8;
    private final j0_2 _events = m_2.b(0, 0, null, 7);
    private final n0_2 events;

    public UiEventHandler() {
        // The field initializer has already run here, so _events is set before it is wrapped.
        this.events = new l0_2((q0_2) this._events);
    }

    @Override
    public n0_2 getEvents() {
        return this.events;
    }

    @Override
    public Object sendEvent(T uiEvent, c_2 continuation) {
        Object emit = this._events.emit(uiEvent, continuation);
        // Returns the COROUTINE_SUSPENDED marker unchanged so the calling coroutine suspends;
        // otherwise it returns x.a.
        return emit == a_2.COROUTINE_SUSPENDED ? emit : x.a;
    }
}
