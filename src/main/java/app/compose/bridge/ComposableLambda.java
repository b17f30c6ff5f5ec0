/*
 * A two-argument callback that calls again one of the ComposeHelpers screens,
 * ComposeHelpers2.drawWrapped, or b1_2.b, with a stored holder, content and change mask. caseIndex
 * selects the target. Each ComposeHelpers function stores one of these with its own index, so that
 * it can be called again with the same arguments.
 */
package app.compose.bridge;

import k2.b1_2;

public final class ComposableLambda implements wd.p_2 {
    public final int caseIndex;
    public final int changed;
    public final l3.r_2 holder;
    public final f3.g_2 content;

    /**
     * This constructor fixes caseIndex at 5, so invoke always takes the default branch into
     * b1_2.b.
     */
    public ComposableLambda(l3.r_2 viewModelHolder, f3.g_2 composableLambdaImpl, int i, int changed) {
        this.caseIndex = 5;
        this.holder = viewModelHolder;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int i = this.caseIndex;
        x2.m_2 composer = (x2.m_2) object;
        ((Integer) object2).getClass();
        l3.r_2 viewModelHolder = this.holder;
        f3.g_2 composableLambdaImpl = this.content;
        switch (i) {
            case 0:
                // The stored mask is ORed with 1 before x2.r_2.I, so bit 0 is set each time; for
                // example, changed 36 becomes 37.
                ComposeHelpers.ScreenWithOverlay(viewModelHolder, composableLambdaImpl, composer, x2.r_2.I(this.changed | 1));
                break;
            case 1:
                ComposeHelpers.ScreenWithToolbar(viewModelHolder, composableLambdaImpl, composer, x2.r_2.I(this.changed | 1));
                break;
            case 2:
                ComposeHelpers2.drawWrapped(viewModelHolder, composableLambdaImpl, composer, x2.r_2.I(this.changed | 1));
                break;
            case 3:
                ComposeHelpers.ScreenWithSidebar(viewModelHolder, composableLambdaImpl, composer, x2.r_2.I(this.changed | 1));
                break;
            case 4:
                ComposeHelpers.MainContent(viewModelHolder, composableLambdaImpl, composer, x2.r_2.I(this.changed | 1));
                break;
            default:
                b1_2.b(viewModelHolder, composableLambdaImpl, composer, x2.r_2.I(49), this.changed);
                break;
        }
        return hd.x.a;
    }

    public ComposableLambda(l3.r_2 viewModelHolder, f3.g_2 composableLambdaImpl, int changed, int caseIndex, byte marker) {
        this.caseIndex = caseIndex;
        this.holder = viewModelHolder;
        this.content = composableLambdaImpl;
        this.changed = changed;
    }
}
