package io.nekohasekai.sfa.compose;

import n2.j1_2;

enum BoardOverlay {
    Main,
    Lines,
    Plan,
    Ticket,
    Order,
    Traffic,
    Invite,
    AccountSettings,
    ApiEndpointDebug;

    /**
     * Built once from values(); reordering the constants changes both ordinals and entry order.
     */
    private static final od.a_2 $ENTRIES = j1_2.b(values());

    public static od.a_2 getEntries() {
        return $ENTRIES;
    }
}
