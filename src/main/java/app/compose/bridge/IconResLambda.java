/*
 * Re-runs drawThemeAttrIcon with the stored attr and color, passing the stored flags with bit 0
 * set through x2.r_2.I.
 */
package app.compose.bridge;

/**
 * Restart lambda for {@link ComposeHelpers2#drawThemeAttrIcon}. {@code attr} is the
 * theme attribute, {@code color} the tint, {@code bit} the changed flags.
 */
public final class IconResLambda implements wd.p_2 {

    public final int kind;
    public final int attr;
    public final long color;
    public final int bit;

    /**
     * Parameters come in the order attr, bit, kind, color, which drawThemeAttrIcon follows when it
     * builds kind 0 on its early return and kind 1 at its normal end.
     */
    public IconResLambda(int attr, int bit, int kind, long color) {
        this.kind = kind;
        this.attr = attr;
        this.color = color;
        this.bit = bit;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        int kind = this.kind;
        x2.m_2 composer = (x2.m_2) o0;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0: {
                // Both kinds make the identical call, so whichever drawThemeAttrIcon path
                // installed the lambda, the re-run is the same.
                int changed = x2.r_2.I(bit | 1);
                ComposeHelpers2.drawThemeAttrIcon(attr, color, composer, changed);
                break;
            }
            default: {
                int changed = x2.r_2.I(bit | 1);
                ComposeHelpers2.drawThemeAttrIcon(attr, color, composer, changed);
                break;
            }
        }
        return hd.x.a;
    }
}
