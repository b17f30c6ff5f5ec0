/*
 * Answers subscription questions from plan, order and site data: whether a plan can be renewed,
 * whether a user's badge shows, whether choosing a plan and period needs a confirmation, and which
 * host and URL to display for the site. The confirmation check relies on resolveRenewPeriod to
 * read the order history, and both that and the renewal check only count price or order periods
 * found in SUBSCRIPTION_PERIOD_KEYS.
 */
package io.nekohasekai.sfa.utils;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

public final class PassportApiClientKt {
   public static final String ORDER_PERIOD_RESET = "reset_price";
   /**
    * ORDER_PERIOD_RESET is not in this set, so reset prices and reset orders never count as
    * subscriptions.
    */
   private static final Set<String> SUBSCRIPTION_PERIOD_KEYS = SetsKt.setOf(new String[]{"three_year_price", "two_year_price", "year_price", "half_year_price", "quarter_price", "month_price"});

   /**
    * True only when planId is positive, the first plan with that id exists, and one of its price
    * keys is a subscription period.
    */
   public static final boolean canRenewPlan(int planId, List<UserPlan> plans) {
      plans.getClass();
      if (planId <= 0) {
         return false;
      } else {
         Iterator planIterator = plans.iterator();

         UserPlan plan;
         while(true) {
            if (planIterator.hasNext()) {
               Object candidate = planIterator.next();
               if (((UserPlan)candidate).getId() != planId) {
                  continue;
               }

               plan = (UserPlan)candidate;
               break;
            }

            plan = null;
            break;
         }

         if (plan == null) {
            return false;
         } else {
            Iterable<String> priceKeys = (Iterable)plan.getPrices().keySet();
            if (priceKeys instanceof Collection && ((Collection)priceKeys).isEmpty()) {
               return false;
            } else {
               Iterator<String> keyIterator = priceKeys.iterator();

               while(keyIterator.hasNext()) {
                  if (SUBSCRIPTION_PERIOD_KEYS.contains(keyIterator.next())) {
                     return true;
                  }
               }

               return false;
            }
         }
      }
   }

   /**
    * Only statuses 1 and 3 count as successful.
    */
   private static final boolean isSuccessfulOrderStatus(int status) {
      boolean successful;
      if (status != 1 && status != 3) {
         successful = false;
      } else {
         successful = true;
      }

      return successful;
   }

   /**
    * Case-sensitive check for either of two fixed substrings anywhere in the name.
    */
   public static final boolean isTrialPlanName(String planName) {
      planName.getClass();
      boolean trial;
      if (!StringsKt.contains(planName, "\u8a66\u7528", false) && !StringsKt.contains(planName, "\u8bd5\u7528", false)) {
         trial = false;
      } else {
         trial = true;
      }

      return trial;
   }

   /**
    * A trial-named plan never shows the badge, even when active, and a plan id of zero or below
    * gives false.
    */
   public static final boolean isUserSubscribedBadgeActive(UserSubscribeInfo info) {
      info.getClass();
      boolean active = false;
      if (info.getPlanId() > 0) {
         if (isTrialPlanName(info.getPlanName())) {
            return false;
         }

         active = info.isActive();
      }

      return active;
   }

   /**
    * Example: an active user on plan 5 whose last successful subscription order was month_price
    * needs confirmation for plan 6 or for plan 5 year_price, but not for plan 5 month_price.
    */
   public static final boolean needsChangeSubscriptionConfirm(UserSubscribeInfo info, int planId, String period, List<UserOrder> orders) {
      info.getClass();
      period.getClass();
      orders.getClass();
      boolean needsConfirm;
      if (period.equals("reset_price")) {
         needsConfirm = false;
      } else if (info.isActive() && info.getPlanId() > 0) {
         if (planId != info.getPlanId()) {
            needsConfirm = true;
         } else {
            String renewPeriod = resolveRenewPeriod(info.getPlanId(), orders);
            // With no qualifying order to compare against, confirmation is asked for.
            if (renewPeriod == null) {
               return true;
            }

            needsConfirm = period.equals(renewPeriod) ^ true;
         }
      } else {
         needsConfirm = false;
      }

      return needsConfirm;
   }

   /**
    * Keeps successful orders with a subscription period, newest first, and returns the period of
    * the newest one for planId, else of the newest one overall; null when none qualify.
    */
   public static final String resolveRenewPeriod(int planId, List<UserOrder> orders) {
      orders.getClass();
      ArrayList successfulOrders = new ArrayList();
      Iterator orderIterator = orders.iterator();

      while(orderIterator.hasNext()) {
         Object element = orderIterator.next();
         UserOrder order = (UserOrder)element;
         if (isSuccessfulOrderStatus(order.getStatus()) && SUBSCRIPTION_PERIOD_KEYS.contains(order.getPeriod())) {
            successfulOrders.add(element);
         }
      }

      if (successfulOrders.isEmpty()) {
         return null;
      } else {
         // Newest orders first
         List sortedOrders = CollectionsKt.sortedWith((Iterable)successfulOrders, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
               // Arguments are swapped to sort by creation time descending; the sort is stable, so
               // equal timestamps keep input order.
               return ComparisonsKt.compareValues(((UserOrder)second).getCreatedAtMillis(), ((UserOrder)first).getCreatedAtMillis());
            }
         });
         UserOrder matchedOrder;
         if (planId > 0) {
            Iterator sortedIterator = sortedOrders.iterator();

            while(true) {
               if (sortedIterator.hasNext()) {
                  Object candidate = sortedIterator.next();
                  if (((UserOrder)candidate).getPlanId() != planId) {
                     continue;
                  }

                  matchedOrder = (UserOrder)candidate;
                  break;
               }

               matchedOrder = null;
               break;
            }
         } else {
            matchedOrder = null;
         }

         if (matchedOrder == null) {
            matchedOrder = (UserOrder)CollectionsKt.firstOrNull(sortedOrders);
         }

         return matchedOrder != null ? matchedOrder.getPeriod() : null;
      }
   }

   public static final Pair<String, String> toLatestDomainDisplay(OfficialSiteInfo info) {
      info.getClass();
      String officialUrl = info.getOfficialUrl();
      String url = officialUrl;
      if (StringsKt.isBlank(officialUrl)) {
         url = info.getUrl();
      }

      url = StringsKt.trim((CharSequence)url).toString();
      Pair<String, String> display;
      if (StringsKt.isBlank(url)) {
         display = null;
      } else {
         // A string with no scheme, such as "example.com", has no host here, so it yields null.
         Uri uri = Uri.parse(url);
         String host = uri.getHost();
         if (host != null) {
            String trimmedHost = StringsKt.trim((CharSequence)host).toString();
            if (trimmedHost != null) {
               String none = null;
               host = none;
               if (trimmedHost.length() > 0) {
                  host = trimmedHost;
               }

               display = null;
               if (host != null) {
                  String upperHost = host.toUpperCase(Locale.ROOT);
                  upperHost.getClass();
                  display = new Pair<>(upperHost, url);
               }

               return display;
            }
         }

         display = null;
      }

      return display;
   }
}
