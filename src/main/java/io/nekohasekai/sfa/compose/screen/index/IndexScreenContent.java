/*
 * Captures everything the index screen body needs. When invoked with padding, a Composer and a
 * change mask, it forwards all of it in one call to IndexSceneKt.indexScaffoldContent. Unlike the
 * other lambdas in this package, it does not branch on kind; kind is passed on as the first
 * argument. lineState, dialogState and menuState arrive as y0_2 and are stored in r2_2 fields,
 * which compiles only because y0_2 is assignable to r2_2.
 */
package io.nekohasekai.sfa.compose.screen.index;

import android.content.Context;

import io.nekohasekai.sfa.utils.UserServerLine;

import r1.f1_2;

import wd.Function0;
import wd.Function1;
import wd.Function2;
import wd.Function3;

import x2.Composer;
import x2.r2_2;
import x2.y0_2;

public final class IndexScreenContent implements Function3 {
    /**
     * Not interpreted here. indexScaffoldContent receives it unchanged as its first argument.
     */
    public final int kind;
    public final UserServerLine serverLine;
    public final boolean flag;
    public final ie.y_2 scope;
    public final Context context;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function1 content;
    public final Function0 onSelect;
    public final UserProfileViewModel viewModel;
    /**
     * Declared r2_2 but filled from a y0_2 parameter. dialogState and menuState follow the same
     * pattern, while sheetState keeps the y0_2 type.
     */
    public final r2_2 lineState;
    public final Function0 onRefresh;
    public final Function2 onOpen;
    public final Function0 onTest;
    public final Function0 onCopy;
    public final Function0 onShare;
    public final Function0 onToggle;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final r2_2 dialogState;
    public final y0_2 sheetState;
    public final r2_2 menuState;

    public IndexScreenContent(int kind, UserServerLine serverLine, boolean flag, ie.y_2 scope, Context context,
            Function0 onEdit, Function0 onDelete, Function1 content, Function0 onSelect,
            UserProfileViewModel viewModel, y0_2 lineState, Function0 onRefresh, Function2 onOpen, Function0 onTest,
            Function0 onCopy, Function0 onShare, Function0 onToggle, Function0 onBack, Function0 onDismiss,
            y0_2 dialogState, y0_2 sheetState, y0_2 menuState) {
        this.kind = kind;
        this.serverLine = serverLine;
        this.flag = flag;
        this.scope = scope;
        this.context = context;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.content = content;
        this.onSelect = onSelect;
        this.viewModel = viewModel;
        this.lineState = lineState;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onTest = onTest;
        this.onCopy = onCopy;
        this.onShare = onShare;
        this.onToggle = onToggle;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.dialogState = dialogState;
        this.sheetState = sheetState;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // The cast assumes the scaffold padding arrives as f1_2. A mismatch throws
        // ClassCastException before anything is forwarded.
        f1_2 padding = (f1_2) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Arguments follow the field declaration order, with padding, composer and mask appended.
        // Reordering the fields means this call must be changed to match.
        return IndexSceneKt.indexScaffoldContent(this.kind, this.serverLine, this.flag, this.scope, this.context,
                this.onEdit, this.onDelete, this.content, this.onSelect, this.viewModel, this.lineState,
                this.onRefresh, this.onOpen, this.onTest, this.onCopy, this.onShare, this.onToggle, this.onBack,
                this.onDismiss, this.dialogState, this.sheetState, this.menuState, padding, composer, changed);
    }
}
