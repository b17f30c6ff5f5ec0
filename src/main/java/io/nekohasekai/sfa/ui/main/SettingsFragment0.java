package io.nekohasekai.sfa.ui.main;

import io.nekohasekai.sfa.ui.settings.AbstractSettingsFragment;

public final class SettingsFragment0 extends AbstractSettingsFragment {

    public SettingsFragment0() {
        // The fixed resource id goes to the superclass; nothing else is added.
        super(2132082692);
    }

}
