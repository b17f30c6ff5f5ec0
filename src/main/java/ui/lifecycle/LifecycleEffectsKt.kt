/*
 * Provides Compose lifecycle effects and four suspend sequences that pass steps to a
 * SingletonLambdaFirst. LifecycleEventEffect and LifecycleFlowEffect take the owner from the value
 * read for c_2.a and rebuild a remembered lambda or b_2 only when their change checks fire.
 * LifecycleFlowEffect then hands its b_2 and block to LifecycleObserverEffect. Each effect packs
 * per-argument change bits into a dirty mask and, on exit, stores a lambda holding its arguments
 * and original changed value on the scope returned by r(). The sequence functions make their calls
 * in fixed source order.
 */
package ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.p0_2
import app.compose.bridge.ComposeLambda2
import app.compose.bridge.EffectRestartLambda
import app.compose.bridge.LifecycleEffectLambda
import app.compose.support.ScreenContentLambda
import backup.BackupScope
import cover.CoroutineContextProvider
import cover.CoverLogKt
import delete.DeleteBatchSession
import entries.BackupComponent
import entries.BatchCache
import entries.CacheA
import entries.CacheBus
import entries.CacheLite
import entries.ConfigBatch
import entries.CronFreeze
import entries.CronWatch
import entries.DataSpec
import entries.DeletePlanFlow
import entries.HttpAlert
import entries.HttpRetry
import entries.HttpWarm
import entries.PageResult
import entries.PowerSaveCore
import entries.PowerSaveFlow
import entries.PowerSaveUtil
import entries.PrefsDelegate
import entries.PrefsLatest
import entries.PrefsNow
import entries.PrefsProvider
import entries.PrefsStatic
import entries.StartCleanup
import entries.TimeExtract
import entries.ViewPrepareCron
import entries.WakeDomain
import entries.WakeLite
import http.HttpBreaker
import log.AndroidLog
import logging.Log2
import number.NumberSpec
import oss.OssObjectLayout
import qrcode.QrCodeUtil
import release.FinalSteps
import release.ReleaseSteps
import startup.CacheB
import startup.NtpTimer
import startup.WebHook3
import steps.SingletonLambdaFirst
import sync.SyncGuard
import teardown.CleanupSteps
import teardown.TeardownSteps
import x2.l_2
import x2.m_2
import x2.q_2
import x2.r_2
import z6.b_2
import z6.c_2

fun LifecycleEventEffect(event: Lifecycle.Event, lifecycleOwner: LifecycleOwner, onEvent: wd.a_2, composer: m_2, changed: Int) {
    var lifecycleOwner: LifecycleOwner = lifecycleOwner;
    val localComposer = composer as q_2;
    localComposer.Y(-709389590);
    // The owner parameter is always resolved from its default.
    val dirty = changed or 0x10 or (if (localComposer.h(onEvent)) 256 else 128);
    if (localComposer.O(dirty and 1, (dirty and 0x93) != 146)) {
        localComposer.T();
        // The incoming owner is kept only when bit 0 of changed is set and y() returns false.
        // Otherwise the cast throws ClassCastException if the value read is not a LifecycleOwner.
        if ((changed and 1) != 0 && !localComposer.y()) {
            localComposer.R();
        } else {
            lifecycleOwner = localComposer.j(c_2.a) as LifecycleOwner;
        }
        localComposer.q();
        // The function returns here after logging, so for ON_DESTROY no lambda is remembered and
        // no restart lambda is stored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            AndroidLog.reportError("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.");
            return;
        }
        val currentOnEvent = r_2.D(onEvent, localComposer);
        // A new LifecycleEffectLambda is built when either check fires or the slot still holds the
        // l_2.a marker.
        val invalid = localComposer.f(currentOnEvent) or localComposer.h(lifecycleOwner);
        var remember = localComposer.L();
        if (invalid || remember === l_2.a) {
            remember = LifecycleEffectLambda(lifecycleOwner, event, currentOnEvent, 26);
            localComposer.g0(remember);
        }
        r_2.d(lifecycleOwner, remember as wd.l_2, localComposer);
    } else {
        localComposer.R();
    }
    val scope = localComposer.r();
    if (scope != null) {
        // The restart lambda captures the original changed, not dirty, together with the resolved
        // owner.
        scope.d = EffectRestartLambda(event, lifecycleOwner, onEvent, changed, 14);
    }
}

fun LifecycleFlowEffect(enabled: Boolean?, key: Any?, lifecycleOwner: LifecycleOwner, block: wd.l_2, composer: m_2, changed: Int) {
    var lifecycleOwner: LifecycleOwner = lifecycleOwner;
    val localComposer = composer as q_2;
    localComposer.Y(696924721);
    // Each argument has a two-bit slot: enabled bits 1–2, key 4–5, owner 7–8, block 10–11. A slot
    // already nonzero in changed is kept; otherwise it is filled from h().
    var dirty = changed;
    if ((changed and 6) == 0) {
        dirty = (if (localComposer.h(enabled)) 4 else 2) or changed;
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (localComposer.h(key)) 32 else 16);
    }
    if ((changed and 0x180) == 0) {
        // The owner slot gets 0x80 without any check on the argument.
        dirty = dirty or 0x80;
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (localComposer.h(block)) 2048 else 1024);
    }
    // With every slot at its low value and bit 0 clear, the masked value is 2+16+128+1024 = 1170,
    // so false is passed. Any h() returning true sets the higher bit of its slot instead, making
    // the test true.
    if (localComposer.O(dirty and 1, (dirty and 0x493) != 1170)) {
        localComposer.T();
        if ((changed and 1) != 0 && !localComposer.y()) {
            localComposer.R();
        } else {
            lifecycleOwner = localComposer.j(c_2.a) as LifecycleOwner;
        }
        // Clearing bits 7–9, shifting right by 3 and masking with 0x380 moves the block slot into
        // bits 7–8 of LifecycleObserverEffect's changed. For example, 2048 becomes 256. The other
        // slots fall outside the mask, so that callee computes its owner and flow bits itself.
        val ownerMasked = dirty and 0x380.inv();
        localComposer.q();
        // enabled and key are read only here; with the owner, they decide when a fresh b_2 is
        // built from the owner's lifecycle.
        val invalid = localComposer.f(enabled) or localComposer.f(key) or localComposer.f(lifecycleOwner);
        var remember = localComposer.L();
        if (invalid || remember === l_2.a) {
            remember = b_2(lifecycleOwner.lifecycle);
            localComposer.g0(remember);
        }
        LifecycleObserverEffect(lifecycleOwner, remember as b_2, block, localComposer, (ownerMasked shr 3) and 0x380);
    } else {
        localComposer.R();
    }
    val scope = localComposer.r();
    if (scope != null) {
        scope.d = ScreenContentLambda(enabled, key, lifecycleOwner, block, changed, 14);
    }
}

