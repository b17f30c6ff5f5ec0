/*
 * Holds the fixed composable bodies for the message center screen: a title, two top bars, an input
 * hint, and the contents of the image-send and send buttons. Each body gates on O from the
 * composer; when O allows it, the body shows string resources through e9_2.b or o2.b, and
 * otherwise it calls R. Every body returns y_2.a. The static initializer builds one i_2 per
 * private field, and the getters on INSTANCE return them.
 */
package io.nekohasekai.sfa.compose.screen.messages;

import d3.i_2;

import fd.y_2;

import io.nekohasekai.sfa.R;

import j3.o_2;

import n2.u0_2;

import q2.e9_2;
import q2.o2;

import r1.d_2;
import r1.l1_2;
import r1.o1;

import ud.p_2;
import ud.q_2;

import v2.n;
import v2.r_2;

import w3.g_2;

public final class ComposableSingletons$MessageCenterScreenKt {

    public static final ComposableSingletons$MessageCenterScreenKt INSTANCE = new ComposableSingletons$MessageCenterScreenKt();

    /**
     * These fields are written only by the static initializer. The p_2 fields pair by name with
     * the bodies that take a composer and flags; the q_2 fields pair with the bodies that also
     * take an l1_2 receiver.
     */
    private static p_2 messagesTitleLambda;

    private static p_2 messagesTopBarLambda;

    private static p_2 settingsTopBarLambda;

    private static p_2 inputHintLambda;

    private static q_2 sendImageButtonLambda;

    private static q_2 sendButtonLambda;

    /**
     * These public static forwarders pass their arguments unchanged to the private bodies.
     */
    public static y_2 sendButton(l1_2 scope, n composer, int changed) {
        return sendButton$lambda$7(scope, composer, changed);
    }

    public static y_2 inputHint(n composer, int changed) {
        return inputHint$lambda$3(composer, changed);
    }

    public static y_2 messagesTopBar(n composer, int changed) {
        return messagesTopBar$lambda$1(composer, changed);
    }

    public static y_2 settingsTopBar(n composer, int changed) {
        return settingsTopBar$lambda$2(composer, changed);
    }

    public static y_2 sendImageButton(l1_2 scope, n composer, int changed) {
        return sendImageButton$lambda$6(scope, composer, changed);
    }

    public static y_2 messagesTitle(n composer, int changed) {
        return messagesTitle$lambda$0(composer, changed);
    }

    /**
     * With mask 3, $changed 2 makes the flag false, while 0, 1 or 3 make it true; when O returns
     * false, control goes to R instead of the text.
     */
    private static final y_2 messagesTitle$lambda$0(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.messages_title), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    private static final y_2 messagesTopBar$lambda$1(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            // Passes u0_2.b() and the messages_title string to o2.b. settingsTopBar below differs
            // only in using u0_2.m() and title_settings, matching the lab screen's body.
            o2.b(u0_2.b(), n2.l1_2.C(composerImpl, R.string.messages_title), null, 0L, composerImpl, 0, 12);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    private static final y_2 settingsTopBar$lambda$2(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            o2.b(u0_2.m(), n2.l1_2.C(composerImpl, R.string.title_settings), null, 0L, composerImpl, 0, 12);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    private static final y_2 inputHint$lambda$3(n composer, int $changed) {
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.messages_input_hint), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    /**
     * Gated with mask 17, so $changed 16 gives false and 17 gives true. When shown, the body emits
     * an icon from n2.y_2.m() and then a text, both labelled with messages_send_image.
     */
    private static final y_2 sendImageButton$lambda$6(l1_2 $this$FilledTonalButton, n composer, int $changed) {
        // getClass throws NullPointerException if the receiver is null; the receiver is not used
        // otherwise.
        $this$FilledTonalButton.getClass();
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 17) != 16)) {
            g_2 icon = n2.y_2.m();
            String description = n2.l1_2.C(composerImpl, R.string.messages_send_image);
            // One o_2.a value serves both children: the icon gets o1.k applied with 18, and the
            // text gets d_2.w applied with 8 and 14.
            o_2 modifier = o_2.a;
            o2.b(icon, description, o1.k(modifier, 18), 0L, composerImpl, 384, 8);
            // Unlike the other text calls in these files, this one passes a non-null second
            // argument, and its ints differ: 48 instead of 0, and 262140 instead of 262142.
            e9_2.b(n2.l1_2.C(composerImpl, R.string.messages_send_image), d_2.w(modifier, 8, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 48, 0, 262140);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    /**
     * Uses the same receiver check and mask 17 gate, showing messages_send as plain text.
     */
    private static final y_2 sendButton$lambda$7(l1_2 $this$FilledTonalButton, n composer, int $changed) {
        $this$FilledTonalButton.getClass();
        r_2 composerImpl = (r_2) composer;
        if (composerImpl.O($changed & 1, ($changed & 17) != 16)) {
            e9_2.b(n2.l1_2.C(composerImpl, R.string.messages_send), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.R();
        }
        return y_2.a;
    }

    /**
     * Returns the field set in the static initializer; it is reached through INSTANCE.
     */
    public final p_2 getMessagesTitleLambda() {
        return messagesTitleLambda;
    }

    public final p_2 getMessagesTopBarLambda() {
        return messagesTopBarLambda;
    }

    public final p_2 getSettingsTopBarLambda() {
        return settingsTopBarLambda;
    }

    public final p_2 getInputHintLambda() {
        return inputHintLambda;
    }

    public final q_2 getSendImageButtonLambda() {
        return sendImageButtonLambda;
    }

    public final q_2 getSendButtonLambda() {
        return sendButtonLambda;
    }

    static {
        // Each field gets an i_2 built from a distinct int key, a content object and false. The
        // p_2 fields use the log package's a_2 with arguments 10 to 13. The q_2 fields use the
        // base a_2 with 16 and 17, which do not overlap the 12 to 14 used by the lab screen.
        io.nekohasekai.sfa.compose.screen.log.a_2 messagesTitleContent = new io.nekohasekai.sfa.compose.screen.log.a_2(10);
        messagesTitleLambda = new i_2(1545125825, messagesTitleContent, false);
        io.nekohasekai.sfa.compose.screen.log.a_2 messagesTopBarContent = new io.nekohasekai.sfa.compose.screen.log.a_2(11);
        messagesTopBarLambda = new i_2(1310554388, messagesTopBarContent, false);
        io.nekohasekai.sfa.compose.screen.log.a_2 settingsTopBarContent = new io.nekohasekai.sfa.compose.screen.log.a_2(12);
        settingsTopBarLambda = new i_2(-2018768309, settingsTopBarContent, false);
        io.nekohasekai.sfa.compose.screen.log.a_2 inputHintContent = new io.nekohasekai.sfa.compose.screen.log.a_2(13);
        inputHintLambda = new i_2(511640286, inputHintContent, false);
        io.nekohasekai.sfa.compose.base.a_2 sendImageButtonContent = new io.nekohasekai.sfa.compose.base.a_2(16);
        sendImageButtonLambda = new i_2(-2112720616, sendImageButtonContent, false);
        io.nekohasekai.sfa.compose.base.a_2 sendButtonContent = new io.nekohasekai.sfa.compose.base.a_2(17);
        sendButtonLambda = new i_2(1151473551, sendButtonContent, false);
    }
}
