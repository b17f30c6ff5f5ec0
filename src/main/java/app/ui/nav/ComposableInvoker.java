/*
 * Holds the arguments of a single cb.a_2.c call and replays that call each time invoke receives a
 * composer and an Integer, returning hd.x.a.
 */
package app.ui.nav;

public final class ComposableInvoker implements wd.p_2 {
    public final f7.a0_2 navController;
    public final String route;
    public final l3.r_2 uiState;
    public final l3.e_2 pager;
    public final wd.l_2 onBack;
    public final wd.l_2 onEvent;
    public final wd.l_2 onSave;
    public final wd.l_2 onSelect;
    public final wd.l_2 onClose;
    public final int flags;

    public ComposableInvoker(f7.a0_2 navController, String route, l3.r_2 uiState, l3.e_2 pager, wd.l_2 onBack, wd.l_2 onEvent, wd.l_2 onSave, wd.l_2 onSelect, wd.l_2 onClose, int flags) {
        this.navController = navController;
        this.route = route;
        this.uiState = uiState;
        this.pager = pager;
        this.onBack = onBack;
        this.onEvent = onEvent;
        this.onSave = onSave;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object p) {
        x2.m_2 $composer = (x2.m_2) obj;
        ((Integer) p).intValue();
        // The lowest bit of flags is forced on, so flags 4 becomes 5 before x2.r_2.I sees it.
        int changed = x2.r_2.I(flags | 0x1);
        cb.a_2.c(navController, route, uiState, pager, onBack, onEvent, onSave, onSelect, onClose, $composer, changed);
        return hd.x.a;
    }
}
