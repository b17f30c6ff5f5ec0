/*
 * Reports whether a result holds a PassportApiException with HTTP code 401 or 403.
 */
package io.nekohasekai.sfa.compose.screen.traffic;

import hd.k_2;

import io.nekohasekai.sfa.utils.PassportApiException;

public final class TrafficViewModelKt {
    static final boolean unauthorizedHttp(Object obj) {
        // The throwable comes from k_2.a(obj); a null, or anything other than a
        // PassportApiException, yields false.
        Throwable exceptionOrNull = k_2.a(obj);

        PassportApiException passportApiException;
        if (exceptionOrNull instanceof PassportApiException) {
            passportApiException = (PassportApiException) exceptionOrNull;
        } else {
            passportApiException = null;
        }

        if (passportApiException != null) {
            Integer httpCode = passportApiException.getHttpCode();
            // A null code gives false, so 404 gives false while 401 and 403 give true.
            if ((httpCode == null || httpCode != 401) && ((httpCode = passportApiException.getHttpCode()) == null || httpCode != 403)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
}
