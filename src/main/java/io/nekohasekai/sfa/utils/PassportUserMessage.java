package io.nekohasekai.sfa.utils;

import android.util.Log;

import ee.m_2;
import ee.u_2;

import id.k_2;

import java.io.IOException;
import java.util.Locale;
import java.util.Set;

public final class PassportUserMessage {
   public static final PassportUserMessage INSTANCE = new PassportUserMessage();
   private static final String TAG = "PassportUserMessage";
   private static final Set<String> internalMessages = (Set)k_2.e0(new String[]{"missing auth_data", "missing trade_no", "empty checkout response", "checkout failed", "unexpected checkout response", "missing order detail", "missing ticket detail", "error"});
   public static final int $stable = 8;

   private PassportUserMessage() {
   }

   /**
    * A message is technical if it has the "HTTP " marker, is an exact entry of internalMessages,
    * or contains a network-failure phrase. The set lookup is case-sensitive. The phrase checks run
    * on the lowercased text.
    */
   private final boolean isTechnicalMessage(String message) {
      if (!u_2.b0(message, "HTTP ", false) && !internalMessages.contains(message)) {
         Locale locale = Locale.ROOT;
         message = message.toLowerCase(locale);
         message.getClass();
         if (!m_2.e0(message, "failed to connect", false) && !m_2.e0(message, "etimedout", false) && !m_2.e0(message, "connection timed out", false) && !m_2.e0(message, "unable to resolve host", false)) {
            return false;
         } else {
            return true;
         }
      } else {
         return true;
      }
   }

   /**
    * Logs the error's stack trace together with the fallback text that was chosen.
    */
   private final void logSanitized(Throwable error, String fallback) {
      Log.w(TAG, "user message -> " + fallback, error);
   }

   /**
    * IOException always maps to fallback. Other errors show their own message unless it is empty
    * or technical. Only the fallback path is logged.
    */
   public final String resolve(Throwable error, String fallback) {
      error.getClass();
      fallback.getClass();
      String result;
      String message;
      if (error instanceof IOException) {
         result = fallback;
      } else if (error instanceof PassportApiException) {
         String rawMessage = error.getMessage();
         if (rawMessage != null) {
            result = m_2.E0(rawMessage).toString();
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
      } else {
         String rawMessage = error.getMessage();
         if (rawMessage != null) {
            result = m_2.E0(rawMessage).toString();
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

      INSTANCE.logSanitized(error, result);
      return result;
   }
}
