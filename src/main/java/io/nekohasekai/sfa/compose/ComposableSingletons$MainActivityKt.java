/*
 * Holds one shared composable block for each piece of dialog content. The content is texts taken
 * from string resources (ok, cancel, no thanks, update, import and similar), some titles styled
 * through TypeKt.confirmationDialogTitle, and two calls into r2.u_2.a. Each block lives in a
 * private static field, built once as a ComposableLambdaImpl around an indexed dispatcher, and
 * callers reach it through the instance getters on INSTANCE, so every call returns the same
 * object. Each public invokeLambda method forwards to the private body with the same number. Each
 * body reads the changed bits, asks the composer through O whether to emit, and either emits its
 * content or calls R before returning Unit.INSTANCE.
 */
package io.nekohasekai.sfa.compose;

import app.compose.support.ComposableLambdaImpl;

import io.nekohasekai.sfa.R;
import io.nekohasekai.sfa.compose.theme.TypeKt;

import n2.n1_2;

import r1.RowScope;

import r2.c8_2;
import r2.i2_2;
import r2.s8_2;
import r2.t8_2;

import hd.Unit;

import wd.Function2;
import wd.Function3;

import x2.Composer;
import x2.ComposerImpl;

/**
 * Composable lambda singletons used by the main activity's dialogs.
 */
public final class ComposableSingletons$MainActivityKt {
	/**
	 * The only instance. It has no state of its own: every getter reads a static field, so all
	 * calls through INSTANCE share those fields.
	 */
	public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
	/**
	 * The int passed to each ComposableLambdaImpl equals the number in the field's name, with a
	 * leading underscore standing for a minus sign. Function3 fields wrap a
	 * ComposableSlotDispatcher and Function2 fields wrap a ComposableSingletonLambda. The fourteen
	 * slot-dispatcher indices run from 0 to 13 and the eleven singleton indices from 0 to 10, each
	 * used once. A new block therefore needs the next free index of its kind and a key that no
	 * other field uses.
	 */
	private static Function3 lambda$329120588 = new ComposableLambdaImpl(329120588,
			new ComposableSlotDispatcher(0), false);
	private static Function3 _lambda$_699549015 = new ComposableLambdaImpl(-699549015,
			new ComposableSlotDispatcher(1), false);
	private static Function3 lambda$1752942567 = new ComposableLambdaImpl(1752942567,
			new ComposableSlotDispatcher(4), false);
	/**
	 * The first Function2 field uses index 4, out of order with its neighbours, so a field's index
	 * cannot be read off its position in this list.
	 */
	private static Function2 _lambda$_884585342 = new ComposableLambdaImpl(-884585342,
			new ComposableSingletonLambda(4), false);
	private static Function3 _lambda$_1084915798 = new ComposableLambdaImpl(-1084915798,
			new ComposableSlotDispatcher(5), false);
	private static Function3 lambda$1367575784 = new ComposableLambdaImpl(1367575784,
			new ComposableSlotDispatcher(6), false);
	private static Function2 _lambda$_1269952125 = new ComposableLambdaImpl(-1269952125,
			new ComposableSingletonLambda(6), false);
	private static Function3 _lambda$_1470282581 = new ComposableLambdaImpl(-1470282581,
			new ComposableSlotDispatcher(7), false);
	private static Function3 lambda$982209001 = new ComposableLambdaImpl(982209001,
			new ComposableSlotDispatcher(8), false);
	private static Function2 _lambda$_1655318908 = new ComposableLambdaImpl(-1655318908,
			new ComposableSingletonLambda(7), false);
	private static Function2 _lambda$_429073117 = new ComposableLambdaImpl(-429073117,
			new ComposableSingletonLambda(5), false);
	private static Function2 lambda$1868914822 = new ComposableLambdaImpl(1868914822,
			new ComposableSingletonLambda(8), false);
	private static Function2 lambda$1416240699 = new ComposableLambdaImpl(1416240699,
			new ComposableSingletonLambda(9), false);
	private static Function2 lambda$2006329037 = new ComposableLambdaImpl(2006329037,
			new ComposableSingletonLambda(10), false);
	/**
	 * This field and the one below pair with bodies whose first parameter is r1.s_2 rather than
	 * RowScope.
	 */
	private static Function3 _lambda$_1523669876 = new ComposableLambdaImpl(-1523669876,
			new ComposableSlotDispatcher(9), false);
	private static Function3 lambda$110764142 = new ComposableLambdaImpl(110764142,
			new ComposableSlotDispatcher(10), false);
	private static Function3 _lambda$_491746618 = new ComposableLambdaImpl(-491746618,
			new ComposableSlotDispatcher(11), false);
	private static Function3 lambda$1208458062 = new ComposableLambdaImpl(1208458062,
			new ComposableSlotDispatcher(12), false);
	private static Function3 lambda$1635012560 = new ComposableLambdaImpl(1635012560,
			new ComposableSlotDispatcher(13), false);
	/**
	 * Index 0 of the ComposableSingletonLambda series sits far down the list, which again shows
	 * the fields are not ordered by index.
	 */
	private static Function2 lambda$56336277 = new ComposableLambdaImpl(56336277,
			new ComposableSingletonLambda(0), false);
	private static Function2 _lambda$_1877870122 = new ComposableLambdaImpl(-1877870122,
			new ComposableSingletonLambda(1), false);
	private static Function3 _lambda$_1408467236 = new ComposableLambdaImpl(-1408467236,
			new ComposableSlotDispatcher(2), false);
	private static Function3 lambda$1481308382 = new ComposableLambdaImpl(1481308382,
			new ComposableSlotDispatcher(3), false);
	private static Function2 lambda$748230243 = new ComposableLambdaImpl(748230243,
			new ComposableSingletonLambda(2), false);
	private static Function2 lambda$45634404 = new ComposableLambdaImpl(45634404,
			new ComposableSingletonLambda(3), false);

