/*
 * A one-argument callback bound to a y0_2 state, where caseIndex picks how the argument is
 * applied. Some cases write the argument into the state. Others pass the state and argument to a
 * screen-level function and return its result, or treat the state's current value as a function
 * and call it.
 */
package app.compose.bridge;

import io.nekohasekai.sfa.compose.screen.debug.ApiEndpointDebugEntryKt;
import io.nekohasekai.sfa.compose.screen.plan.PlanSceneKt;
import io.nekohasekai.sfa.compose.screen.profile.IconSelectionScreenKt;
import io.nekohasekai.sfa.compose.screen.ticket.TicketDetailSceneKt;
import io.nekohasekai.sfa.compose.util.icons.IconCategory;

import java.util.List;

import x2.y0_2;

public final class SceneStateHandler implements wd.l_2 {
    public final int caseIndex;
    public final y0_2 state;

    public SceneStateHandler(y0_2 screenModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = screenModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int caseIndex = this.caseIndex;
        y0_2 state = this.state;

        switch (caseIndex) {
            case 0:
                // Cases 0, 1, 2 and 10 perform the same direct write of an i4.u_2.
                state.setValue((i4.u_2) obj);
                return hd.x.a;
            case 1:
                state.setValue((i4.u_2) obj);
                return hd.x.a;
            case 2:
                state.setValue((i4.u_2) obj);
                return hd.x.a;
            case 3:
                return ApiEndpointDebugEntryKt.onPasswordChanged(state, (String) obj);
            case 4:
                return PlanSceneKt.setPeriodKey(state, (String) obj);
            case 5:
                return IconSelectionScreenKt.selectIconCategory(state, (IconCategory) obj);
            case 6:
                return TicketDetailSceneKt.updateReplyText(state, (String) obj);
            case 7:
                state.setValue((k2.w_2) obj);
                return hd.x.a;
            case 8:
                Float f1 = (Float) obj;
                // getClass() throws a NullPointerException on a null Float before the stored
                // function is read.
                f1.getClass();
                ((wd.l_2) state.getValue()).invoke(f1);
                return hd.x.a;
            case 9:
                Float f2 = (Float) obj;
                f2.getClass();
                // Unlike case 8, this case returns the stored function's result, unboxed to float
                // and boxed again as the Object result.
                return ((Number) ((wd.l_2) state.getValue()).invoke(f2)).floatValue();
            case 10:
                state.setValue((i4.u_2) obj);
                return hd.x.a;
            case 11:
                j2.p_2 pair = (j2.p_2) obj;
                // Writes b when the pair's c flag is set, and a otherwise.
                state.setValue(pair.c ? pair.b : pair.a);
                return hd.x.a;
            case 12:
                List list = (List) obj;
                // A null state is tolerated in this case, and the list is then dropped.
                if (state != null) {
                    state.setValue(list);
                }
                return hd.x.a;
            default:
                // Any index from 13 up, and any negative index, forwards an r3.b_2 event to the
                // function held in the state.
                r3.b_2 event = (r3.b_2) obj;
                ((wd.l_2) state.getValue()).invoke(event);
                return hd.x.a;
        }
    }
}
