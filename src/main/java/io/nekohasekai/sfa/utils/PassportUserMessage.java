/*
 * Turns a failure into text fit to show a user: an IOException always becomes the caller's
 * fallback, and any other error shows its own trimmed message unless that message is empty or
 * looks technical. Only when the fallback is chosen is the error logged as a warning, together
 * with the fallback text.
 */
package io.nekohasekai.sfa.utils;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class PassportUserMessage {
   public static final PassportUserMessage INSTANCE = new PassportUserMessage();
   private static final String TAG = "PassportUserMessage";
   /**
    * Matched exactly against the trimmed message, so any change in case or extra words makes a
    * message count as user-facing.
    */
   private static final Set<String> internalMessages = (Set)SetsKt.setOf(new String[]{"missing auth_data", "missing trade_no", "empty checkout response", "checkout failed", "unexpected checkout response", "missing order detail", "missing ticket detail", "error"});
   public static final int $stable = 8;

   private PassportUserMessage() {
   }

   /**
    * A message is technical when it starts with "HTTP " (case-sensitive), equals one of the
    * internal messages, or, lower-cased, contains one of four network failure phrases such as
    * "etimedout".
    */
   private final boolean isTechnicalMessage(String message) {
      if (!StringsKt.startsWith(message, "HTTP ", false) && !internalMessages.contains(message)) {
         Locale locale = Locale.ROOT;
         message = message.toLowerCase(locale);
         message.getClass();
         if (!StringsKt.contains(message, "failed to connect", false) && !StringsKt.contains(message, "etimedout", false) && !StringsKt.contains(message, "connection timed out", false) && !StringsKt.contains(message, "unable to resolve host", false)) {
            return false;
         } else {
            return true;
         }
      } else {
         return true;
      }
   }

   private final void logSanitized(Throwable error, String fallback) {
      Log.w(TAG, "user message -> " + fallback, error);
   }

   public static final String resolve(Throwable error, String fallback) {
      error.getClass();
      fallback.getClass();
      String result;
      String message;
      if (error instanceof IOException) {
         result = fallback;
      } else if (error instanceof PassportApiException) {
         String rawMessage = error.getMessage();
         if (rawMessage != null) {
            result = StringsKt.trim((CharSequence)rawMessage).toString();
         } else {
            result = null;
         }

         if (result == null) {
            result = "";
         }

         message = result;
         // An error with a null or whitespace-only message falls through to the fallback.
         if (result.length() != 0) {
            message = result;
            if (!INSTANCE.isTechnicalMessage(result)) {
               return message;
            }
         }

         result = fallback;
      } else {
         String rawMessage = error.getMessage();
         if (rawMessage != null) {
            result = StringsKt.trim((CharSequence)rawMessage).toString();
         } else {
            result = null;
         }

         if (result == null) {
            result = "";
         }

         message = result;
         if (result.length() != 0) {
            message = result;
            if (!INSTANCE.isTechnicalMessage(result)) {
               return message;
            }
         }

         result = fallback;
      }

      // Reached only on the fallback paths; a message returned directly is not logged.
      INSTANCE.logSanitized(error, result);
      return result;
   }
}
