package io.nekohasekai.sfa.compose;

import n2.j1_2;

enum BoardAuthScreen {
    Login,
    Register;

    /**
     * Built once from values(), so entries keep declaration order.
     */
    private static final od.a_2 $ENTRIES = j1_2.b(values());

    public static od.a_2 getEntries() {
        return $ENTRIES;
    }
}
