/*
 * Measures in milliseconds how long a plain TCP connect to host and port takes, closing the socket
 * right after. Returns -1 for a blank host, a port outside 1 to 65535, or any exception during
 * resolution or connection, such as a timeout.
 */
package io.nekohasekai.sfa.utils;

import android.os.SystemClock;

import java.net.InetSocketAddress;
import java.net.Socket;

public final class TcpConnectLatency {
   public static final int $stable = 0;
   public static final TcpConnectLatency INSTANCE = new TcpConnectLatency();

   private TcpConnectLatency() {
   }

   public final int measureConnectMs(String host, int port, int timeoutMs) {
      host.getClass();
      if (!kotlin.text.StringsKt.isBlank(host) && port > 0 && port <= 65535) {
         long start = SystemClock.elapsedRealtime();

         try {
            Socket socket = new Socket();

            try {
               socket.connect(new InetSocketAddress(host, port), timeoutMs);
            } catch (Throwable e) {
               kotlin.io.CloseableKt.closeFinally(socket, e);
               throw e;
            }

            socket.close();
            int elapsed = (int)(SystemClock.elapsedRealtime() - start);
            // A connect faster than a millisecond still reports 1, so any success stays distinct
            // from the -1 failure value.
            if (elapsed < 1) {
               elapsed = 1;
            }

            return elapsed;
         } catch (Exception e) {
            return -1;
         }
      } else {
         return -1;
      }
   }
}
