/*
 * Builds the index screen's bottom navigation bar and the content shown for each of its tabs, all
 * through calls on a composer passed down to every function. indexSceneBottomBar stacks
 * UserVersionFooter above a 96-high bar, and indexSceneNavBarItems fills that bar with two items
 * whose icons come from indexSceneHomeIcon and indexSceneProfileIcon. Tab index 0 means home and 1
 * means profile; clicking an item reports its index through onSelectTab before calling that item's
 * own callback. indexSceneTabContent shows IndexHomeContent for tab 0 and UserScene for any other
 * index. Global mode lives in both Settings.boardClashGlobal and a state holder, and
 * indexSceneConfirmGlobal updates both.
 */
package io.nekohasekai.sfa.compose.screen.index

import android.content.Context

import ie.b0_2

import io.nekohasekai.sfa.R
import io.nekohasekai.sfa.database.Settings
import io.nekohasekai.sfa.utils.UserServerLine

import k4.g_2

import l3.o_2

import n2.m1_2
import n2.n1_2

import r1.f1_2
import r1.i_2
import r1.o1
import r1.s1_2

import r2.b4_2
import r2.i2_2
import r2.l4_2
import r2.r5_2

import s3.a0_2
import s3.l0_2
import s3.q0_2
import s3.z_2

import x2.l_2
import x2.r2_2
import x2.y0_2

public object IndexSceneKt {
    /**
     * Fill colour for the 96-high navigation bar, passed to l4_2.a in indexSceneBottomBar.
     */
    private val IndexCardBackground: Long = s3.s_2.e
    /**
     * Used as the selected colour for both nav items and as the border colour of the home icon
     * while tab 0 is selected.
     */
    private val IndexNavSelected: Long = z_2.d(4279308561L)
    /**
     * Border colour of the home icon whenever tab 0 is not selected.
     */
    private val IndexNavUnselectedBorder: Long = z_2.d(4293257195L)
    /**
     * Third colour handed to r5_2.p for both nav items, next to the selected and indicator
     * colours.
     */
    private val IndexMuted: Long = z_2.d(4288455599L)

    private fun indexSceneIsGlobalEnabled(globalState: y0_2<Boolean>): Boolean {
        return globalState.value
    }

    /**
     * Internal so code outside this object can write the same holder; indexSceneConfirmGlobal
     * calls it right after it writes Settings.boardClashGlobal, which keeps the two in step.
     */
    internal fun indexSceneSetGlobalState(globalState: y0_2<Boolean>, enabled: Boolean) {
        globalState.value = enabled
    }

    private fun indexSceneGlobalModeActive(activeState: r2_2<Boolean>): Boolean {
        return activeState.value
    }

    private fun indexSceneSelectedLineTestState(holder: r2_2<SelectedLineUrlTestUiState>): SelectedLineUrlTestUiState {
        return holder.value
    }

    private fun indexSceneUserProfileState(holder: r2_2<UserProfileUiState>): UserProfileUiState {
        return holder.value
    }

