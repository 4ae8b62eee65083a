/*
 * Combines the app-version key with the current night-mode bits, so cached images of one build
 * differ between light and dark themes. create reads the configuration's uiMode when it is called,
 * so a key made before a theme change still carries the old mode.
 */
package signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Key;

public final class UiModeSignature implements Key {
    private final int uiMode;
    private final Key key;

    private UiModeSignature(int uiMode, Key key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    public static Key create(Context context) {
        Key key = AppVersionSignature.get(context);

        int currentNightMode = context.getResources().getConfiguration().uiMode;
        // The mask keeps only the night bits and drops the UI mode type bits. Only the day, night
        // or undefined setting therefore changes the key.
        int uiMode = currentNightMode & Configuration.UI_MODE_NIGHT_MASK;

        return new UiModeSignature(uiMode, key);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // the night mode bits are written as a 4-byte int
        messageDigest.update(
                ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UiModeSignature)) {
            return false;
        }

        UiModeSignature other = (UiModeSignature) o;
        return uiMode == other.uiMode && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }
}
