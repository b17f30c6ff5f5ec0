/*
 * Mirrors the persisted account_logged_in setting into a read-only StateFlow and keeps it current
 * by listening to the settings data store. Construction repairs a stale session first, then seeds
 * the flow, then registers the listener; onCleared unregisters it. A change to account_logged_in
 * or account_auth_data reruns the repair before republishing the flag, so a true flag left with
 * blank auth data is reset before observers read it.
 */
package io.nekohasekai.sfa.compose;

import androidx.lifecycle.ViewModel;

import io.nekohasekai.sfa.database.Settings;
import io.nekohasekai.sfa.database.preference.OnPreferenceDataStoreChangeListener;

import io.nekohasekai.sfa.database.preference.RoomPreferenceDataStore;

import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Tracks the board account login state.
 */
public final class BoardAuthViewModel extends ViewModel {
    public static final int $stable = 8;
    private final MutableStateFlow<Boolean> _accountLoggedIn;
    private final StateFlow<Boolean> accountLoggedIn;
    private final OnPreferenceDataStoreChangeListener listener;

    public BoardAuthViewModel() {
        // The listener object is created before _accountLoggedIn is assigned but registered only
        // after it, so its callback never runs while that field is unset.
        this.listener = new OnPreferenceDataStoreChangeListener() {
            @Override
            public void onPreferenceDataStoreChanged(RoomPreferenceDataStore store, String key) {
                store.getClass();
                key.getClass();
                // Other keys are ignored, so writes to unrelated settings do not republish the
                // flag.
                if (key.equals("account_logged_in") || key.equals("account_auth_data")) {
                    BoardAuthViewModel.this.reconcileStaleSession();
                    BoardAuthViewModel.this._accountLoggedIn.setValue(Settings.INSTANCE.getAccountLoggedIn());
                }
            }
        };
        // The repair runs before the initial read, so the seeded value already reflects a cleared
        // stale flag.
        reconcileStaleSession();
        this._accountLoggedIn = StateFlowKt.MutableStateFlow(Settings.INSTANCE.getAccountLoggedIn());
        this.accountLoggedIn = FlowKt.asStateFlow(this._accountLoggedIn);
        Settings.INSTANCE.getDataStore().registerChangeListener(this.listener);
    }

    public final StateFlow<Boolean> getAccountLoggedIn() {
        return this.accountLoggedIn;
    }

    // Clears a logged-in flag that is left without any auth data.
    private final void reconcileStaleSession() {
        Settings settings = Settings.INSTANCE;
        // Returns early unless the flag is true and the auth data is blank or whitespace-only; for
        // example, logged in with auth data "  " gets reset.
        if (!settings.getAccountLoggedIn() || !StringsKt.isBlank(settings.getAccountAuthData())) {
            return;
        }
        settings.setAccountLoggedIn(false);
        // The client token and the selected server JSON are cleared together with the flag, so
        // neither outlives the session.
        settings.setAccountClientToken("");
        settings.setBoardSelectedUserServerJson("");
    }

    @Override
    public void onCleared() {
        // Unregistering first stops the store from calling back into a model that is being
        // cleared.
        Settings.INSTANCE.getDataStore().unregisterChangeListener(this.listener);
        super.onCleared();
    }
}
