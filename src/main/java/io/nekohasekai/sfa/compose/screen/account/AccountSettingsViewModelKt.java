/*
 * Holds one package-level constant, the value 8, named as the shortest allowed new password
 * length.
 */
package io.nekohasekai.sfa.compose.screen.account;

public final class AccountSettingsViewModelKt {
    static final int MIN_NEW_PASSWORD_LENGTH = 8;
}
