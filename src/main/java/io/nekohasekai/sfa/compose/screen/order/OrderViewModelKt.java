package io.nekohasekai.sfa.compose.screen.order;

import io.nekohasekai.sfa.utils.PassportApiException;

public final class OrderViewModelKt {
    /**
     * True only when error (a Result's exceptionOrNull()) is a PassportApiException with HTTP code
     * 401 or 403. A missing code, any other code or any other throwable gives false.
     */
    static final boolean unauthorizedHttp(Object error) {
        Throwable throwable = (Throwable) error;
        PassportApiException passportApiException;
        if (throwable instanceof PassportApiException) {
            passportApiException = (PassportApiException) throwable;
        } else {
            passportApiException = null;
        }
        if (passportApiException != null) {
            Integer httpCode = passportApiException.getHttpCode();
            if (httpCode == null || httpCode.intValue() != 401) {
                Integer otherHttpCode = passportApiException.getHttpCode();
                if (otherHttpCode == null || otherHttpCode.intValue() != 403) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
