/*
 * Gathers menu entries as g_2 wrappers in a list and draws them in insertion order. addEntry
 * appends one wrapper around a SceneLambda capturing title, holder, icon and action. renderContent
 * invokes every stored entry with the shared colors and installs a lambda that re-renders with the
 * same arguments.
 */
package app.compose.menu;

import app.compose.bridge.ComposeLambda;

import app.compose.support.g_2;

import io.nekohasekai.sfa.compose.SceneLambda;

import j3.t_2;

import wd.p_2;

import x2.m_2;
import x2.q1_2;
import x2.q_2;

public final class ContextMenuContentHolder {

    public final t_2 entries = new t_2();

    public static void addEntry(ContextMenuContentHolder holder, p_2 title, g_2 icon, wd.a_2 action, int mask) {
        // Bit 8 of mask drops the supplied icon, so the entry is built with a null icon.
        g_2 iconComposable = (mask & 8) != 0 ? null : icon;
        t_2 entries = holder.entries;
        SceneLambda lambda = new SceneLambda(title, holder, iconComposable, action, 13);
        g_2 composable = new g_2(-1789283891, lambda, true);
        entries.add(composable);
    }

    public final void renderContent(ContextMenuColors colors, m_2 composerParam, int changed) {
        q_2 composer = (q_2) composerParam;
        composer.Y(-798501095);
        // Colors take the slot at bits 1 and 2, this holder the slot at bits 4 and 5.
        int dirty = changed | (composer.f(colors) ? 4 : 2) | (composer.f(this) ? 32 : 16);
        int i = 0;
        // The condition is false only when bits 1 and 4 are set and bit 0 is clear.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            t_2 entryList = this.entries;
            int count = entryList.size();
            while (i < count) {
                wd.q_2 entry = (wd.q_2) entryList.get(i);
                i += 1;
                // Entries receive only the colors slot bits, masked with 14.
                entry.invoke(colors, composer, dirty & 14);
            }
        } else {
            composer.R();
        }

        q1_2 updateScope = composer.r();
        if (updateScope != null) {
            // The lambda keeps the caller's original changed value, not the computed dirty flags.
            updateScope.d = new ComposeLambda(this, colors, changed, 20);
        }
    }
}
