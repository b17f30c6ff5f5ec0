/*
 * Orders ticket messages by ascending createdAtMillis, so the oldest message sorts first.
 */
package io.nekohasekai.sfa.utils

class CreatedAtMillisComparator : Comparator<UserTicketMessage> {
    override fun compare(o1: UserTicketMessage, o2: UserTicketMessage): Int {
        return compareValues(o1.createdAtMillis, o2.createdAtMillis)
    }
}
