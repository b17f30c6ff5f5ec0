/*
 * Holds a mutable int count with value equality: equals compares only count, hashCode returns it,
 * and toString passes a "DeltaCounter(count=" builder, count and ')' to
 * IndexUtils.appendIntAndChar.
 */
package app.counter;

import io.nekohasekai.sfa.compose.screen.index.IndexUtils;

public final class DeltaCounter {

   /**
    * The field is public and mutable, so changing it while an instance sits in a hash-based
    * collection changes its hash, and the entry may then no longer be found.
    */
   public int count;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof DeltaCounter) {
            if (this.count == ((DeltaCounter)other).count) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.count;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DeltaCounter(count=");
      return IndexUtils.appendIntAndChar(builder, this.count, ')');
   }
}
