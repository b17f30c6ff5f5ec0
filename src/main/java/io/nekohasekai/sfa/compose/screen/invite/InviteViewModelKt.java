/*
 * Decides whether a result counts as an authorization failure, and holds the commission page size.
 */
package io.nekohasekai.sfa.compose.screen.invite;

import io.nekohasekai.sfa.utils.PassportApiException;

public final class InviteViewModelKt {
    private static final int INVITE_COMMISSION_PAGE_SIZE = 10;

    static final boolean unauthorizedHttp(Object result) {
        Throwable exOrNull = hd.k_2.a(result);
        PassportApiException passportApi = exOrNull instanceof PassportApiException ? (PassportApiException) exOrNull : null;
        if (passportApi == null) {
            return false;
        }
        Integer httpCode = passportApi.getHttpCode();
        // True only when hd.k_2.a gives a PassportApiException whose HTTP code is 401 or 403. A
        // null code, any other code, or a value of another type gives false.
        if ((httpCode == null || httpCode.intValue() != 401) && ((httpCode = passportApi.getHttpCode()) == null || httpCode.intValue() != 403)) {
            return false;
        }
        return true;
    }
}
