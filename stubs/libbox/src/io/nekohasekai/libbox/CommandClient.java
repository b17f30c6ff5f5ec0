// Stand-in for the VPN core library io.nekohasekai.libbox (native, built from Go, not served):
// only the members the app calls. See stubs/libbox/README.md.
package io.nekohasekai.libbox;

import java.util.Iterator;
import java.util.List;

/**
 * A client of the command server started in this process. A connected client receives what its
 * command asks for: status every statusInterval, the outbound groups, or the clash mode. A
 * standalone client (Libbox.newStandaloneCommandClient) only sends commands.
 */
public final class CommandClient {
    private final CommandClientHandler handler;
    private final CommandClientOptions options;
    private volatile CommandServer server;
    private Thread statusThread;

    CommandClient(CommandClientHandler handler, CommandClientOptions options) {
        this.handler = handler;
        this.options = options;
    }

    public void connect() throws Exception {
        CommandServer target = target();
        server = target;
        handler.connected();
        target.attach(this);
        if (options.command == Libbox.CommandStatus) {
            statusThread = new Thread(() -> {
                try {
                    while (server != null) {
                        handler.writeStatus(new StatusMessage());
                        Thread.sleep(options.statusInterval / 1_000_000);
                    }
                } catch (InterruptedException ignored) {
                    // disconnected
                }
            }, "libbox-status");
            statusThread.start();
        }
    }

    public void disconnect() throws Exception {
        CommandServer target = server;
        server = null;
        if (target != null) target.detach(this);
        if (statusThread != null) statusThread.interrupt();
    }

    public void urlTest(String groupTag) throws Exception {
        target().urlTest(groupTag);
    }

    /** Asks the running service to reload its config (its handler's serviceReload). */
    public void serviceReload() throws Exception {
        target().serviceReload();
    }

    public void setClashMode(String mode) throws Exception {
        target().setClashMode(mode);
    }

    private CommandServer target() throws Exception {
        CommandServer target = server != null ? server : CommandServer.started();
        if (target == null) throw new Exception("command server not started");
        return target;
    }

    void serverClosed() {
        server = null;
        if (statusThread != null) statusThread.interrupt();
        handler.disconnected("command server closed");
    }

    void groups(List<OutboundGroup> groups) {
        if (options.command != Libbox.CommandGroup) return;
        Iterator<OutboundGroup> it = groups.iterator();
        handler.writeGroups(new OutboundGroupIterator() {
            public boolean hasNext() {
                return it.hasNext();
            }

            public OutboundGroup next() {
                return it.next();
            }
        });
    }

    void clashModes(List<String> modes, String current) {
        if (options.command != Libbox.CommandClashMode) return;
        Iterator<String> it = modes.iterator();
        handler.initializeClashMode(new StringIterator() {
            public int len() {
                return modes.size();
            }

            public boolean hasNext() {
                return it.hasNext();
            }

            public String next() {
                return it.next();
            }
        }, current);
    }

    void clashMode(String mode) {
        if (options.command == Libbox.CommandClashMode) handler.updateClashMode(mode);
    }
}
