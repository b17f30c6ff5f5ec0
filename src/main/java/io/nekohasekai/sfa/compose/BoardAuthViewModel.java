package io.nekohasekai.sfa.compose;

import androidx.lifecycle.ViewModel;

import io.nekohasekai.sfa.database.Settings;
import io.nekohasekai.sfa.database.preference.OnPreferenceDataStoreChangeListener;

import le.b1_2;
import le.d1_2;
import le.m_2;

/**
 * Tracks the board account login state.
 */
public final class BoardAuthViewModel extends ViewModel {
    public static final int $stable = 8;
    private final le.k0_2 _accountLoggedIn;
    private final b1_2 accountLoggedIn;
    private final OnPreferenceDataStoreChangeListener listener;

    public BoardAuthViewModel() {
        this.listener = new OnPreferenceDataStoreChangeListener() {
            @Override
            public void onPreferenceDataStoreChanged(l7.b_2 store, String key) {
                store.getClass();
                key.getClass();
                // Only these two keys affect the login state; changes to any other key are
                // ignored.
                if (key.equals("account_logged_in") || key.equals("account_auth_data")) {
                    // Reconciles before publishing, so the flow sees the flag after any
                    // stale-session reset.
                    BoardAuthViewModel.this.reconcileStaleSession();
                    ((d1_2) BoardAuthViewModel.this._accountLoggedIn).n(null, Settings.INSTANCE.getAccountLoggedIn());
                }
            }
        };
        // Runs before the flow is seeded, so the initial value already reflects any reset.
        reconcileStaleSession();
        this._accountLoggedIn = m_2.c(Settings.INSTANCE.getAccountLoggedIn());
        this.accountLoggedIn = new le.m0_2(this._accountLoggedIn);
        // Registered last; onCleared removes it, so each instance adds and removes exactly one
        // listener.
        Settings.INSTANCE.getDataStore().registerChangeListener(this.listener);
    }

    public final b1_2 getAccountLoggedIn() {
        return this.accountLoggedIn;
    }

    // Clears a logged-in flag that is left without any auth data.
    private final void reconcileStaleSession() {
        Settings settings = Settings.INSTANCE;
        if (!settings.getAccountLoggedIn() || !ee.m_2.n0(settings.getAccountAuthData())) {
            return;
        }
        // Clears the token and selected server along with the flag, so no part of the old session
        // is left.
        settings.setAccountLoggedIn(false);
        settings.setAccountClientToken("");
        settings.setBoardSelectedUserServerJson("");
    }

    @Override
    public void onCleared() {
        // The anonymous listener captures this ViewModel, and unregistering lets the Settings
        // store drop that reference.
        Settings.INSTANCE.getDataStore().unregisterChangeListener(this.listener);
        super.onCleared();
    }
}
