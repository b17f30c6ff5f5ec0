/*
 * Implements a one-argument callback whose branch is fixed by selector at construction. Selectors
 * 1 and 3 build a magnifier through k1_2.b. For its size callback they pass a new MagnifierInvoker
 * on the same density and state, with selector 2 or 4, and that callback packs two values into one
 * long and writes it into the shared state. Selector 0 forwards to onTagPositioned instead.
 */
package io.nekohasekai.sfa.compose.component;

import app.camera.n2_2;

import android.os.Build;

import androidx.room.d0_2;

import h5.c_2;

import hd.x;

import compose.runtime.internal.u_2;

import l1.b2_2;
import l1.k1_2;

import l3.r_2;

import x2.y0_2;

// Magnifier factories and the callbacks that store the magnifier size in pixels.
public final class MagnifierInvoker implements wd.l_2 {
   public final int selector;
   public final c_2 density;
   public final y0_2 state;

   public MagnifierInvoker(c_2 density, y0_2 state, int selector) {
      this.selector = selector;
      this.density = density;
      this.state = state;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.selector) {
         case 0:
            return TrafficProgressPercentTagKt.onTagPositioned(this.density, this.state, (u_2)p1);
         case 1: {
            wd.a_2 onUpdate = (wd.a_2)p1;
            r_2 magnifier;
            // When k1_2.a() is false, the message goes to n2_2.i and null is returned, so callers
            // must handle a null magnifier.
            if (k1_2.a()) {
               // The last argument depends on the exact API level: b2_2.b only when SDK_INT is 28,
               // and b2_2.c for any other level.
               magnifier = k1_2.b(
                  new d0_2(5, onUpdate),
                  new MagnifierInvoker(this.density, this.state, 2),
                  Build.VERSION.SDK_INT == 28 ? b2_2.b : b2_2.c
               );
            } else {
               n2_2.i("Magnifier is only supported on API level 28 and higher.");
               magnifier = null;
            }
            return magnifier;
         }
         case 3: {
            wd.a_2 onUpdate = (wd.a_2)p1;
            r_2 magnifier;
            if (k1_2.a()) {
               magnifier = k1_2.b(
                  new d0_2(6, onUpdate),
                  new MagnifierInvoker(this.density, this.state, 4),
                  Build.VERSION.SDK_INT == 28 ? b2_2.b : b2_2.c
               );
            } else {
               n2_2.i("Magnifier is only supported on API level 28 and higher.");
               magnifier = null;
            }
            return magnifier;
         }
         case 2: {
            long position = ((h5.h_2)p1).a;
            float width = h5.h_2.b(position);
            c_2 densityX = this.density;
            // The value from densityX.H(width) fills the high 32 bits and the one for
            // h5.h_2.a(position) the low 32 bits; the mask stops a negative low value from
            // sign-extending over the high half. E.g. 100 and 50 give (100L << 32) | 50.
            long magnifierSizePx = ((long)densityX.H(width)) << 32 | (densityX.H(h5.h_2.a(position)) & 4294967295L);
            h5.l_2 size = new h5.l_2(magnifierSizePx);
            this.state.setValue(size);
            return x.a;
         }
         // Selector 4, the callback built by case 3, lands here and does the same packing as case
         // 2.
         default: {
            long position = ((h5.h_2)p1).a;
            float width = h5.h_2.b(position);
            c_2 densityX = this.density;
            long magnifierSizePx = ((long)densityX.H(width)) << 32 | (densityX.H(h5.h_2.a(position)) & 4294967295L);
            h5.l_2 size = new h5.l_2(magnifierSizePx);
            this.state.setValue(size);
            return x.a;
         }
      }
   }
}
