/*
 * Zero-argument action with four behaviours chosen by variant. Variants 0 and 1 toggle the network
 * quality or STUN test view model with the flag. Variant 2 builds a connection-timeout message and
 * passes it on. Any other value emits unit on a holder's flow when the flag is set; the
 * two-argument constructor always produces that last variant, 3.
 */
package io.nekohasekai.sfa.compose.screen.tools;

import android.database.SQLException;

public final class ToolsBackgroundAction implements wd.a_2 {
    public final int variant;
    public final boolean flag;
    public final Object target;

    public ToolsBackgroundAction(boolean flag, i2.c_2 stateHolder) {
        this.variant = 3;
        this.flag = flag;
        this.target = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return NetworkQualityScreenKt.onNetworkQualityToggle((NetworkQualityViewModel) this.target, this.flag);
            case 1:
                return STUNTestScreenKt.onStunTestToggle((STUNTestViewModel) this.target, this.flag);
            case 2:
                // The flag picks the word in the message. True gives "Timed out attempting to
                // acquire a reader connection.", and false gives the same sentence with "writer".
                String str;
                q7.e_2 pools = (q7.e_2) this.target;
                if (this.flag) {
                    str = "reader";
                } else {
                    str = "writer";
                }
                StringBuilder builder = new StringBuilder();
                builder.append("Timed out attempting to acquire a " + str + " connection.");
                builder.append("\n\nWriter pool:\n");
                // The builder is handed to Y.d after the writer heading and to X.d after the
                // reader heading, so anything they add to it lands under those headings.
                pools.Y.d(builder);
                builder.append("Reader pool:");
                builder.append('\n');
                pools.X.d(builder);
                String message = builder.toString();
                try {
                    vg.j_2.l(5, message);
                } catch (SQLException e) {
                    // e0 decides what happens to a SQLException: 1 rethrows it, 2 prints the stack
                    // trace and then returns unit, and any other value returns unit without a
                    // trace.
                    if (pools.e0 == 1) {
                        throw e;
                    } else {
                        if (pools.e0 != 2) {
                            return hd.x.a;
                        }
                        e.printStackTrace();
                    }
                }
                return hd.x.a;
            default:
                i2.c_2 holder = (i2.c_2) this.target;
                boolean flag = this.flag;
                hd.x unit = hd.x.a;
                // Nothing is emitted when the flag is false or when holder.i() returns null; unit
                // is returned in either case.
                if (flag) {
                    le.j0_2 flow = holder.i();
                    if (flow != null) {
                        le.q0_2 mutableFlow = (le.q0_2) flow;
                        mutableFlow.b(unit);
                    }
                }
                return unit;
        }
    }

    public ToolsBackgroundAction(int variant, Object target, boolean flag) {
        this.variant = variant;
        this.target = target;
        this.flag = flag;
    }
}
