/*
 * Wraps a libbox command client: the constructor picks the command and hooks the scope's Job so
 * the client disconnects when the scope completes, connect() opens the link on its own thread, and
 * the inner ClientHandler forwards each core callback to the caller's Handler. The disconnected
 * flag, shared between the caller and the connect thread, stops further attempts and suppresses
 * the final failure report. Call connect() after construction; disconnect() may come at any time,
 * from the caller or from the scope's end.
 */
package io.nekohasekai.sfa.utils;

import io.nekohasekai.libbox.CommandClientHandler;
import io.nekohasekai.libbox.CommandClientOptions;
import io.nekohasekai.libbox.ConnectionEvents;
import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.LogEntry;
import io.nekohasekai.libbox.OutboundGroup;
import io.nekohasekai.libbox.OutboundGroupItem;
import io.nekohasekai.libbox.OutboundGroupIterator;
import io.nekohasekai.libbox.StatusMessage;
import io.nekohasekai.libbox.StringIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * A client of the core's command server for one kind of update (status, groups or clash mode).
 * It is disconnected by disconnect() or when the scope it was made in ends.
 */
public final class CommandClient {
    public enum ConnectionType { Status, Groups, ClashMode }

    /**
     * Callers implement the callbacks they need. Two sets of names are in use (onConnected /
     * updateStatus / updateGroups ... and connected / writeStatus / writeGroups ...); each update
     * goes to both. It is a Java interface so that Kotlin callers may take the lists as List or
     * MutableList.
     */
    public interface Handler {
        default void onConnected() {}

        default void onDisconnected() {}

        default void updateStatus(StatusMessage status) {}

        default void updateGroups(List<OutboundGroup> newGroups) {}

        default void updateOutbounds(List<OutboundGroupItem> outbounds) {}

        default void clearLogs() {}

        default void appendLogs(List<LogEntry> events) {}

        default void writeConnectionEvents(ConnectionEvents events) {}

        default void initializeClashMode(List<String> modeList, String currentMode) {}

        default void updateClashMode(String newMode) {}

        default void setDefaultLogLevel(int level) {}

        default void connected() {}

        default void disconnected(String message) {}

        default void writeLogs(List<String> messageList) {}

        default void initializeClashModes(List<String> modeList, String currentMode) {}

        default void writeStatus(StatusMessage message) {}

        default void writeGroups(OutboundGroupIterator message) {}
    }

    /**
     * With these values a failing server is retried for about one second: each of the 10 failures
     * is followed by a 100 ms sleep, the last one included.
     */
    private static final int CONNECT_ATTEMPTS = 10;
    private static final long CONNECT_RETRY_MS = 100L;
    /**
     * One second in nanoseconds, the interval at which the core sends status updates.
     */
    private static final long STATUS_INTERVAL_NS = 1_000_000_000L;

    private final Handler handler;
    private final io.nekohasekai.libbox.CommandClient client;
    private final DisposableHandle scopeEnd;
    /**
     * Set by disconnect on any thread and read by the connect thread, hence volatile.
     */
    private volatile boolean disconnected;

    public CommandClient(CoroutineScope scope, ConnectionType connectionType, Handler handler) {
        this.handler = handler;
        CommandClientOptions options = new CommandClientOptions();
        switch (connectionType) {
            case Status:
                options.command = Libbox.CommandStatus;
                break;
            case Groups:
                options.command = Libbox.CommandGroup;
                break;
            default:
                // ClashMode falls to the default branch.
                options.command = Libbox.CommandClashMode;
        }
        options.statusInterval = STATUS_INTERVAL_NS;
        client = Libbox.newCommandClient(new ClientHandler(), options);
        // A scope without a Job gives no completion hook, so in that case only disconnect() ends
        // the client.
        Job job = scope.getCoroutineContext().get(Job.Key);
        scopeEnd = job == null ? null : job.invokeOnCompletion(cause -> {
            disconnect();
            return Unit.INSTANCE;
        });
    }

    /**
     * Connects in the background. The server may not listen yet right after the service starts,
     * so a failed attempt is retried, up to 10 attempts 100 ms apart.
     */
    public void connect() {
        new Thread(() -> {
            String error = null;
            // The flag is checked before each attempt, so a disconnect during the retries stops
            // them.
            for (int attempt = 0; attempt < CONNECT_ATTEMPTS && !disconnected; attempt++) {
                try {
                    client.connect();
                    return;
                } catch (Exception e) {
                    error = e.toString();
                    try {
                        Thread.sleep(CONNECT_RETRY_MS);
                    } catch (InterruptedException interrupted) {
                        // An interrupt ends the thread without telling the handler.
                        return;
                    }
                }
            }
            // After a disconnect() no failure is reported; otherwise the handler gets the last
            // attempt's exception text.
            if (!disconnected) {
                handler.onDisconnected();
                handler.disconnected(error);
            }
        }, "command-client").start();
    }

    public void disconnect() {
        disconnected = true;
        // Disposing the hook removes the completion callback from the Job, so a manual disconnect
        // does not leave it registered.
        if (scopeEnd != null) scopeEnd.dispose();
        try {
            client.disconnect();
        } catch (Exception ignored) {
            // not connected
        }
    }

    private final class ClientHandler implements CommandClientHandler {
        @Override
        public void connected() {
            // Each core callback is forwarded to both of Handler's names, the on/update-style name
            // first.
            handler.onConnected();
            handler.connected();
        }

        @Override
        public void disconnected(String message) {
            handler.onDisconnected();
            handler.disconnected(message);
        }

        @Override
        public void writeStatus(StatusMessage message) {
            handler.updateStatus(message);
            handler.writeStatus(message);
        }

        @Override
        public void writeGroups(OutboundGroupIterator message) {
            // The core's iterator is drained once into a list so both callback names get every
            // group; writeGroups then gets a fresh iterator over that list.
            List<OutboundGroup> groups = new ArrayList<>();
            while (message.hasNext()) groups.add(message.next());
            handler.updateGroups(groups);
            Iterator<OutboundGroup> again = groups.iterator();
            handler.writeGroups(new OutboundGroupIterator() {
                @Override
                public boolean hasNext() {
                    return again.hasNext();
                }

                @Override
                public OutboundGroup next() {
                    return again.next();
                }
            });
        }

        @Override
        public void initializeClashMode(StringIterator modeList, String currentMode) {
            List<String> modes = new ArrayList<>();
            while (modeList.hasNext()) modes.add(modeList.next());
            handler.initializeClashMode(modes, currentMode);
            // Both names receive the same list object.
            handler.initializeClashModes(modes, currentMode);
        }

        @Override
        public void updateClashMode(String newMode) {
            handler.updateClashMode(newMode);
        }
    }
}
