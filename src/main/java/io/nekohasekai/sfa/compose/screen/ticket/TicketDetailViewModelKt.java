/*
 * Checks whether a result object carries a PassportApiException and returns a flag based on that
 * exception's HTTP code.
 */
package io.nekohasekai.sfa.compose.screen.ticket;

import hd.k_2;

import io.nekohasekai.sfa.utils.PassportApiException;

public final class TicketDetailViewModelKt {
    // True when the result failed with a Passport API error of HTTP 401 or 403.
    static final boolean unauthorizedHttp(Object result) {
        // Gives false when k_2.a(result) returns no throwable, returns one that is not a
        // PassportApiException, or returns one whose code is null. For example, 404 fails the 401
        // test, then fails the 403 test, and returns false.
        Throwable error = k_2.a(result);
        PassportApiException passportApiException = error instanceof PassportApiException ? (PassportApiException) error : null;
        if (passportApiException != null) {
            Integer httpCode = passportApiException.getHttpCode();
            if (httpCode == null || httpCode.intValue() != 401) {
                Integer httpCode2 = passportApiException.getHttpCode();
                if (httpCode2 != null && httpCode2.intValue() == 403) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }
}