    /**
     * Column that puts the version footer above the navigation bar; profileState supplies the
     * footer's update data, and the tab callbacks are only passed through to
     * indexSceneNavBarItems.
     */
    private fun indexSceneBottomBar(
        profileState: r2_2<UserProfileUiState>,
        selectedTab: Int,
        onSelectTab: (Int) -> Unit,
        onHomeSelected: () -> Unit,
        onProfileSelected: () -> Unit,
        composer: x2.m_2,
        changed: Int,
    ) {
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            val measurePolicy: r1.x = r1.w_2.a(i_2.c, l3.c_2.k0, composerImpl, 0)
            val compoundKey = composerImpl.T
            // Folds the 64-bit value into an Int by xoring its high half into its low half and
            // truncating; for example, 0x0000000100000002 gives 1 xor 2 = 3.
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap: f3.k_2 = composerImpl.l()
            val baseModifier = o_2.a
            val modifier: l3.r_2 = l3.a_2.c(baseModifier, composerImpl)
            val nodeFactory: k4.f_2 = g_2.b
            // Emit the column layout node and apply its policy, locals and modifier
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.j0()
            }
            x2.r_2.F(measurePolicy, g_2.f, composerImpl)
            x2.r_2.F(localMap, g_2.e, composerImpl)
            x2.r_2.x(composerImpl, keyHash, g_2.g)
            x2.r_2.B(composerImpl, g_2.h)
            x2.r_2.F(modifier, g_2.d, composerImpl)
            // Reads profileState three times, once for each field (hasAppUpdate,
            // remoteAndroidVersion, androidDownloadUrl), so all three come from the holder's
            // current value.
            UserVersionFooter(
                indexSceneUserProfileState(profileState).hasAppUpdate,
                indexSceneUserProfileState(profileState).remoteAndroidVersion,
                indexSceneUserProfileState(profileState).androidDownloadUrl,
                composerImpl,
                0,
            )
            // Bar with a fixed height of 96 and background IndexCardBackground; its content lambda
            // forwards selectedTab and the three callbacks unchanged, along with the row scope it
            // receives, to indexSceneNavBarItems.
            l4_2.a(
                r1.d_2.z(s1_2.e(baseModifier, 96f), 0.0f, 1f, 0.0f, 1f, 5),
                IndexCardBackground,
                0L,
                0,
                null,
                f3.m_2.c(
                    1026042754,
                    { rowScope: o1, itemsComposer: x2.m_2, itemsChanged: Int ->
                        indexSceneNavBarItems(
                            selectedTab,
                            onSelectTab,
                            onHomeSelected,
                            onProfileSelected,
                            rowScope,
                            itemsComposer,
                            itemsChanged,
                        )
                    },
                    composerImpl,
                ),
                composerImpl,
                199734,
                20,
            )
            composerImpl.p(true)
        } else {
            io.nekohasekai.sfa.R()
        }
    }

    /**
     * Emits the home item followed by the profile item in the given row scope; both use the same
     * three colours, and at most one of them is selected.
     */
    private fun indexSceneNavBarItems(
        selectedTab: Int,
        onSelectTab: (Int) -> Unit,
        onHomeSelected: () -> Unit,
        onProfileSelected: () -> Unit,
        rowScope: o1,
        composer: x2.m_2,
        changed: Int,
    ) {
        var dirty = changed
        // When bits 1 and 2 of changed (mask 6) are both clear, the bits are derived here from
        // whether f(rowScope) returns true: 4 if it does, 2 if not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as x2.q_2).f(rowScope)) 4 else 2
        }
        val composerImpl = composer as x2.q_2
        // With mask 0x13 (bits 1, 2 and 16), the second argument is false only when the masked
        // value is exactly 18, meaning bits 2 and 16 are set and bit 1 is clear; in that case and
        // the else branch, R() runs instead of the items.
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            val homeSelected = selectedTab == 0
            // Click handlers are remembered until their captured callbacks change
            val homeClickChanged = composerImpl.f(onSelectTab) or composerImpl.f(onHomeSelected)
            var homeClick = composerImpl.L()
            val empty = l_2.a
            // A new home lambda is built and stored only when either captured callback fails its f
            // check or the stored slot still equals l_2.a; otherwise the stored lambda is reused.
            if (homeClickChanged || homeClick === empty) {
                homeClick = { indexSceneSelectHome(onSelectTab, onHomeSelected) }
                composerImpl.g0(homeClick)
            }
            val onHomeClick = homeClick as () -> Unit
            val homeIcon: f3.g_2 = f3.m_2.c(
                -1452175833,
                { iconComposer: x2.m_2, iconChanged: Int ->
                    indexSceneHomeIcon(selectedTab, iconComposer, iconChanged)
                },
                composerImpl,
            )
            val selectedColor = IndexNavSelected
            val indicatorColor = s3.s_2.j
            val mutedColor = IndexMuted
            val homeColors: b4_2 = r5_2.p(selectedColor, indicatorColor, mutedColor, composerImpl)
            // Keeps bits 1 to 3 of dirty (the rowScope bits) and ORs in a fixed constant; for
            // example, dirty bits of 4 give 0xc00c04. Both items receive the same value.
            val itemChanged = (dirty and 0xe) or 0xc00c00
            l4_2.b(rowScope, homeSelected, onHomeClick, homeIcon, null, false, null, false, homeColors, composerImpl, itemChanged, 312)
            // Any selectedTab other than 0 or 1, such as 2, leaves both items unselected, while
            // indexSceneTabContent still shows UserScene for that index.
            val profileSelected = selectedTab == 1
            // Same reuse rule as the home click, checked against onProfileSelected in place of
            // onHomeSelected.
            val profileClickChanged = composerImpl.f(onSelectTab) or composerImpl.f(onProfileSelected)
            var profileClick = composerImpl.L()
            if (profileClickChanged || profileClick === empty) {
                profileClick = { indexSceneSelectProfile(onSelectTab, onProfileSelected) }
                composerImpl.g0(profileClick)
            }
            l4_2.b(
                rowScope,
                profileSelected,
                profileClick as () -> Unit,
                f3.m_2.c(
                    -1562620834,
                    { iconComposer: x2.m_2, iconChanged: Int ->
                        indexSceneProfileIcon(selectedTab, iconComposer, iconChanged)
                    },
                    composerImpl,
                ),
                null,
                false,
                null,
                false,
                r5_2.p(selectedColor, indicatorColor, mutedColor, composerImpl),
                composerImpl,
                itemChanged,
                312,
            )
        } else {
            io.nekohasekai.sfa.R()
        }
    }

    /**
     * onSelectTab(0) runs before onHomeSelected, so the home callback runs after the tab index has
     * been reported.
     */
    private fun indexSceneSelectHome(onSelectTab: (Int) -> Unit, onHomeSelected: () -> Unit) {
        onSelectTab(0)
        onHomeSelected()
    }

    /**
     * Selected when selectedTab is 0: the foreground drawable gets a 1-wide IndexNavSelected
     * border. Otherwise the muted drawable gets a 1.5-wide IndexNavUnselectedBorder border. Both
     * are clipped and bordered with the same shape at size 47.
     */
    private fun indexSceneHomeIcon(selectedTab: Int, composer: x2.m_2, changed: Int) {
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            val selected = selectedTab == 0
            val painter: x3.b_2 = m1_2.x(
                composerImpl,
                if (selected) R.drawable.ic_launcher_foreground else R.drawable.ic_launcher_foreground_muted,
            )
            val label = n1_2.G(composerImpl, R.string.index_nav_home)
            val sized: l3.r_2 = s1_2.k(o_2.a, 47f)
            val shape: y1.d_2 = y1.e_2.a
            val bordered: l3.r_2 = l1.o_2.i(
                p3.f_2.b(sized, shape),
                if (selected) 1f else 1.5f,
                if (selected) IndexNavSelected else IndexNavUnselectedBorder,
                shape,
            )
            // This lambda captures nothing, so it is built only while the slot still equals l_2.a
            // and has no change checks.
            var scaleBlock = composerImpl.L()
            if (scaleBlock === l_2.a) {
                scaleBlock = { layerScope: a0_2 -> indexSceneScaleHomeIcon(layerScope) }
                composerImpl.g0(scaleBlock)
            }
            l1.o_2.c(painter, label, z_2.o(bordered, scaleBlock as (a0_2) -> Unit), null, i4.h_2.a, 0.0f, composerImpl, 24584, 104)
        } else {
            io.nekohasekai.sfa.R()
        }
    }

    /**
     * Sets both i and j on the scope to the same 1.4 value.
     */
    private fun indexSceneScaleHomeIcon(layerScope: a0_2) {
        val scope = layerScope as l0_2
        scope.i(1.4f)
        scope.j(1.4f)
    }

    /**
     * Mirrors indexSceneSelectHome with index 1: onSelectTab(1) runs before onProfileSelected.
     */
    private fun indexSceneSelectProfile(onSelectTab: (Int) -> Unit, onProfileSelected: () -> Unit) {
        onSelectTab(1)
        onProfileSelected()
    }

    /**
     * Box of size 47 with a 30-sized icon inside, labelled with R.string.index_nav_profile. The
     * icon comes from s8.t_2.s() when selectedTab is 1, and from the cached outlined vector
     * otherwise.
     */
    private fun indexSceneProfileIcon(selectedTab: Int, composer: x2.m_2, changed: Int) {
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
            val baseModifier = o_2.a
            val sized: l3.r_2 = s1_2.k(baseModifier, 47f)
            val measurePolicy: i4.p0_2 = r1.p_2.d(l3.c_2.c0, false)
            val compoundKey = composerImpl.T
            val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
            val localMap: f3.k_2 = composerImpl.l()
            val modifier: l3.r_2 = l3.a_2.c(sized, composerImpl)
            val nodeFactory: k4.f_2 = g_2.b
            // Emit the box layout node and apply its policy, locals and modifier
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.j0()
            }
            x2.r_2.F(measurePolicy, g_2.f, composerImpl)
            x2.r_2.F(localMap, g_2.e, composerImpl)
            x2.r_2.x(composerImpl, keyHash, g_2.g)
            x2.r_2.B(composerImpl, g_2.h)
            x2.r_2.F(modifier, g_2.d, composerImpl)
            val icon: y3.f_2
            if (selectedTab == 1) {
                icon = s8.t_2.s()
            } else {
                // Outlined account icon, built once and cached
                var cached = n2.o1.m
                if (cached == null) {
                    // 24 by 24 image named "Outlined.AccountCircle", built from two paths that
                    // share fill colour s3.s_2.b.
                    val builder = y3.e_2("Outlined.AccountCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillColor = s3.s_2.b
                    val outerFill = q0_2(fillColor)
                    val outer: bf.l_2 = l2.a_2.a(12.0f, 2.0f)
                    outer.i(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    outer.u(4.48f, 10.0f, 10.0f, 10.0f)
                    outer.u(10.0f, -4.48f, 10.0f, -10.0f)
                    outer.t(17.52f, 2.0f, 12.0f, 2.0f)
                    outer.g()
                    outer.q(7.35f, 18.5f)
                    outer.i(8.66f, 17.56f, 10.26f, 17.0f, 12.0f, 17.0f)
                    outer.u(3.34f, 0.56f, 4.65f, 1.5f)
                    outer.i(15.34f, 19.44f, 13.74f, 20.0f, 12.0f, 20.0f)
                    outer.t(8.66f, 19.44f, 7.35f, 18.5f)
                    IndexIconPaths.appendSegment(outer, 18.14f, 17.12f, 18.14f, 17.12f)
                    outer.i(16.45f, 15.8f, 14.32f, 15.0f, 12.0f, 15.0f)
                    outer.u(-4.45f, 0.8f, -6.14f, 2.12f)
                    outer.p(0.0f, 0.0f)
                    outer.i(4.7f, 15.73f, 4.0f, 13.95f, 4.0f, 12.0f)
                    outer.j(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                    outer.u(8.0f, 3.58f, 8.0f, 8.0f)
                    outer.i(20.0f, 13.95f, 19.3f, 15.73f, 18.14f, 17.12f)
                    outer.g()
                    // The outer path, added first, is the ring around the head-and-shoulders
                    // outline; the inner path added below is the head.
                    y3.e_2.a(builder, outer.a, 0, outerFill)
                    val innerFill = q0_2(fillColor)
                    val inner: bf.l_2 = l2.a_2.a(12.0f, 6.0f)
                    inner.j(-1.93f, 0.0f, -3.5f, 1.57f, -3.5f, 3.5f)
                    inner.t(10.07f, 13.0f, 12.0f, 13.0f)
                    inner.u(3.5f, -1.57f, 3.5f, -3.5f)
                    inner.t(13.93f, 6.0f, 12.0f, 6.0f)
                    inner.g()
                    inner.q(12.0f, 11.0f)
                    inner.j(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                    inner.t(11.17f, 8.0f, 12.0f, 8.0f)
                    inner.u(1.5f, 0.67f, 1.5f, 1.5f)
                    inner.t(12.83f, 11.0f, 12.0f, 11.0f)
                    inner.g()
                    y3.e_2.a(builder, inner.a, 0, innerFill)
                    cached = builder.b()
                    n2.o1.m = cached
                }
                icon = cached
            }
            i2_2.b(icon, n1_2.G(composerImpl, R.string.index_nav_profile), s1_2.k(baseModifier, 30f), 0L, composerImpl, 384, 8)
            composerImpl.p(true)
        } else {
            io.nekohasekai.sfa.R()
        }
    }

    /**
     * Fills the area inside contentPadding with the home content for tab 0 and with UserScene for
     * any other index, wiring click lambdas to model and to the shared state holders.
     */
    private fun indexSceneTabContent(
        selectedTab: Int,
        selectedLine: UserServerLine?,
        urlTesting: Boolean,
        scope: ie.y_2,
        context: Context,
        onShowLines: () -> Unit,
        onRetryUrlTest: () -> Unit,
        onSelectLine: (UserServerLine) -> Unit,
        onOpenSubscription: () -> Unit,
        model: UserProfileViewModel,
        profileState: r2_2<UserProfileUiState>,
        onUserHeaderClick: () -> Unit,
        onOpenLink: Function2<*, *, *>,
        onOpenPlans: () -> Unit,
        onOpenOrders: () -> Unit,
        onOpenInvite: () -> Unit,
        onOpenTickets: () -> Unit,
        onOpenSettings: () -> Unit,
        onOpenAbout: () -> Unit,
        selectedLineTestState: r2_2<SelectedLineUrlTestUiState>,
        globalState: y0_2<Boolean>,
        globalActiveState: r2_2<Boolean>,
        contentPadding: f1_2,
        composer: x2.m_2,
        changed: Int,
    ) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // Same bit derivation as in indexSceneNavBarItems, here from contentPadding.
            dirty = dirty or if ((composer as x2.q_2).f(contentPadding)) 4 else 2
        }
        val composerImpl = composer as x2.q_2
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            val empty = l_2.a
            if (selectedTab == 0) {
                composerImpl.X(1339090951)
                val modifier: l3.r_2 = r1.d_2.u(s1_2.c, contentPadding)
                // Chooses the status in order. Testing wins when a line is selected and urlTesting
                // is true. Otherwise the stored status is used if its lineId equals the selected
                // line's id, else None. With no selected line, selectedLine?.id is null, so a
                // stored state whose lineId is null still supplies its status.
                val status = if (selectedLine != null && urlTesting) {
                    SelectedLineUrlTestStatus.Testing
                } else if (indexSceneSelectedLineTestState(selectedLineTestState).lineId == selectedLine?.id) {
                    indexSceneSelectedLineTestState(selectedLineTestState).status
                } else {
                    SelectedLineUrlTestStatus.None
                }
                val globalMode = indexSceneIsGlobalEnabled(globalState)
                // The toggle lambda is rebuilt when scope or context fails its h check, or when
                // the slot still equals l_2.a.
                val toggleChanged = composerImpl.h(scope) or composerImpl.h(context)
                var globalToggle = composerImpl.L()
                if (toggleChanged || globalToggle === empty) {
                    globalToggle = { enabled: Boolean -> indexSceneConfirmGlobal(scope, globalState, context, enabled) }
                    composerImpl.g0(globalToggle)
                }
                val onGlobalToggle = globalToggle as (Boolean) -> Unit
                val globalActive = indexSceneGlobalModeActive(globalActiveState)
                val profile = indexSceneUserProfileState(profileState)
                val modelChanged = composerImpl.h(model)
                var refreshUserData = composerImpl.L()
                if (modelChanged || refreshUserData === empty) {
                    // The home content's refresh reloads through model.load with both flags true.
                    refreshUserData = { indexSceneReloadUserData(model) }
                    composerImpl.g0(refreshUserData)
                }
                IndexHomeContent(
                    modifier,
                    selectedLine,
                    status,
                    globalMode,
                    onGlobalToggle,
                    globalActive,
                    urlTesting,
                    onShowLines,
                    onRetryUrlTest,
                    onSelectLine,
                    onOpenSubscription,
                    profile,
                    refreshUserData as () -> Unit,
                    composerImpl,
                    UserServerLine.`$stable` shl 3,
                    UserProfileUiState.`$stable` shl 3,
                    0,
                )
                composerImpl.p(false)
            } else {
                composerImpl.X(-1435216400)
                val modifier: l3.r_2 = r1.d_2.u(s1_2.c, contentPadding)
                val profile = indexSceneUserProfileState(profileState)
                // The submit lambda captures profileState itself, so indexSceneSubmitUserForm
                // receives the holder and not the value that was read on the line above.
                val submitChanged = composerImpl.f(profileState) or composerImpl.h(model)
                var submit = composerImpl.L()
                if (submitChanged || submit === empty) {
                    submit = { indexSceneSubmitUserForm(model, profileState) }
                    composerImpl.g0(submit)
                }
                val onSubmit = submit as () -> Unit
                val refreshChanged = composerImpl.h(model)
                var refresh = composerImpl.L()
                if (refreshChanged || refresh === empty) {
                    refresh = { indexSceneRefreshUser(model) }
                    composerImpl.g0(refresh)
                }
                val onRefresh = refresh as () -> Unit
                // The link lambda likewise captures the profileState holder and onOpenLink, and is
                // rebuilt when either fails its f check.
                val linkChanged = composerImpl.f(profileState) or composerImpl.f(onOpenLink)
                var link = composerImpl.L()
                if (linkChanged || link === empty) {
                    link = { indexSceneOpenUserLink(onOpenLink, profileState) }
                    composerImpl.g0(link)
                }
                val onLink = link as () -> Unit
                val logoutChanged = composerImpl.h(model)
                var logout = composerImpl.L()
                if (logoutChanged || logout === empty) {
                    logout = { indexSceneLogoutUser(model) }
                    composerImpl.g0(logout)
                }
                UserScene(
                    modifier,
                    profile,
                    onSubmit,
                    onRefresh,
                    onUserHeaderClick,
                    onLink,
                    onOpenPlans,
                    onOpenOrders,
                    onOpenInvite,
                    onOpenTickets,
                    onOpenSettings,
                    logout as () -> Unit,
                    onOpenAbout,
                    composerImpl,
                    UserProfileUiState.`$stable` shl 3,
                    0,
                    0,
                )
                composerImpl.p(false)
            }
        } else {
            io.nekohasekai.sfa.R()
        }
    }

    /**
     * Order matters: the previous setting is read before the new value is written, then the
     * setting and the state holder are both set to enabled. After that, the work object handed to
     * b0_2.A receives enabled, the context, the matching toast string, previous and the holder.
     */
    private fun indexSceneConfirmGlobal(scope: ie.y_2, globalState: y0_2<Boolean>, context: Context, enabled: Boolean) {
        val previous = Settings.boardClashGlobal
        Settings.boardClashGlobal = enabled
        indexSceneSetGlobalState(globalState, enabled)
        // The enabled toast is chosen for true and the smart-mode toast for false.
        val messageRes = if (enabled) {
            R.string.index_global_mode_enabled_toast
        } else {
            R.string.index_global_mode_smart_toast
        }
        b0_2.A(
            scope,
            pe.d_2.Y,
            null,
            `IndexSceneKt$IndexScene$24$1$1$1`(enabled, context, messageRes, previous, globalState, null),
            2,
        )
    }

    private fun indexSceneReloadUserData(model: UserProfileViewModel) {
        model.load(true, true)
    }

    private fun ignoreInt(value: Int) {
        return Unit
    }

    private fun indexSceneAction1() {
        return Unit
    }

    private fun indexSceneAction2() {
        return Unit
    }

    private fun indexSceneAction10() {
        return Unit
    }

    private fun indexSceneAction11() {
        return Unit
    }

    private fun indexSceneAction12() {
        return Unit
    }

    private fun indexSceneAction13() {
        return Unit
    }

    private fun indexSceneAction14() {
        return Unit
    }
}
