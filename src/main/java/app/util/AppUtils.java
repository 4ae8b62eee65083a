/*
 * Static helpers shared across screens: formatting of speeds, phone numbers and hours, app version
 * comparison, settings and URL intents, permission and theme queries, service status codes, and
 * loading of bundled JSON resources. Most methods stand alone. formatSpeedLabel feeds
 * getSpeedTitle and getSpeedQualifyMessage, isNewerVersion backs compareVersionWithFlags, and
 * readRawResourceText backs both JSON loaders. The only shared state is the process-wide debugMode
 * flag. Many methods catch exceptions and return a neutral value, such as an empty string, false,
 * -2 or null, instead of throwing.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.galnodex.ctl_droid_wrap.R;
import com.galnodex.ctl_droid_wrap.model.ContactMitigationTips;
import com.galnodex.ctl_droid_wrap.model.SupportArticles;
import com.galnodex.ctl_droid_wrap.model.uiModel.ProfileType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.helpers.BrowserLauncher;

public final class AppUtils {
   /**
    * Starts false and is written only by setDebugMode.
    */
   private static boolean debugMode;

   /**
    * Lowercases the text and puts a space before a gbps or mbps suffix when the text has no space
    * at all, so "100MBPS" becomes "100 Mbps". Text that already contains a space is returned
    * unchanged, and blank input gives an empty string.
    */
   private static String formatSpeed(TextHelper textHelper, String speed) {
      if (textHelper.isBlank(speed)) return "";
      if (speed == null) return null;
      if (speed.toLowerCase().contains("gbps") && !speed.contains(" ")) return speed.toLowerCase().replace("gbps", " Gbps");
      if (speed.toLowerCase().contains("mbps") && !speed.contains(" ")) return speed.toLowerCase().replace("mbps", " Mbps");

      return speed;
   }

   /**
    * Maps a 0–23 hour to clock form: 0 gives 12, 13 gives 1, and 12 stays 12.
    */
   public static int toTwelveHour(int hour) {
      return hour == 0 ? 12 : hour > 12 ? hour % 12 : hour;
   }

   /**
    * Normalises free text into "<whole number> <unit>". If the lowercased text contains m, else g,
    * else k, that letter picks Mbps, Gbps or Kbps, and everything before it becomes the number.
    * For example, "1.5 Gig" becomes "1.5 Gbps" and then rounds to "2 Gbps". Any parse failure, or
    * a result that is not exactly two space-separated parts, yields an empty string.
    */
   public static String formatSpeedLabel(TextHelper textHelper, String speedStr) {
      if (textHelper.isBlank(speedStr)) return "";
      try {
         String optionSpeed;
         final String speedLowerCase = speedStr.toLowerCase();
         if (speedLowerCase.contains("m")) {
            optionSpeed = speedLowerCase.substring(0, speedLowerCase.indexOf("m")).trim() + " Mbps";
         } else if (speedLowerCase.contains("g")) {
            optionSpeed = speedLowerCase.substring(0, speedLowerCase.indexOf("g")).trim() + " Gbps";
         } else if (speedLowerCase.contains("k")) {
            optionSpeed = speedLowerCase.substring(0, speedLowerCase.indexOf("k")).trim() + " Kbps";
         } else {
            // With no unit letter, the extracted number decides the unit: text containing a dot
            // counts as Gbps, and anything else counts as Mbps.
            final String numbersOnly = textHelper.extractNumber(speedStr);
            if (!textHelper.isBlank(numbersOnly)) {
               optionSpeed = numbersOnly.contains(".") ? numbersOnly + " Gbps" : numbersOnly + " Mbps";
            } else {
               optionSpeed = speedStr;
            }
         }

         // formatSpeed only adds a missing space here; the split then expects exactly a value and
         // a unit.
         final String[] result = AppUtils.formatSpeed(textHelper, optionSpeed).split(" ");

         if (result.length != 2) return "";
         if (result[0].matches("^[a-zA-Z]*$"))
            return ""; // Returns empty if speed value is alphabetic
         // Rounding is half-up: "2.5 Gbps" gives "3 Gbps" and "940.4 Mbps" gives "940 Mbps".
         return (int) Math.round(Double.parseDouble(result[0])) + " " + result[1];
      } catch (Exception ex) {
         return "";
      }
   }

   /**
    * Accepts exactly ten characters and splits them 3-3-4, so "5551234567" becomes "555-123-4567";
    * any other input, including null, gives an empty string.
    */
   public static String formatPhoneNumber(String str) {
      if (str == null) return "";
      if (str.isEmpty()) return "";
      if (str.length() != 10) return "";
      return String.format("%s-%s-%s", str.substring(0, 3), str.substring(3, 6), str.substring(6, 10));
   }

   public static boolean isNullOrEmpty(CharSequence str) {
      return str == null || str.length() == 0;
   }

   /**
    * Hours 0–11 are a.m.; 12 and above are p.m.
    */
   public static String getAmPm(int hour) {
      return hour < 12 ? "a.m." : "p.m.";
   }

   /**
    * Targets this app's system details page and starts it in a new task so a non-activity context
    * can launch it; if building the intent throws, the general settings screen is used instead.
    */
   public static Intent createAppSettingsIntent(Context context) {
      Intent intent = new Intent();
      try {
         intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
         intent.setData(Uri.fromParts("package", context.getPackageName(), null));
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      } catch (Exception ex) {
         android.util.Log.d("error", ex.toString());
         intent = new Intent(Settings.ACTION_SETTINGS);
      }

      return intent;
   }

   /**
    * Builds a one-line description from a fixed app version plus the model, device, manufacturer
    * and SDK level; on failure, only the fixed prefix is returned.
    */
   public static String getDeviceInfo() {
      String device;
      try {
         device = "Platform : Android; App Version : 5.1.9; appInfo: "
               + "Model : " + Build.MODEL + "; "
               + "Device: " + Build.DEVICE + "; "
               + "Manufacturer: " + Build.MANUFACTURER + "; "
               + "Android_OS_Version: " + Build.VERSION.SDK_INT;
      } catch (Exception ex) {
         device = "Platform : Android; App Version : 5.1.9; appInfo: ";
      }

      return device;
   }

   /**
    * Keeps the last numChars characters, or the whole string when it is shorter: ("abcdef", 4)
    * gives "cdef".
    */
   public static String getLastChars(String toTruncate, int numChars) {
      return toTruncate == null || toTruncate.isEmpty() ? "" : toTruncate.substring(Math.max(toTruncate.length() - numChars, 0));
   }

   /**
    * Keeps at most lastIndex leading characters: ("abcdef", 3) gives "abc", and ("ab", 3) gives
    * "ab".
    */
   public static String truncate(String toTruncate, int lastIndex) {
      return toTruncate == null || toTruncate.isEmpty() ? "" : toTruncate.substring(0, Math.min(toTruncate.length(), lastIndex));
   }

   /**
    * The same literal also appears inside getDeviceInfo.
    */
   public static String getAppVersion() {
      return "5.1.9";
   }

   /**
    * Each call reads the current local time from a fresh Calendar, with the hour in 24-hour form.
    */
   public static int getCurrentHour() {
      return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
   }

   public static int getCurrentMinute() {
      return Calendar.getInstance().get(Calendar.MINUTE);
   }

   public static void openUrl(Context context, String url) {
      // Goes through startActivitySafely, so a URL that no app can open is silently ignored.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
      startActivitySafely(context, intent);
   }

   public static boolean hasPermission(Context context, String permission) {
      return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
   }

   public static boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
      // Returns true only when the permission is denied and the activity would not show a
      // rationale for it.
      boolean shouldShowRationale = activity.shouldShowRequestPermissionRationale(permission);
      int permissionStatus = ContextCompat.checkSelfPermission(activity, permission);

      return permissionStatus == PackageManager.PERMISSION_DENIED && !shouldShowRationale;
   }

   public static boolean isAndroid13OrLater() {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
   }

   public static void startActivitySafely(Context context, Intent intent) {
      try {
         // Launches only if some activity resolves the intent; a null intent, no handler, or any
         // exception during launch is swallowed.
         if (intent != null && intent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(intent);
      } catch (Exception ignore) {
      }
   }

   public static boolean canHandleUrl(Context context, String url) {
      Intent intent = new Intent();
      // Restricting the query to this app's own package means the result says whether one of its
      // own browsable activities handles the URL, not whether any browser does.
      intent.setPackage(context.getPackageName());
      intent.setAction("android.intent.action.VIEW");
      intent.addCategory("android.intent.category.BROWSABLE");
      intent.setData(Uri.parse(url));

      List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
      return !list.isEmpty();
   }

   public static boolean isDarkMode(Context context) {
      try {
         // Only the night bits of uiMode are kept; the undefined value and any error both count as
         // light mode.
         final int nightModeFlags =
                 context.getResources().getConfiguration().uiMode &
                         Configuration.UI_MODE_NIGHT_MASK;
         switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
               return true;
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            default:
               return false;
         }
      } catch (Exception ex) {
         return false;
      }
   }

   public static String getSpeedTitle(TextHelper textHelper, String speed) {
      String speedTitle = AppUtils.formatSpeedLabel(textHelper, speed);

      // Blank input is replaced by a fixed service title; otherwise the formatted label is used,
      // which can itself be empty when parsing fails.
      if (textHelper.isBlank(speed)) {
         speedTitle = "Example Broadband Service";
      }
      return speedTitle;
   }

   public static boolean isUpgradeQualified(TextHelper textHelper,
                                            ProfileType profileType,
                                            boolean isPrepaid,
                                            boolean hasServiceActionStatus,
                                            String maxSpeed,
                                            String optionspeed,
                                            boolean isEligible) {
      try {
         // A prepaid profile without the prepaid flag, or any pending service action, disqualifies
         // at once.
         if (profileType == ProfileType.PRE_PAID && !isPrepaid) return false;
         if (hasServiceActionStatus) return false;

         final String optionSpeed = textHelper.extractNumber(optionspeed);
         final String maxSpeedNumber = textHelper.extractNumber(maxSpeed);
         // Both numbers must be present, and the option must be strictly greater: option "940"
         // against max "100" qualifies, while equal speeds do not.
         final boolean isSpeedQualified = !optionSpeed.isEmpty() && !maxSpeedNumber.isEmpty() && Float.parseFloat(optionSpeed) > Float.parseFloat(maxSpeedNumber);

         // Prepaid accounts ignore speed and qualify by isEligible alone; a parse error falls
         // through to false.
         return isPrepaid ? isEligible : isSpeedQualified;
      } catch (Exception ignored) {
      }

      return false;
   }

   public static String getSpeedQualifyMessage(TextHelper textHelper, String maxSpeed, String optionSpeed) {
      final String optionSpeedNumber = textHelper.extractNumber(optionSpeed);
      final String maxSpeedNumber = textHelper.extractNumber(maxSpeed);
      // Uses the same strict comparison as isUpgradeQualified but with no catch, so a non-numeric
      // extracted value throws to the caller.
      final boolean isSpeedQualified = !optionSpeedNumber.isEmpty() && !maxSpeedNumber.isEmpty() && Float.parseFloat(optionSpeedNumber) > Float.parseFloat(maxSpeedNumber);

      if (isSpeedQualified)
         return "You qualify for speeds up to " + AppUtils.formatSpeedLabel(textHelper, optionSpeed) + ".";

      return "You qualify for higher speed";
   }

   /**
    * Compares dot-separated versions part by part. A lower major or minor part returns false at
    * once; the revision and build parts only set their flags, and each later part is compared only
    * while the flag just before it is false. For example, current "5.1.9" against server "5.2.0"
    * is true through the minor part, and against "5.0.10" it is false at the minor part.
    * Non-numeric parts are caught and give false.
    */
   private static boolean isNewerVersion(String currentVersion, String serverVersion) {
      boolean isNewerMajor = false;
      boolean isNewerMinor = false;
      boolean isNewerRevision = false;
      boolean isNewerBuild = false;
      try {
         String[] versionArray = serverVersion.split("\\.");
         String[] currentVersionArray = currentVersion.split("\\.");

         if (versionArray.length > 0 && currentVersionArray.length > 0) {
            isNewerMajor = Integer.parseInt(versionArray[0]) > Integer.parseInt(currentVersionArray[0]);
            if (Integer.parseInt(versionArray[0]) < Integer.parseInt(currentVersionArray[0])) return false;

            if (!isNewerMajor && versionArray.length > 1 && currentVersionArray.length > 1) {
               isNewerMinor = Integer.parseInt(versionArray[1]) > Integer.parseInt(currentVersionArray[1]);
               if (Integer.parseInt(versionArray[1]) < Integer.parseInt(currentVersionArray[1])) return false;
            }
            if (!isNewerMinor && versionArray.length > 2 && currentVersionArray.length > 2)
               isNewerRevision = Integer.parseInt(versionArray[2]) > Integer.parseInt(currentVersionArray[2]);
            if (!isNewerRevision && versionArray.length > 3 && currentVersionArray.length > 3)
               isNewerBuild = Integer.parseInt(versionArray[3]) > Integer.parseInt(currentVersionArray[3]);
         }

         return isNewerMajor || isNewerMinor || isNewerRevision || isNewerBuild;
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   /**
    * Returns 1 for a required update, 0 for an optional one, and -2 when the server version is
    * empty, neither flag is set, or the server version is not newer. For example, server "5.2.0"
    * over current "5.1.9" with only isUpgradable set gives 0.
    */
   public static int compareVersionWithFlags(String currentVersion, String serverVersion, boolean isUpgradableRequired, boolean isUpgradable) {
      if (isNullOrEmpty(serverVersion)) return -2;
      try {
         if ((isUpgradableRequired || isUpgradable) && AppUtils.isNewerVersion(currentVersion, serverVersion)) {
            return isUpgradableRequired ? 1 : 0;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return -2;
   }

   public static boolean isEndAtOrBeforeStart(int startHour, int startMin, int endHour, int endMin) {
      // Both calendars stay on today's date, so only the hour and minute differ. An end earlier
      // than the start, as in an overnight range like 22:00 to 06:00, gives true.
      final Calendar startTime = Calendar.getInstance();
      final Calendar endTime = Calendar.getInstance();
      startTime.set(Calendar.HOUR_OF_DAY, startHour);
      startTime.set(Calendar.MINUTE, startMin);

      endTime.set(Calendar.HOUR_OF_DAY, endHour);
      endTime.set(Calendar.MINUTE, endMin);

      return endTime.getTimeInMillis() <= startTime.getTimeInMillis();
   }

   public static boolean isDebugMode() {
      return debugMode;
   }

   public static void setDebugMode(boolean debugModeEnabled) {
      debugMode = debugModeEnabled;
   }

   public static int getThemeAttributeValue(Context context, int resId) {
      TypedValue typedValue = new TypedValue();
      // Resolves the attribute, following references, and returns its raw data, which is a colour
      // or another integer depending on the attribute.
      context.getTheme().resolveAttribute(resId, typedValue, true);
      return typedValue.data;
   }

   public static RequestBody createJsonBody(String value) {
      // Wraps the JSON text as an OkHttp request body with the application/json media type.
      return RequestBody.create(value, MediaType.get("application/json"));
   }

   /**
    * Returns 1 for an active service on a PREMIUM tier with purchased or leased equipment, 2 for
    * active or ordered service that uses its own equipment, and -1 otherwise. Tier and equipment
    * matches are case-sensitive substrings, except the exact case-insensitive "Use Your Own". For
    * example, ordered with Lease on PREMIUM gives -1.
    */
   public static int getServiceStatusCode(String serviceStatus, String equipmentOption, String serviceTier) {
      serviceStatus = BrowserLauncher.normalize(serviceStatus);
      serviceTier = BrowserLauncher.normalize(serviceTier);
      equipmentOption = BrowserLauncher.normalize(equipmentOption);

      int statusCode = -1;
      if (serviceStatus.isEmpty()) return statusCode;

      final boolean isRet = serviceStatus.equalsIgnoreCase("active") || serviceStatus.equalsIgnoreCase("ordered");
      if (!isRet) return statusCode;
      if (serviceStatus.equalsIgnoreCase("active") && serviceTier.contains("PREMIUM") && (equipmentOption.contains("Purchase") || equipmentOption.contains("Lease"))) statusCode = 1;
      else if (equipmentOption.equalsIgnoreCase("Use Your Own")) statusCode = 2;

      return statusCode;
   }

   public static String readRawResourceText(ResourceReader resourceReader, int resId) {
      String json = null;
      try {
         // The whole resource is read into one buffer sized by available() and decoded as UTF-8;
         // an IOException is printed and null is returned.
         final InputStream is = resourceReader.openRawStream(resId);
         final byte[] buffer = new byte[is.available()];
         //noinspection ResultOfMethodCallIgnored
         is.read(buffer);
         is.close();
         json = new String(buffer, StandardCharsets.UTF_8);
      } catch (IOException e) {
         e.printStackTrace();
      }

      return json;
   }

   public static ContactMitigationTips loadContactMitigationTips(ResourceReader resourceReader, Gson jsonService) {
      final String json = readRawResourceText(resourceReader, R.raw.contact_mitigation);
      final Type t = new TypeToken<ContactMitigationTips>() {
      }.getType();

      // Null text from the reader is passed through as null; otherwise Gson maps the JSON onto the
      // model type.
      return json == null ? null : jsonService.fromJson(json, t);
   }

   public static SupportArticles loadSupportArticles(ResourceReader resourceReader, Gson jsonService) {
      final String json = readRawResourceText(resourceReader, R.raw.support_articles);
      final Type t = new TypeToken<SupportArticles>() {
      }.getType();

      // Follows the same pattern as loadContactMitigationTips, applied to the support articles
      // resource.
      return json == null ? null : jsonService.fromJson(json, t);
   }

   public static Intent createSecuritySettingsIntent() {
      try {
         // On API 30 and later this opens biometric enrolment, and earlier versions get the
         // security settings; if creating the intent throws, the general settings screen is used.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Intent(Settings.ACTION_BIOMETRIC_ENROLL);
         } else {
            return new Intent(Settings.ACTION_SECURITY_SETTINGS);
         }
      } catch (Exception ex) {
         return new Intent(Settings.ACTION_SETTINGS);
      }
   }

   /** The colour a theme attribute names (MenuUtils.getThemeColor). */
   public static int getColorFromAttr(android.content.Context context, int attrId) {
      return MenuUtils.getThemeColor(context, attrId);
   }
}
