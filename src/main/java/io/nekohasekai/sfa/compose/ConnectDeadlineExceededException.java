/*
 * A CancellationException with a fixed message, so code that catches cancellation also catches a
 * missed connect deadline.
 */
package io.nekohasekai.sfa.compose;

import java.util.concurrent.CancellationException;

public final class ConnectDeadlineExceededException extends CancellationException {
    public ConnectDeadlineExceededException() {
        super("connect deadline exceeded");
    }
}