fun LifecycleObserverEffect(lifecycleOwner: LifecycleOwner, flow: b_2, block: wd.l_2, composer: m_2, changed: Int) {
    val localComposer = composer as q_2;
    localComposer.Y(228371534);
    var dirty = changed;
    // Slots here are owner bits 1–2, flow 4–5 and block 7–8, filled the same way as in
    // LifecycleFlowEffect.
    if ((changed and 6) == 0) {
        dirty = (if (localComposer.h(lifecycleOwner)) 4 else 2) or changed;
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (localComposer.h(flow)) 32 else 16);
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (localComposer.h(block)) 256 else 128);
    }
    if (localComposer.O(dirty and 1, (dirty and 0x93) != 146)) {
        // A block slot of exactly 256, whether from h(block) or passed in from LifecycleFlowEffect
        // as 2048 shifted, marks the block as changed. Flow and owner are rechecked with h()
        // directly.
        val invalid = localComposer.h(flow) or ((dirty and 0x380) == 256) or localComposer.h(lifecycleOwner);
        var remember = localComposer.L();
        if (invalid || remember === l_2.a) {
            remember = LifecycleEffectLambda(lifecycleOwner, flow, block, 27);
            localComposer.g0(remember);
        }
        r_2.c(lifecycleOwner, flow, remember as wd.l_2, localComposer);
    } else {
        localComposer.R();
    }
    val scope = localComposer.r();
    if (scope != null) {
        scope.d = ComposeLambda2(lifecycleOwner, flow, block, changed, 21);
    }
}

// Hands each startup step to the collector in order.
suspend fun runStartupSequence(step: SingletonLambdaFirst) {
    step.initialize(WebHook3);
    step.initialize(CacheB);
    step.initialize(NtpTimer);
}

/**
 * BackupScope, HttpBreaker, SyncGuard and OssObjectLayout are each called more than once, with
 * other objects between their calls. Reordering therefore changes the interleaving step receives.
 */
suspend fun runInitSequence(step: SingletonLambdaFirst) {
    BackupScope.registerCore(step);
    HttpBreaker.registerCore(step);
    BackupScope.registerMain(step);
    SyncGuard.registerCore(step);
    HttpBreaker.registerMain(step);
    p0_2.H(step);
    NumberSpec.register(step);
    DeleteBatchSession.register(step);
    OssObjectLayout.registerCore(step);
    BackupScope.registerExtra(step);
    QrCodeUtil.register(step);
    OssObjectLayout.registerMain(step);
    CoverLogKt.register(step);
    OssObjectLayout.registerExtra(step);
    SyncGuard.registerMain(step);
    CoroutineContextProvider.register(step);
}

/**
 * Passes 27 objects to step.initialize in source order, each call returning before the next
 * begins.
 */
suspend fun runShutdownSequence(step: SingletonLambdaFirst) {
    step.initialize(PageResult);
    step.initialize(HttpRetry);
    step.initialize(CacheA);
    step.initialize(PrefsProvider);
    step.initialize(CronWatch);
    step.initialize(BatchCache);
    step.initialize(PrefsLatest);
    step.initialize(BackupComponent);
    step.initialize(CronFreeze);
    step.initialize(CacheLite);
    step.initialize(PrefsStatic);
    step.initialize(HttpAlert);
    step.initialize(ViewPrepareCron);
    step.initialize(DeletePlanFlow);
    step.initialize(PowerSaveUtil);
    step.initialize(PowerSaveFlow);
    step.initialize(WakeDomain);
    step.initialize(PowerSaveCore);
    step.initialize(TimeExtract);
    step.initialize(CacheBus);
    step.initialize(PrefsNow);
    step.initialize(StartCleanup);
    step.initialize(HttpWarm);
    step.initialize(DataSpec);
    step.initialize(ConfigBatch);
    step.initialize(PrefsDelegate);
    step.initialize(WakeLite);
}

/**
 * Makes eleven calls in fixed order. SyncGuard and HttpBreaker appear here through registerExtra
 * and registerFinal, variants not called in runInitSequence.
 */
suspend fun runTeardownSequence(step: SingletonLambdaFirst) {
    Log2.register(step);
    TeardownSteps.registerCore(step);
    CleanupSteps.register(step);
    ReleaseSteps.registerCore(step);
    ReleaseSteps.registerMain(step);
    SyncGuard.registerExtra(step);
    FinalSteps.registerCore(step);
    HttpBreaker.registerExtra(step);
    TeardownSteps.registerMain(step);
    FinalSteps.registerMain(step);
    SyncGuard.registerFinal(step);
}
