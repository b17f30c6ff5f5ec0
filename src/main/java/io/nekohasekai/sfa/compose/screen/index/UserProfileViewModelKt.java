/*
 * Counts tickets that are still open and whose reply status equals 1, returning 0 for a null or
 * empty list.
 */
package io.nekohasekai.sfa.compose.screen.index;

import io.nekohasekai.sfa.utils.UserTicket;

import java.util.Iterator;
import java.util.List;

public final class UserProfileViewModelKt {
   static final int staffRepliedCount(List<UserTicket> tickets) {
      if (tickets == null || tickets.isEmpty()) {
         return 0;
      } else {
         int count = 0;

         int next;
         // For example, tickets (open, status 1), (closed, status 1) and (open, status 0) give 1.
         // count takes next only in the loop header, and passing Integer.MAX_VALUE throws
         // ArithmeticException.
         for(Iterator iterator = tickets.iterator(); iterator.hasNext(); count = next) {
            UserTicket ticket = (UserTicket)iterator.next();
            next = count;
            if (!ticket.isClosed()) {
               next = count;
               if (ticket.getReplyStatus() == 1) {
                  next = count + 1;
                  if (next < 0) {
                     throw new ArithmeticException("Count overflow has happened.");
                  }
               }
            }
         }

         return count;
      }
   }
}
