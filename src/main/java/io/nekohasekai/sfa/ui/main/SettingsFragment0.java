package io.nekohasekai.sfa.ui.main;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.ui.settings.AbstractSettingsFragment;

public final class SettingsFragment0 extends AbstractSettingsFragment {

    public SettingsFragment0() {
        // The preference screen goes to the superclass; nothing else is added.
        super(R.xml.preferences);
    }

}
