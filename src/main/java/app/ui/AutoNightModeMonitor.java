/*
 * Reports a night-mode value of 2 or 1 in one of two modes chosen by the constructor. Kind 0 keeps
 * the PowerManager and answers 2 while power saving is on, listening for power-save changes. Kind
 * 1 keeps a VariantHolder whose first, second and third slots must be a Context, a LocationManager
 * and a TwilightCache. It answers 2 at night, listening for time, timezone and minute-tick
 * broadcasts. Either way s calls owner.p(true, true).
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

import app.camera.VariantHolder;

public final class AutoNightModeMonitor extends androidx.fragment.app.e_2 {

    public final AppDelegate owner;
    public final int kind;
    /**
     * PowerManager for kind 0 and VariantHolder for kind 1. The casts in h depend on this pairing.
     */
    public final Object service;

    public AutoNightModeMonitor(AppDelegate owner, VariantHolder service) {
        super(owner);
        this.kind = 1;
        this.owner = owner;
        this.service = service;
    }

    public AutoNightModeMonitor(AppDelegate owner, Context serviceSource) {
        super(owner);
        this.kind = 0;
        this.owner = owner;
        // The service is taken from the application context.
        PowerManager power = (PowerManager) serviceSource.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        this.service = power;
    }

    @Override
    public IntentFilter f() {
        switch (this.kind) {
            case 0: {
                IntentFilter filter = new IntentFilter();
                filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
                return filter;
            }
            default: {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter.addAction("android.intent.action.TIME_TICK");
                return filter;
            }
        }
    }

    @Override
    public int h() {
        switch (this.kind) {
            case 0:
                boolean powerSave = PowerSaveUtil.a((PowerManager) this.service);
                return powerSave ? 2 : 1;
            default:
                VariantHolder holder = (VariantHolder) this.service;
                TwilightCache cache = (TwilightCache) holder.third;
                LocationManager locations = (LocationManager) holder.second;
                boolean night;
                // cache.b holds the expiry written below. Until then the stored answer is reused
                // without any location lookup.
                if (cache.b > System.currentTimeMillis()) {
                    night = cache.a;
                } else {
                    Location lastKnownLocation = null;
                    Context context = (Context) holder.first;
                    // Each provider is queried only when its permission check returns 0. A failing
                    // query is logged and leaves that fix null.
                    if (vd.a_2.d(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        try {
                            if (locations.isProviderEnabled("network")) {
                                lastKnownLocation = locations.getLastKnownLocation("network");
                            }
                        } catch (Exception e) {
                            Log.d("TwilightManager", "Failed to get last known location", e);
                        }
                    }
                    Location baseLastKnownLocation = lastKnownLocation;
                    if (vd.a_2.d(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                        // Resetting keeps a failed fine lookup from reusing the coarse fix, which
                        // is already saved in baseLastKnownLocation.
                        lastKnownLocation = null;
                        try {
                            if (locations.isProviderEnabled("gps")) {
                                lastKnownLocation = locations.getLastKnownLocation("gps");
                            }
                        } catch (Exception e2) {
                            Log.d("TwilightManager", "Failed to get last known location", e2);
                        }
                    }
                    Location fineLastKnownLocation = lastKnownLocation;
                    // Use the more recent of the two fixes
                    Location location = (fineLastKnownLocation != null && baseLastKnownLocation != null ? fineLastKnownLocation.getTime() > baseLastKnownLocation.getTime() : fineLastKnownLocation != null) ? fineLastKnownLocation : baseLastKnownLocation;
                    if (location != null) {
                        long now = System.currentTimeMillis();
                        // The calculator is created lazily and shared through a static field. Each
                        // call to a overwrites its results, so fields must be read right after the
                        // matching call.
                        if (TwilightCalculator.instance == null) {
                            TwilightCalculator.instance = new TwilightCalculator();
                        }
                        TwilightCalculator twilight = TwilightCalculator.instance;
                        twilight.a(location.getLatitude(), location.getLongitude(), now - 86400000L);
                        twilight.a(location.getLatitude(), location.getLongitude(), now);
                        // Results read here come from the call for now. The later call for now
                        // plus one day only supplies its b as nextUpdate.
                        boolean current = twilight.c == 1;
                        long sunrise = twilight.b;
                        long sunset = twilight.a;
                        long dayOffset = 86400000L;
                        twilight.a(location.getLatitude(), location.getLongitude(), now + dayOffset);
                        long nextUpdate = twilight.b;
                        long updateAt;
                        if (sunrise == -1 || sunset == -1) {
                            // No sunrise/sunset available: check again in 12 hours
                            updateAt = now + 43200000L;
                        } else {
                            // The next boundary is chosen as tomorrow's sunrise after sunset,
                            // today's sunset after sunrise, otherwise today's sunrise, then one
                            // minute is added. For example, at 15:00 with sunrise 06:00 and sunset
                            // 19:00, updateAt is 19:01.
                            if (now > sunset) {
                                sunrise = nextUpdate;
                            } else if (now > sunrise) {
                                sunrise = sunset;
                            }
                            long delay = 60000;
                            updateAt = sunrise + delay;
                        }
                        cache.a = current;
                        cache.b = updateAt;
                        night = current;
                    } else {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Calendar field 11 is HOUR_OF_DAY, so 22:00 through 05:59 counts as
                        // night. This branch leaves the cache untouched, so every later call
                        // repeats the lookups.
                        int hour = Calendar.getInstance().get(11);
                        night = hour < 6 || hour >= 22;
                    }
                }
                return night ? 2 : 1;
        }
    }

    @Override
    public void s() {
        switch (this.kind) {
            case 0:
                this.owner.p(true, true);
                break;
            default:
                this.owner.p(true, true);
                break;
        }
    }
}
