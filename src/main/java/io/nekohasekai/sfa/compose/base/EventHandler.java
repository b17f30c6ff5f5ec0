/*
 * Contract for a component that exposes an n0_2 event stream and sends typed events through a
 * continuation.
 */
package io.nekohasekai.sfa.compose.base;

import ld.c_2;

import le.n0_2;

public interface EventHandler<T extends UiEvent> {
    n0_2 getEvents();

    Object sendEvent(T event, c_2 continuation);
}
