/*
 * Holds a channel made by kf.l_2.b(0, 7, null); close() passes hd.x.a to it.
 */
package app.compose.bridge;

public final class CloseableChannel implements c2.g_2 {
    public final ke.j_2 channel = kf.l_2.b(0, 7, null);

    @Override
    public final void close() {
        channel.e(hd.x.a);
    }
}
