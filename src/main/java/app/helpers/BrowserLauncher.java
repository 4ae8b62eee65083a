/*
 * Static helpers for string formatting (phone numbers, time labels, names, digit extraction, null
 * to empty), for opening a URL in an external app, for toasts and for a dark-mode check. Most
 * string helpers send null input through orEmpty first. Several public methods are plain aliases
 * that return exactly what the method they call returns.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.galnodex.ctl_droid_wrap.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class BrowserLauncher {
   public static final String formatPhoneNumber(String phone) {
      if (isBlank(phone)) {
         return "";
      } else {
         // Strips every non-digit, so "(555) 123-4567" becomes "5551234567" and then
         // "555-123-4567"; seven or more digits get two dashes, and every digit past the sixth
         // stays in the last group.
         String digits = new Regex("\\D").replace(String.valueOf(phone), "");
         String formatted;
         String firstPart;
         String rest;
         if (digits.length() > 6) {
            firstPart = digits.substring(0, 3);
            String secondPart = digits.substring(3, 6);
            rest = digits.substring(6);
            StringBuilder builder = new StringBuilder();
            builder.append(firstPart);
            builder.append("-");
            builder.append(secondPart);
            builder.append("-");
            builder.append(rest);
            formatted = builder.toString();
         } else {
            // Three digits or fewer, including none when the input had no digits, come back
            // without a dash; four to six digits get one dash, e.g. "55512" becomes "555-12".
            if (digits.length() <= 3) {
               return digits;
            }

            firstPart = digits.substring(0, 3);
            rest = digits.substring(3);
            StringBuilder builder = new StringBuilder();
            builder.append(firstPart);
            builder.append("-");
            builder.append(rest);
            formatted = builder.toString();
         }

         return formatted;
      }
   }

   public static final String formatTimeLabel(String time) {
      // Replacements run in order and are case-sensitive: "9:00 AM" becomes "9 a.m." while "10:30
      // pm" is unchanged; every ":00" is removed, not only a trailing one.
      return StringsKt.replace(StringsKt.replace(StringsKt.replace(orEmpty(time), "AM", "a.m.", false), "PM", "p.m.", false), ":00", "", false);
   }

   public static final <K, V> K findKeyByValue(Map<K, ? extends V> hashMap, V value) {
      // Collects every entry with an equal value (null-safe equality) in the source map's
      // iteration order and returns the first key; with no match, Kotlin's first() throws
      // NoSuchElementException.
      Map<K, V> matches = new LinkedHashMap<>();
      for (Map.Entry<K, ? extends V> entry : hashMap.entrySet()) {
         if (Intrinsics.areEqual(value, entry.getValue())) {
            matches.put(entry.getKey(), entry.getValue());
         }
      }

      return CollectionsKt.first(matches.keySet());
   }

   public static final String takeLastChars(String text, int count) {
      text = orEmpty(text);
      // E.g. "1234567" with count 4 gives "4567"; text shorter than count, including null read as
      // "", gives "" rather than the whole text.
      if (text.length() >= count) {
         text = text.substring(text.length() - count);
         return text;
      } else {
         return "";
      }
   }

   public static final boolean isDarkMode(Context context) {
      // Masks uiMode with Configuration.UI_MODE_NIGHT_MASK (48) and compares the result with
      // UI_MODE_NIGHT_YES (32), so an undefined or "no" night mode reads as light.
      return (context.getResources().getConfiguration().uiMode & 48) == 32;
   }

   public static final boolean isBlank(String text) {
      boolean blank;
      // Only null or zero length counts as blank; whitespace such as " " does not.
      if (orEmpty(text).length() == 0) {
         blank = true;
      } else {
         blank = false;
      }

      return blank;
   }

   public static final String digitsOnly(String text) {
      String result = "";
      if (text != null) {
         String digits = new Regex("\\D").replace(text, "");
         if (digits != null) {
            result = digits;
         }
      }

      return result;
   }

   public static final String orEmpty(String text) {
      String result = text;
      if (text == null) {
         result = "";
      }

      return result;
   }

   public static final void openUrl(Context context, String url) {
      // Any exception from parsing the URL or starting the activity is swallowed, so the caller
      // gets neither an error nor a toast.
      try {
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         Unit opened;
         // Checks for a handling activity first, so a device with no browser shows a message
         // instead of startActivity throwing ActivityNotFoundException.
         if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            opened = Unit.INSTANCE;
         } else {
            opened = null;
         }

         // No activity can handle the link
         if (opened == null) {
            String message = context.getString(R.string.your_device_needs_web_browser);
            showToast(context, message);
         }
      } catch (Exception e) {
      }
   }

   public static final void showToast(Context context, String message) {
      Toast.makeText(context, message, Toast.LENGTH_LONG).show();
   }

   public static final String joinLines(List<String> lines) {
      // A limit of -1 means no truncation, so every line is joined with "\n" and no prefix, suffix
      // or "..." is added.
      return CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null);
   }

   public static final void open(Context context, String url) {
      openUrl(context, url);
   }

   /** A back-end text with null read as "". */
   public static final String normalize(String text) {
      return orEmpty(text);
   }

   public static final String safeString(String text) {
      return orEmpty(text);
   }

   public static final String sanitize(String text) {
      return orEmpty(text);
   }

   public static final String formatTime(String time) {
      return formatTimeLabel(time);
   }

   public static final String extractNumber(String text) {
      return digitsOnly(text);
   }

   /**
    * Uses the given count as it stands; the name does not fix it to four.
    */
   public static final String lastFourDigits(String text, int count) {
      return takeLastChars(text, count);
   }

   /** A working telephone number shown as 555-123-4567. */
   public static final String formatWtn(String wtn) {
      return formatPhoneNumber(wtn);
   }

   /** A person's name with each word capitalised, e.g. "JOHN smith" gives "John Smith". */
   public static final String formatName(String name) {
      StringBuilder builder = new StringBuilder();
      // Trimming and splitting on runs of whitespace collapses extra spaces; the empty check skips
      // the single "" that blank input splits into.
      for (String word : orEmpty(name).trim().split("\\s+")) {
         if (word.isEmpty()) {
            continue;
         }
         if (builder.length() > 0) {
            builder.append(' ');
         }
         // Case changes use the default locale.
         builder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
      }
      return builder.toString();
   }
}
