/*
 * Captures every input of the lines screen body and replays it as a two-argument p_2. Invoke casts
 * the composer and unboxes the Integer flags, then calls LinesSceneKt.linesScreenContent with the
 * twelve stored values in constructor order followed by those two.
 */
package io.nekohasekai.sfa.compose.screen.lines;

import java.util.List;

import t1.v_2;

import wd.a_2;
import wd.l_2;
import wd.p_2;

import x2.m_2;
import x2.y0_2;

public final class LinesContentRenderer implements p_2 {

    public final v_2 sheetState;
    public final List items;

    public final p_2 content;

    public final a_2 onRefresh;

    public final l_2 onSecondaryAction;
    public final List actions;
    public final l_2 onPrimaryAction;
    public final y0_2 contentState;

    public final y0_2 scrollState;

    public final y0_2 titleState;

    /**
     * Fields are final and set only here, so each invoke sees the same captured lists, callbacks
     * and state holders. Changes must come through those holders rather than by replacing fields.
     */
    public LinesContentRenderer(LinesViewModel viewModel, y0_2 titleState, y0_2 contentState, l_2 onPrimaryAction, l_2 onSecondaryAction, List items, a_2 onRefresh, p_2 content, boolean isLoading, List actions, v_2 sheetState, y0_2 scrollState) {
        this.viewModel = viewModel;
        this.titleState = titleState;
        this.contentState = contentState;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.items = items;
        this.onRefresh = onRefresh;
        this.content = content;
        this.isLoading = isLoading;
        this.actions = actions;
        this.sheetState = sheetState;
        this.scrollState = scrollState;
    }

    public final LinesViewModel viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        m_2 composer = (m_2) composerArg;
        // A null flags argument fails with NullPointerException, and a non-Integer argument fails
        // the cast, both before the screen body runs.
        int intValue = (Integer) changedArg;
        return LinesSceneKt.linesScreenContent(this.viewModel, this.titleState, this.contentState, this.onPrimaryAction, this.onSecondaryAction, this.items, this.onRefresh, this.content, this.isLoading, this.actions, this.sheetState, this.scrollState, composer, intValue);
    }

    public final boolean isLoading;
}
