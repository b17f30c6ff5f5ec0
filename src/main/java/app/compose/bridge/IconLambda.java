/*
 * Re-runs renderIcon on the stored IconRenderer with the stored icon, using a changed value built
 * from a fixed constant.
 */
package app.compose.bridge;

import android.graphics.drawable.Icon;

/**
 * Restart lambda for {@link IconRenderer#renderIcon}; both kinds re-render the icon.
 */
public final class IconLambda implements wd.p_2 {

    public final IconRenderer target;
    public final Icon icon;
    public final int kind;

    public IconLambda(IconRenderer target, Icon icon, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object o0, Object o1) {
        int kind = this.kind;
        x2.m_2 composer = (x2.m_2) o0;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0: {
                // Both kinds pass the same constant 49 through x2.r_2.I, so kind does not change
                // the call.
                int changed = x2.r_2.I(49);
                target.renderIcon(icon, composer, changed);
                break;
            }
            default: {
                int changed = x2.r_2.I(49);
                target.renderIcon(icon, composer, changed);
                break;
            }
        }
        return hd.x.a;
    }
}
