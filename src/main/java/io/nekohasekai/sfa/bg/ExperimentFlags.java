/*
 * Holds a single compile-time experiment switch, DISABLE_ANDROID_VPN_DNS_INJECTION, which is fixed
 * to false.
 */
package io.nekohasekai.sfa.bg;

public final class ExperimentFlags {

    public static final ExperimentFlags INSTANCE = new ExperimentFlags();

    public static final boolean DISABLE_ANDROID_VPN_DNS_INJECTION = false;

    private ExperimentFlags() {}
}
