/*
 * Packs the captured values of three different three-argument composable lambdas into one class.
 * Each constructor fixes the index and fills the generic first, second, third and intArg slots.
 * invoke casts those slots back and forwards them to a list screen, a nav host or the index scene
 * layout. The constructor overload alone decides which branch runs.
 */
package io.nekohasekai.sfa.compose;

import io.nekohasekai.sfa.compose.screen.index.IndexSceneKt;

import java.util.List;

import r1.o1;

import x2.m_2;
import x2.y0_2;

public final class ComposeSceneLambda implements wd.q_2 {
    /**
     * What each slot holds depends on index, so any read has to follow the same mapping the
     * matching constructor wrote.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int intArg;
    public final int index;

    public ComposeSceneLambda(int intArg, wd.l_2 onAction, wd.a_2 closeSheet, wd.a_2 secondAction) {
        this.index = 2;
        this.intArg = intArg;
        this.first = onAction;
        this.second = closeSheet;
        this.third = secondAction;
    }

    /**
     * The host goes into third and the model into second, which is the layout that case 1 reads
     * back.
     */
    public ComposeSceneLambda(f7.u_2 target, f7.a0_2 host, int intArg, y0_2
            model) {
        this.index = 1;
        this.first = target;
        this.third = host;
        this.intArg = intArg;
        this.second = model;
    }

    public ComposeSceneLambda(List list, String title, f7.a0_2 host, int intArg) {
        this.index = 0;
        this.first = list;
        this.second = title;
        this.third = host;
        this.intArg = intArg;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch(this.index) {
            case 0: {
                List list = (List) this.first;
                String title = (String) this.second;
                f7.a0_2 host = (f7.a0_2) this.third;
                // The list screen takes its first invoke argument as a scope, while the other two
                // branches cast it to insets.
                r1.y_2 scope = (r1.y_2) scopeArg;
                m_2 composer = (m_2) composerArg;
                int flags = (Integer) changedArg;
                return io.nekohasekai.sfa.compose.MainActivity.listScreenContent(list, title, host, this.intArg, scope, composer, flags);
            }
            case 1: {
                f7.u_2 target = (f7.u_2) this.first;
                f7.a0_2 host = (f7.a0_2) this.third;
                y0_2 model = (y0_2) this.second;
                o1 insets = (o1) scopeArg;
                m_2 composer = (m_2) composerArg;
                int flags = (Integer) changedArg;
                return io.nekohasekai.sfa.compose.MainActivity.navHostContent(target, host, this.intArg, model, insets, composer, flags);
            }
            // Only index 2 reaches here, since no constructor sets any other value outside 0 and
            // 1.
            default: {
                wd.l_2 onAction = (wd.l_2) this.first;
                wd.a_2 closeSheet = (wd.a_2) this.second;
                wd.a_2 secondAction = (wd.a_2) this.third;
                o1 insets = (o1) scopeArg;
                m_2 composer = (m_2) composerArg;
                int flags = (Integer) changedArg;
                return IndexSceneKt.indexSceneLayout(this.intArg, onAction, closeSheet, secondAction, insets, composer, flags);
            }
        }
    }
}
