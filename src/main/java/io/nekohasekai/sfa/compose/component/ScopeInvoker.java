/*
 * Packs several one-argument lambdas into one class, chosen by an int fixed at construction and
 * backed by three Object slots plus an index. Each of the three constructors sets its own selector
 * (0, 1, or a passed-in value), so the slot types must match the case that will read them.
 * Selector 1 walks the measured rows and places each item. Selector 2 records state reads during a
 * derived state calculation, and the default case places a field's content from its scroll policy.
 */
package io.nekohasekai.sfa.compose.component;

import a5.m0_2;

import h5.c_2;

import hd.x;

import compose.runtime.internal.e1_2;
import compose.runtime.internal.f1_2;
import compose.runtime.internal.p_2;
import compose.runtime.internal.r0_2;
import compose.runtime.internal.u_2;

import java.util.ArrayList;
import java.util.List;

import n1.n1_2;

import r2.i_2;

import x2.f0_2;
import x2.y0_2;

import z1.g1_2;
import z1.h0_2;
import z1.i1_2;
import z1.r_2;

// Single-argument lambdas chosen by selector: segment positioning, row placement,
// derived state read tracking and horizontal scrolling of a text field.
public final class ScopeInvoker implements wd.l_2 {
   public final int selector;
   public final Object primary;
   public final Object secondary;
   public final Object tertiary;
   public final int index;

   // Places the items of each row by the arrangement, at the row's own y position.
   public ScopeInvoker(ArrayList rows, r0_2 measureScope, int index, ArrayList rowOffsets) {
      this.selector = 1;
      float off = i_2.a;
      this.primary = rows;
      this.secondary = measureScope;
      this.index = index;
      this.tertiary = rowOffsets;
   }

   /**
    * Fixes selector 0; on every invoke the density and the two y0_2 values are handed, with index,
    * to onSegmentPositioned.
    */
   public ScopeInvoker(c_2 density, int index, y0_2 model, y0_2 owner) {
      this.selector = 0;
      this.primary = density;
      this.index = index;
      this.secondary = model;
      this.tertiary = owner;
   }

   public ScopeInvoker(Object primary, Object secondary, Object tertiary, int index, int selector) {
      this.selector = selector;
      this.primary = primary;
      this.secondary = secondary;
      this.tertiary = tertiary;
      this.index = index;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.selector) {
         case 0:
            u_2 scope = (u_2)p1;
            return AnimatedSegmentedControlKt.onSegmentPositioned((c_2)this.primary, this.index, (y0_2)this.secondary, (y0_2)this.tertiary, scope);

         case 1:
            return invokeRowMeasure((e1_2)p1);
         case 2: {
            f0_2 derivedState = (f0_2)this.primary;
            f3.h_2 nestedLevel = (f3.h_2)this.secondary;
            g1.f0_2 dependencies = (g1.f0_2)this.tertiary;
            x result;
            // Reading the derived state itself is rejected: the message goes to e8.m_2.y and null
            // is returned instead of x.a.
            if (p1 != derivedState) {
               // Keeps the lowest nesting level at which each state object was read.
               if (p1 instanceof j3.f0_2) {
                  // E.g. with nestedLevel.a at 5 and index at 2, level is 3. If the object already
                  // holds 1, it stays 1. If dependencies.d returns a negative slot, the MAX_VALUE
                  // fallback makes 3 the stored value.
                  int level = nestedLevel.a - this.index;
                  int slot = dependencies.d(p1);
                  dependencies.g(Math.min(level, slot >= 0 ? dependencies.c[slot] : Integer.MAX_VALUE), p1);
               }
               result = x.a;
            } else {
               e8.m_2.y("A derived state calculation cannot read itself");
               result = null;
            }
            return result;
         }
         default: {
            e1_2 placement = (e1_2)p1;
            h0_2 state = (h0_2)this.primary;
            p_2 scopeX = (r0_2)this.secondary;
            f1_2 placeable = (f1_2)this.tertiary;
            int cursorOffset = state.b;
            i1_2 layoutResult = (i1_2)state.d.invoke();
            g1_2 policy = state.a;
            m0_2 transformedText = state.c;
            // A null layoutResult passes null as the fourth argument, and the Rtl check and
            // placeable.X also feed into the cursor rectangle.
            r3.c_2 cursorRect = r_2.m(
               placement,
               cursorOffset,
               transformedText,
               layoutResult != null ? layoutResult.a : null,
               scopeX.getLayoutDirection() == h5.m_2.Rtl,
               placeable.X
            );
            n1_2 orientation = n1_2.Horizontal;
            int width = placeable.X;
            // policy.a is called before policy.a.g() is read, so the placement uses the value as
            // it stands after that call; y is always 0. E.g. g() returning 12.6 places the
            // placeable at x = -13.
            policy.a(orientation, cursorRect, this.index, width);
            e1_2.k(placement, placeable, Math.round(-policy.a.g()), 0);
            return x.a;
         }
      }
   }


     private Object invokeRowMeasure(e1_2 p1) {
        ArrayList measurables = (ArrayList)this.primary;
        r0_2 scope = (r0_2)this.secondary;
        float spacing = i_2.c;
        ArrayList rowOffsets = (ArrayList)this.tertiary;
        e1_2 placementScope = p1;
        int i = 0;
        // For each row, sizes holds each item's X plus scope.H(spacing), except the last item,
        // which gets no spacing; e.g. X values 40, 60, 30 with spacing 8 give [48, 68, 30].
        for (int size = measurables.size(); i < size; ++i) {
            List row = (List)measurables.get(i);
            int count = row.size();
            int[] sizes = new int[count];

            for(int j = 0; j < count; ++j) {
                int s = ((f1_2)row.get(j)).X;
                int spacingPx = j < row.size() - 1 ? scope.H(spacing) : 0;
                sizes[j] = s + spacingPx;
            }

            r1.c_2 arrangement = r1.i_2.b;
            int[] positions = new int[count];
            h5.m_2 layoutDirection = scope.getLayoutDirection();
            // arrangement.c fills positions from sizes and this.index for the current layout
            // direction. Item k is then placed at positions[k], with the row's y from rowOffsets,
            // which must hold an entry for every row.
            arrangement.c(scope, this.index, sizes, layoutDirection, positions);

            int k = 0;
            for(int rowSize = row.size(); k < rowSize; ++k) {
                e1_2.i(placementScope, (f1_2)row.get(k), positions[k], ((Number)rowOffsets.get(i)).intValue());
            }
        }

        return x.a;
    }
}
