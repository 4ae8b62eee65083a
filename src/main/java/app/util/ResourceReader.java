/*
 * Wraps a Context to read raw and string resources and to check the platform version. readRawText
 * decodes a raw resource as UTF-8 into one String. readTextForCode uses it after choosing a raw
 * resource from a request code.
 */
package app.util;

import android.content.Context;
import android.os.Build;

import com.galnodex.ctl_droid_wrap.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class ResourceReader {
    private final Context context;

    public ResourceReader(Context context) {
        this.context = context;
    }

    public InputStream openRawStream(int resId) {
        return context.getResources().openRawResource(resId);
    }

    public String getStringResource(int id) {
        return context.getResources().getString(id);
    }

    public boolean isAndroidQOrLater() {
        // Q is API level 29, so this is true on 29 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Copies the stream into a StringWriter 1024 chars at a time; if opening or reading fails, the
     * trace is printed and whatever was read is returned, so a missing resource gives an empty
     * string.
     */
    public String readRawText(int resId) {
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        InputStream is = null;

        try {
            is = context.getResources().openRawResource(resId);
            Reader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // is stays null when openRawResource throws, and the check keeps the finally block
            // from failing then.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return writer.toString();
    }


    /**
     * Only request code 100 maps to a resource, the call_us raw text; any other code returns null,
     * not an empty string.
     */
    public String readTextForCode(int requestCode) {
        if (requestCode == 100) {
            return readRawText(R.raw.call_us);
        }
        return null;
    }
}