	/**
	 * Public forwarders such as this one let code outside the class run a private body. Each
	 * passes its arguments through unchanged and returns what the body returns, which is always
	 * Unit.INSTANCE.
	 */
	public static Unit invokeLambda2006329037(Composer composer, int changed) {
		return lambda_2006329037$lambda$0(composer, changed);
	}

	public static Unit invokeLambda1868914822(Composer composer, int changed) {
		return lambda_1868914822$lambda$0(composer, changed);
	}

	public static Unit invokeLambda982209001(RowScope scope, Composer composer, int changed) {
		return lambda_982209001$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda1208458062(RowScope scope, Composer composer, int changed) {
		return lambda_1208458062$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda_1877870122(Composer composer, int changed) {
		return lambda__1877870122$lambda$0(composer, changed);
	}

	public static Unit invokeLambda748230243(Composer composer, int changed) {
		return lambda_748230243$lambda$0(composer, changed);
	}

	/**
	 * Typed with r1.s_2 to match its body. This forwarder and the next are the only three-argument
	 * forwarders not typed with RowScope.
	 */
	public static Unit invokeLambda_1523669876(r1.s_2 scope, Composer composer, int changed) {
		return lambda__1523669876$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda110764142(r1.s_2 scope, Composer composer, int changed) {
		return lambda_110764142$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda_1655318908(Composer composer, int changed) {
		return lambda__1655318908$lambda$0(composer, changed);
	}

	public static Unit invokeLambda_1084915798(RowScope scope, Composer composer, int changed) {
		return lambda__1084915798$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda45634404(Composer composer, int changed) {
		return lambda_45634404$lambda$0(composer, changed);
	}

	public static Unit invokeLambda56336277(Composer composer, int changed) {
		return lambda_56336277$lambda$0(composer, changed);
	}

	/**
	 * Three-argument bodies test the changed bits with mask 0x11. $force is false only when bit 4
	 * is set and bit 0 is clear: changed=16 gives 16 & 0x11 = 16, so $force is false, while
	 * changed=17 gives 17 and changed=0 gives 0, both true. flags keeps bit 0 alone, and O's
	 * result decides between emitting and calling R.
	 */
	private static final Unit lambda_110764142$lambda$0(r1.s_2 scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		// The Composer is cast to ComposerImpl because O, R and j are called on that class. A
		// Composer of any other class would throw ClassCastException here.
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Reads the value held under r2.u0_2.a, casts it to r2.t0 and passes its field a to
			// r2.u_2.a. The body for key -1523669876 makes the same call, but the two fields are
			// separate, so editing one leaves the other as it is.
			r2.u_2.a(null, ((r2.t0) composerImpl.j(r2.u0_2.a)).a, 0L, null, composerImpl, 0, 13);
		} else {
			// Taken when O returns false: nothing is emitted and only R runs.
			composerImpl.R();
		}
		// Both paths return Unit.INSTANCE, so the result never shows whether content was emitted.
		return Unit.INSTANCE;
	}

	private static final Unit lambda_1208458062$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Looks up R.string.ok through n1_2.G with this composer and hands the text to c8_2.b.
			// The remaining arguments are zeros, nulls and false, with 262142 last. Four more
			// bodies (-1408467236, -1470282581, -491746618, -699549015) make the identical call.
			c8_2.b(n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
					composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_1367575784$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Uses the app's own R.string.cancel. The bodies for 329120588 and 1752942567 use the
			// platform's android.R.string.cancel instead, so swapping one for the other changes
			// where the text comes from.
			c8_2.b(n1_2.G(composerImpl, R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
					composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_1416240699$lambda$0(Composer composer, int changed) {
		// Two-argument bodies test with mask 3. $force is false only when changed & 3 equals 2:
		// changed=2 gives false, while changed=0 or changed=3 gives true. flags again keeps bit 0
		// only.
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Passes the value returned by n2.w0_2.h() together with the R.string.action_start
			// text to i2_2.b, with 12 as the last argument. The body for 2006329037 makes the same
			// call.
			i2_2.b(n2.w0_2.h(), n1_2.G(composerImpl, R.string.action_start), null, 0L, composerImpl, 0, 12);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_1481308382$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Shares this R.string.no_thanks call with the bodies for 1635012560 and 982209001,
			// each under its own key.
			c8_2.b(n1_2.G(composerImpl, R.string.no_thanks), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_1635012560$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			c8_2.b(n1_2.G(composerImpl, R.string.no_thanks), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_1752942567$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// android.R.string.cancel is the platform's resource, not the app's. The body for
			// 329120588 uses it too.
			c8_2.b(n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
					0, null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_1868914822$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Only this body shows R.string.update, and it runs without a RowScope, unlike the
			// other plain-text labels.
			c8_2.b(n1_2.G(composerImpl, R.string.update), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
					composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_2006329037$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			i2_2.b(n2.w0_2.h(), n1_2.G(composerImpl, R.string.action_start), null, 0L, composerImpl, 0, 12);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_329120588$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			c8_2.b(n1_2.G(composerImpl, android.R.string.cancel), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
					0, null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_45634404$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Text-only body, with no title style passed and 262142 as the last argument. The
			// location title shown alongside it comes from separate blocks.
			c8_2.b(n1_2.G(composerImpl, R.string.location_permission_background_description), null, 0L, 0L, null, null,
					0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_56336277$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Fills the argument before composerImpl with a style: the value read under t8_2.a is
			// cast to s8_2 and passed through TypeKt.confirmationDialogTitle. In this file, every
			// c8_2.b call that fills this slot ends with 131070, and every call that leaves it
			// null ends with 262142. Keep the two in step when adding or removing a style.
			c8_2.b(n1_2.G(composerImpl, R.string.location_permission_title), null, 0L, 0L, null, null, 0L, null, 0L, 0,
					false, 0, 0, TypeKt.confirmationDialogTitle((s8_2) composerImpl.j(t8_2.a)), composerImpl, 0, 0,
					131070);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_748230243$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Same text and title style as the body for 56336277. The two fields are distinct keys
			// with matching content, so a change meant for both must be made twice.
			c8_2.b(n1_2.G(composerImpl, R.string.location_permission_title), null, 0L, 0L, null, null, 0L, null, 0L, 0,
					false, 0, 0, TypeKt.confirmationDialogTitle((s8_2) composerImpl.j(t8_2.a)), composerImpl, 0, 0,
					131070);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda_982209001$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			c8_2.b(n1_2.G(composerImpl, R.string.no_thanks), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__1084915798$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Shows R.string.import_action. The matching title block is -1269952125.
			c8_2.b(n1_2.G(composerImpl, R.string.import_action), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__1269952125$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Styled title like the other four that call TypeKt.confirmationDialogTitle, and so it
			// also ends with 131070.
			c8_2.b(n1_2.G(composerImpl, R.string.import_profile_confirm_title), null, 0L, 0L, null, null, 0L, null, 0L,
					0, false, 0, 0, TypeKt.confirmationDialogTitle((s8_2) composerImpl.j(t8_2.a)), composerImpl, 0, 0,
					131070);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__1408467236$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			c8_2.b(n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
					composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__1470282581$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			c8_2.b(n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
					composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__1523669876$lambda$0(r1.s_2 scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			r2.u_2.a(null, ((r2.t0) composerImpl.j(r2.u0_2.a)).a, 0L, null, composerImpl, 0, 13);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__1655318908$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Styled the same way as the other titles, using the R.string.check_update text.
			c8_2.b(n1_2.G(composerImpl, R.string.check_update), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
					TypeKt.confirmationDialogTitle((s8_2) composerImpl.j(t8_2.a)), composerImpl, 0, 0, 131070);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__1877870122$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Plain body text, unstyled, with 262142 last.
			c8_2.b(n1_2.G(composerImpl, R.string.location_permission_description), null, 0L, 0L, null, null, 0L, null,
					0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__429073117$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Unlike the other text bodies, this one hands the R.string.check_update_prompt_github
			// text to kf.l_2.d. It passes field k of the s8_2 value read under t8_2.a, puts
			// composerImpl second to last and 0 last.
			kf.l_2.d(n1_2.G(composerImpl, R.string.check_update_prompt_github), null, 0L, 0,
					((s8_2) composerImpl.j(t8_2.a)).k, 0, false, 0L, 0L, 0L, false, composerImpl, 0);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__491746618$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			c8_2.b(n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
					composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__699549015$lambda$0(RowScope scope, Composer composer, int changed) {
		boolean $force = (changed & 0x11) != 16;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			c8_2.b(n1_2.G(composerImpl, R.string.ok), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
					composerImpl, 0, 0, 262142);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	private static final Unit lambda__884585342$lambda$0(Composer composer, int changed) {
		boolean $force = (changed & 3) != 2;
		int flags = changed & 1;
		ComposerImpl composerImpl = (ComposerImpl) composer;
		if (composerImpl.O(flags, $force)) {
			// Title for R.string.import_remote_profile, styled like the other titles.
			c8_2.b(n1_2.G(composerImpl, R.string.import_remote_profile), null, 0L, 0L, null, null, 0L, null, 0L, 0,
					false, 0, 0, TypeKt.confirmationDialogTitle((s8_2) composerImpl.j(t8_2.a)), composerImpl, 0, 0,
					131070);
		} else {
			composerImpl.R();
		}
		return Unit.INSTANCE;
	}

	/**
	 * A second group of forwarders following the same pattern as those above. Across both groups,
	 * every private body has exactly one forwarder: twenty-five in all, fourteen with a scope and
	 * eleven without.
	 */
	public static Unit invokeLambda1635012560(RowScope scope, Composer composer, int changed) {
		return lambda_1635012560$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda_429073117(Composer composer, int changed) {
		return lambda__429073117$lambda$0(composer, changed);
	}

	public static Unit invokeLambda_1408467236(RowScope scope, Composer composer, int changed) {
		return lambda__1408467236$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda_1269952125(Composer composer, int changed) {
		return lambda__1269952125$lambda$0(composer, changed);
	}

	public static Unit invokeLambda_699549015(RowScope scope, Composer composer, int changed) {
		return lambda__699549015$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda1481308382(RowScope scope, Composer composer, int changed) {
		return lambda_1481308382$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda_1470282581(RowScope scope, Composer composer, int changed) {
		return lambda__1470282581$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda1416240699(Composer composer, int changed) {
		return lambda_1416240699$lambda$0(composer, changed);
	}

	public static Unit invokeLambda_884585342(Composer composer, int changed) {
		return lambda__884585342$lambda$0(composer, changed);
	}

	public static Unit invokeLambda1367575784(RowScope scope, Composer composer, int changed) {
		return lambda_1367575784$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda1752942567(RowScope scope, Composer composer, int changed) {
		return lambda_1752942567$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda_491746618(RowScope scope, Composer composer, int changed) {
		return lambda__491746618$lambda$0(scope, composer, changed);
	}

	public static Unit invokeLambda329120588(RowScope scope, Composer composer, int changed) {
		return lambda_329120588$lambda$0(scope, composer, changed);
	}

	/**
	 * Getters return the static field with the matching number, unchanged. The fields are private
	 * and assigned only at their declarations, so repeated calls return the same object. Function3
	 * getters pair with scoped bodies and Function2 getters with the two-argument ones.
	 */
	public final Function3 getLambda$_1084915798$SFA_6_1_2_otherRelease() {
		return _lambda$_1084915798;
	}

	public final Function2 getLambda$_1269952125$SFA_6_1_2_otherRelease() {
		return _lambda$_1269952125;
	}

	public final Function3 getLambda$_1408467236$SFA_6_1_2_otherRelease() {
		return _lambda$_1408467236;
	}

	public final Function3 getLambda$_1470282581$SFA_6_1_2_otherRelease() {
		return _lambda$_1470282581;
	}

	/**
	 * Returns the block whose body calls r2.u_2.a rather than showing text. The getter for
	 * 110764142 returns its twin.
	 */
	public final Function3 getLambda$_1523669876$SFA_6_1_2_otherRelease() {
		return _lambda$_1523669876;
	}

	public final Function2 getLambda$_1655318908$SFA_6_1_2_otherRelease() {
		return _lambda$_1655318908;
	}

	public final Function2 getLambda$_1877870122$SFA_6_1_2_otherRelease() {
		return _lambda$_1877870122;
	}

	public final Function2 getLambda$_429073117$SFA_6_1_2_otherRelease() {
		return _lambda$_429073117;
	}

	public final Function3 getLambda$_491746618$SFA_6_1_2_otherRelease() {
		return _lambda$_491746618;
	}

	public final Function3 getLambda$_699549015$SFA_6_1_2_otherRelease() {
		return _lambda$_699549015;
	}

	public final Function2 getLambda$_884585342$SFA_6_1_2_otherRelease() {
		return _lambda$_884585342;
	}

	/**
	 * Twin of the -1523669876 getter above. The two blocks emit the same call but are distinct
	 * objects.
	 */
	public final Function3 getLambda$110764142$SFA_6_1_2_otherRelease() {
		return lambda$110764142;
	}

	public final Function3 getLambda$1208458062$SFA_6_1_2_otherRelease() {
		return lambda$1208458062;
	}

	public final Function3 getLambda$1367575784$SFA_6_1_2_otherRelease() {
		return lambda$1367575784;
	}

	public final Function2 getLambda$1416240699$SFA_6_1_2_otherRelease() {
		return lambda$1416240699;
	}

	public final Function3 getLambda$1481308382$SFA_6_1_2_otherRelease() {
		return lambda$1481308382;
	}

	public final Function3 getLambda$1635012560$SFA_6_1_2_otherRelease() {
		return lambda$1635012560;
	}

	public final Function3 getLambda$1752942567$SFA_6_1_2_otherRelease() {
		return lambda$1752942567;
	}

	public final Function2 getLambda$1868914822$SFA_6_1_2_otherRelease() {
		return lambda$1868914822;
	}

	/**
	 * Returns the action_start block. The getter for 1416240699 returns the other block that makes
	 * the same i2_2.b call.
	 */
	public final Function2 getLambda$2006329037$SFA_6_1_2_otherRelease() {
		return lambda$2006329037;
	}

	public final Function3 getLambda$329120588$SFA_6_1_2_otherRelease() {
		return lambda$329120588;
	}

	public final Function2 getLambda$45634404$SFA_6_1_2_otherRelease() {
		return lambda$45634404;
	}

	public final Function2 getLambda$56336277$SFA_6_1_2_otherRelease() {
		return lambda$56336277;
	}

	public final Function2 getLambda$748230243$SFA_6_1_2_otherRelease() {
		return lambda$748230243;
	}

	/**
	 * The last getter. Like the others, it is an instance method reading a static field, so it
	 * returns the same block whichever instance it is called on.
	 */
	public final Function3 getLambda$982209001$SFA_6_1_2_otherRelease() {
		return lambda$982209001;
	}
}
