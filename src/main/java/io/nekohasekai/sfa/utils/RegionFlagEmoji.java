/*
 * Maps a server line to a country flag emoji and a sort key. The region code comes first from the
 * line's tags, matched exactly after trimming, and otherwise from the line's name, matched by
 * prefix against the same region-name table. The flag is built from that two-letter code; the sort
 * key uses the code when one is found and otherwise the line's first non-blank tag.
 */
package io.nekohasekai.sfa.utils;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class RegionFlagEmoji {
   public static final RegionFlagEmoji INSTANCE = new RegionFlagEmoji();
   /**
    * Simplified and traditional spellings map to the same code, so either form of a tag or name
    * resolves.
    */
   private static final Map<String, String> regionToIso = MapsKt.mapOf((Pair[])(new Pair[]{new Pair("日本", "JP"), new Pair("美国", "US"), new Pair("美國", "US"), new Pair("香港", "HK"), new Pair("台湾", "TW"), new Pair("台灣", "TW"), new Pair("新加坡", "SG"), new Pair("韩国", "KR"), new Pair("韓國", "KR"), new Pair("英国", "GB"), new Pair("英國", "GB"), new Pair("德国", "DE"), new Pair("德國", "DE"), new Pair("法国", "FR"), new Pair("法國", "FR"), new Pair("加拿大", "CA"), new Pair("澳大利亚", "AU"), new Pair("澳洲", "AU"), new Pair("澳門", "MO"), new Pair("澳门", "MO")}));
   private static final List<String> namePrefixKeys;
   public static final int $stable = 8;

   static {
      // Longest region names first so the most specific prefix wins
      List sortedKeys = CollectionsKt.sortedWith((Iterable)regionToIso.keySet(), new Comparator() {
         @Override
         public final int compare(Object first, Object second) {
            return ComparisonsKt.compareValues(((String)second).length(), ((String)first).length());
         }
      });
      namePrefixKeys = sortedKeys;
   }

   private RegionFlagEmoji() {
   }

   /**
    * Upper-cases the code, keeps only the letters A to Z, and uses the first two; fewer than two
    * letters gives null. For example "jp" becomes "JP", then U+1F1EF and U+1F1F5, which render
    * together as one flag.
    */
   private final String isoToFlagEmoji(String iso) {
      try {
         Locale locale = Locale.ROOT;
         iso = iso.toUpperCase(locale);
      } catch (Throwable e) {
         throw rethrow(e);
      }

      iso.getClass();
      StringBuilder letters = new StringBuilder();
      int length = iso.length();

      for(int index = 0; index < length; ++index) {
         char c = iso.charAt(index);
         // '[' is the character right after 'Z', so this keeps exactly the uppercase ASCII
         // letters.
         if ('A' <= c && c < '[') {
            letters.append(c);
         }
      }

      iso = StringsKt.take(letters.toString(), 2);
      if (iso.length() != 2) {
         return null;
      } else {
         ArrayList symbols = new ArrayList(iso.length());

         for(length = 0; length < iso.length(); ++length) {
            // Shift 'A'..'Z' to the regional indicator symbols
            char[] chars = Character.toChars(iso.charAt(length) + 127397);
            chars.getClass();
            symbols.add(new String(chars));
         }

         return CollectionsKt.joinToString(symbols, "", "", "", -1, "...", null);
      }
   }

   /**
    * Every tag is tried before the name, so a matching tag wins even if the name starts with a
    * different region.
    */
   private final String regionIsoForLine(UserServerLine line) {
      Iterator tagIterator = line.getTags().iterator();

      String iso;
      String key;
      while(true) {
         if (tagIterator.hasNext()) {
            iso = (String)tagIterator.next();
            key = StringsKt.trim((CharSequence) iso).toString();
            if (key.length() == 0) {
               continue;
            }

            iso = (String)regionToIso.get(key);
            if (iso != null) {
               return iso;
            }
            continue;
         }

         String name = StringsKt.trim((CharSequence) line.getName()).toString();
         if (name.length() > 0) {
            Iterator prefixIterator = namePrefixKeys.iterator();

            // Keys are tried longest first; the first key the name starts with decides, and the
            // match is case-sensitive.
            while(prefixIterator.hasNext()) {
               key = (String)prefixIterator.next();
               if (StringsKt.startsWith(name, key, false)) {
                  iso = (String)regionToIso.get(key);
                  if (iso != null) {
                     return iso;
                  }
               }
            }
         }

         return null;
      }
   }

   public final String forLine(UserServerLine line) {
      line.getClass();
      String iso = this.regionIsoForLine(line);
      String flag;
      if (iso != null) {
         flag = this.isoToFlagEmoji(iso);
      } else {
         flag = null;
      }

      return flag;
   }

   /**
    * Lines with a known region get its ISO code; others fall back to their first non-blank tag,
    * trimmed, or the empty string when there is none.
    */
   public final String regionSortKey(UserServerLine line) {
      line.getClass();
      String key = this.regionIsoForLine(line);
      if (key != null) {
         return key;
      } else {
         Iterator tagIterator = line.getTags().iterator();

         String tag;
         while(true) {
            if (tagIterator.hasNext()) {
               tag = (String)tagIterator.next();
               if (StringsKt.isBlank(tag)) {
                  continue;
               }
            } else {
               tag = null;
            }

            break;
         }

         key = tag;
         if (tag != null) {
            key = StringsKt.trim((CharSequence) tag).toString();
         }

         if (key == null) {
            key = "";
         }

         return key;
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
