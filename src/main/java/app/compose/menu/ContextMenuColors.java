/*
 * Immutable value holding five packed long colors for a context menu: background, text and icon,
 * each with a disabled text and disabled icon counterpart. Equality compares the five fields
 * pairwise through s_2.c. Hashing folds them in a fixed order. The string form labels every field.
 */
package app.compose.menu;

import io.nekohasekai.sfa.compose.screen.index.IndexUtils;

import s3.s_2;

public final class ContextMenuColors {

    public final long backgroundColor;
    public final long disabledIconColor;
    public final long disabledTextColor;
    public final long iconColor;
    public final long textColor;

    /**
     * The parameter order differs from the field declaration order: the two disabled colors come
     * last, with text before icon, so positional callers must follow this signature.
     */
    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors o = (ContextMenuColors) obj;
        return s_2.c(this.backgroundColor, o.backgroundColor) && s_2.c(this.textColor, o.textColor) && s_2.c(this.iconColor, o.iconColor) && s_2.c(this.disabledTextColor, o.disabledTextColor) && s_2.c(this.disabledIconColor, o.disabledIconColor);
    }

    public final int hashCode() {
        int s = s_2.l;
        // The hash seeds with backgroundColor times 31, folds textColor, iconColor and
        // disabledTextColor through hashCombineLong with multiplier 31 in that order, then adds
        // disabledIconColor, so reordering the steps changes every hash.
        return hd.s_2.b(this.disabledIconColor) + IndexUtils.hashCombineLong(IndexUtils.hashCombineLong(IndexUtils.hashCombineLong(hd.s_2.b(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        // Each call takes the field value and the label of the field that follows it, which is why
        // the last color is appended separately below together with the closing parenthesis.
        IndexUtils.appendFormattedTime(this.backgroundColor, sb, ", textColor=");
        IndexUtils.appendFormattedTime(this.textColor, sb, ", iconColor=");
        IndexUtils.appendFormattedTime(this.iconColor, sb, ", disabledTextColor=");
        IndexUtils.appendFormattedTime(this.disabledTextColor, sb, ", disabledIconColor=");
        return sb.append((Object) s_2.i(this.disabledIconColor)).append(')').toString();
    }
}
