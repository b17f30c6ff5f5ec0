package io.nekohasekai.sfa.utils;

import ee.m_2;
import ee.u_2;

import hd.i_2;

import id.l_2;
import id.y_2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kf.d_2;

public final class RegionFlagEmoji {
   public static final RegionFlagEmoji INSTANCE = new RegionFlagEmoji();
   /**
    * Simplified and traditional spellings map to the same code, so both forms of a region name
    * resolve alike.
    */
   private static final Map<String, String> regionToIso = y_2.O((i_2[])(new i_2[]{new i_2("日本", "JP"), new i_2("美国", "US"), new i_2("美國", "US"), new i_2("香港", "HK"), new i_2("台湾", "TW"), new i_2("台灣", "TW"), new i_2("新加坡", "SG"), new i_2("韩国", "KR"), new i_2("韓國", "KR"), new i_2("英国", "GB"), new i_2("英國", "GB"), new i_2("德国", "DE"), new i_2("德國", "DE"), new i_2("法国", "FR"), new i_2("法國", "FR"), new i_2("加拿大", "CA"), new i_2("澳大利亚", "AU"), new i_2("澳洲", "AU"), new i_2("澳門", "MO"), new i_2("澳门", "MO")}));
   private static final List<String> namePrefixKeys;
   public static final int $stable = 8;

   static {
      // Longest region names first so the most specific prefix wins
      List sortedKeys = l_2.A0((Iterable)regionToIso.keySet(), new Comparator() {
         @Override
         public final int compare(Object first, Object second) {
            return d_2.h(((String)second).length(), ((String)first).length());
         }
      });
      namePrefixKeys = sortedKeys;
   }

   private RegionFlagEmoji() {
   }

   /**
    * Non-letters are dropped before the length check. Anything that is not exactly two letters A–Z
    * yields null.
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
         // '[' is the character after 'Z', so only uppercase A–Z pass.
         if ('A' <= c && c < '[') {
            letters.append(c);
         }
      }

      iso = m_2.D0(2, letters.toString());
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

         return l_2.q0(symbols, "", null, null, null, 62);
      }
   }

   /**
    * Tags are matched exactly against the region table before the name is tried, so a tag outranks
    * a name prefix. Empty tags are skipped.
    */
   private final String regionIsoForLine(UserServerLine line) {
      Iterator tagIterator = line.getTags().iterator();

      String iso;
      String key;
      while(true) {
         if (tagIterator.hasNext()) {
            iso = (String)tagIterator.next();
            key = m_2.E0(iso).toString();
            if (key.length() == 0) {
               continue;
            }

            iso = (String)regionToIso.get(key);
            if (iso != null) {
               return iso;
            }
            continue;
         }

         String name = m_2.E0(line.getName()).toString();
         if (name.length() > 0) {
            Iterator prefixIterator = namePrefixKeys.iterator();

            while(prefixIterator.hasNext()) {
               key = (String)prefixIterator.next();
               if (u_2.b0(name, key, false)) {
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
    * Lines with a known region sort by ISO code. Others fall back to their first non-blank tag, or
    * "" when there is none, so codes and raw tags share one key space.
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
               if (m_2.n0(tag)) {
                  continue;
               }
            } else {
               tag = null;
            }

            break;
         }

         key = tag;
         if (tag != null) {
            key = m_2.E0(tag).toString();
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
