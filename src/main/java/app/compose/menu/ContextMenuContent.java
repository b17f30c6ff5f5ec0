/*
 * Composable entry point that unboxes a label, enabled flag, colors, content lambda and
 * state-change callback from untyped arguments. It records a change bit pair for each argument
 * against the composer, then forwards everything with the fixed o_2.a modifier to f_2.c or skips.
 */
package app.compose.menu;

import hd.x;

import l3.o_2;

import wd.v_2;

import x2.q_2;

public final class ContextMenuContent implements v_2 {

    @Override
    public final Object a(Object labelArg, Boolean enabledArg, Object colorsArg, Object contentArg, Object onStateChangeArg, q_2 composer, Integer changedArg) {
        String str = (String) labelArg;
        boolean flag = enabledArg;
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        wd.q_2 content = (wd.q_2) contentArg;
        wd.a_2 onStateChange = (wd.a_2) onStateChangeArg;
        int changed = changedArg;

        o_2 modifier = o_2.a;
        // Collect per-argument change flags
        int dirty = changed;
        // Each argument owns a three-bit slot in changed. A slot whose low bits are zero is filled
        // from the composer: 4, 32, 256 and so on when it reports true, otherwise 2, 16, 128.
        if ((changed & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(str) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(flag) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.f(colors) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.h(content) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.h(onStateChange) ? 131072 : 65536;
        }

        // The mask keeps bit 0 plus the lower bit of each slot, so the comparison is false only
        // when bit 0 is clear and all those lower bits are set.
        if (composer.O(dirty & 1, (0x92493 & dirty) != 599186)) {
            // Slots are repacked into f_2.c parameter order: label, enabled and colors shift down
            // one slot, modifier bits 1 to 3 move up to bits 10 to 12, and the last two stay. For
            // example, modifier flag 4 becomes 2048.
            f_2.c(str, flag, colors, modifier, content, onStateChange, composer, dirty >> 3 & 0x3FE | dirty << 9 & 7168 | dirty & 57344 | dirty & 458752);
        } else {
            composer.R();
        }
        return x.a;
    }
}
