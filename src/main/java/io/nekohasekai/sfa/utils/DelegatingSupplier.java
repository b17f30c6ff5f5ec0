/*
 * Wraps one of two deferred calls behind a single no-argument invoke, picked by kind: kind 0
 * passes both arguments to ColorUtils.AnsiInstruction.buildForContext, and every other kind passes
 * a URL and parameter map to PassportHttp.buildGetRequest.
 */
package io.nekohasekai.sfa.utils;

import android.content.Context;

import java.util.Map;

public final class DelegatingSupplier implements wd.a_2 {
   public final int kind;
   public final Object firstArg;
   public final Object secondArg;

   public DelegatingSupplier(int kind, Object firstArg, Object secondArg) {
      this.kind = kind;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            return ColorUtils.AnsiInstruction.buildForContext((ColorUtils.AnsiInstruction)this.firstArg, (Context)this.secondArg);
         }
         default: {
            String url = (String)this.firstArg;
            Map params = (Map)this.secondArg;
            return PassportHttp.buildGetRequest(url, params);
         }
      }
   }
}
