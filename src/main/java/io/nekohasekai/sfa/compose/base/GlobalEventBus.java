/*
 * Process-wide event bus. The static block creates a single flow object through m_2.b, keeps it
 * for emit and tryEmit, and exposes an l0_2 built over that same object through getEvents.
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

public final class GlobalEventBus {
    public static final GlobalEventBus INSTANCE;
    private static final j0_2 _events;
    private static final n0_2 events;
    public static final int $stable = 8;

    private GlobalEventBus() {
    }

    public final Object emit(UiEvent uiEvent, c_2 continuation) {
        Object emit = _events.emit(uiEvent, continuation);
        // Hands back the COROUTINE_SUSPENDED marker when the emit suspended, otherwise x.a.
        return emit == a_2.COROUTINE_SUSPENDED ? emit : x.a;
    }

    public final n0_2 getEvents() {
        return events;
    }

    public final boolean tryEmit(UiEvent uiEvent) {
        // A null event throws NullPointerException here, before it reaches the flow.
        uiEvent.getClass();
        return _events.b(uiEvent);
    }

    static {
        GlobalEventBus globalEventBus = new GlobalEventBus();
        INSTANCE = globalEventBus;
        j0_2 adaptFlow = m_2.b(0, 10, null, 4);
        _events = adaptFlow;
        events = new l0_2((q0_2) adaptFlow);
    }
}
