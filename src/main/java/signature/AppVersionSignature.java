/*
 * Supplies a Glide cache key per package name that changes with the app's versionCode, so images
 * cached under another build are not matched. Each key is built once per package name and kept in
 * a static concurrent map for the life of the process. If the package info cannot be read, a
 * random UUID stands in for the version, which makes the key unique to this process.
 */
package signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public final class AppVersionSignature {
    private static final ConcurrentMap<String, Key> versionSignatures = new ConcurrentHashMap<>();

    private static PackageInfo loadPackageInfo(Context context) {
        try {
            PackageInfo info =
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            return info;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return null;
    }

    private static String versionOf(PackageInfo info) {
        return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
    }

    public static Key get(Context context) {
        String packageName = context.getPackageName();
        Key result = versionSignatures.get(packageName);
        if (result == null) {
            result = create(context);
            // If two threads both miss, putIfAbsent keeps the first stored key and the losing
            // thread returns that one, so every caller gets the same key.
            Key preexisting = versionSignatures.putIfAbsent(packageName, result);

            if (preexisting != null) {
                result = preexisting;
            }
        }
        return result;
    }

    private static Key create(Context context) {
        PackageInfo info = loadPackageInfo(context);
        String version = versionOf(info);
        return new ObjectKey(version);
    }
}
