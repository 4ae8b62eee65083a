/*
 * Android helpers for producing PDFs. They copy a stream into a randomly named file under a hidden
 * folder, render a view into a bitmap, shrink a drawable, and compose a one-page PDF from a
 * bitmap, a tinted logo and a line of text. The two static close helpers log IOException instead
 * of throwing it, and saveStreamAsPdf and writeBitmapPdf both rely on them for cleanup.
 * captureView and scaleDrawableBitmap produce the kind of bitmaps that writeBitmapPdf draws, and
 * createTextPaint builds a paint suited to its text.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.util.Log;
import android.view.View;

import com.galnodex.ctl_droid_wrap.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;

public class PdfHelper {

    /**
     * Accepts null. A failure to close is logged at info level and not rethrown, so this can run
     * safely inside a finally block.
     */
    public static void closeInputStream(InputStream input) {
        try {
            if (input != null) {
                input.close();
            }
        }catch (IOException exE){
            Log.i("Tag", "exception-->"+ exE.getMessage());
        }
    }

    public static void closeOutputStream(OutputStream input) {
        try {
            if (input != null) {
                input.close();
            }
        }catch (IOException exE){
            Log.i("Tag", "exception-->"+ exE.getMessage());
        }
    }

    /**
     * Copies the whole stream into a new file in a hidden subfolder of pdfPath, named with a
     * random int, and closes both streams in every case. If an IOException occurs during the copy,
     * it is logged and the File reference is still returned.
     */
    public File saveStreamAsPdf(InputStream inputStream, String pdfPath) {
        FileOutputStream outputStream = null;
        File outputPdfFile = null;
        try {
            String root = pdfPath;
            File myDir = new File(root, ".NorthWind");
            if (!myDir.exists()) {
                // mkdir creates only the last directory level, so pdfPath must already exist for
                // the file to be created.
                myDir.mkdir();
            }
            SecureRandom randomGenerator = new SecureRandom();
            // nextInt can be negative, which puts a minus sign in the file name. If the name
            // matches an existing file, FileOutputStream truncates that file.
            int randomInt = randomGenerator.nextInt();

            outputPdfFile = new File(root + File.separator + ".NorthWind" + File.separator + "Northwind" + randomInt +
                    ".pdf");

            outputStream = new FileOutputStream(outputPdfFile);

            int read = 0;
            // Copies in 4096-byte chunks and writes only the count that each read returned, so the
            // final partial chunk is not padded.
            byte[] bytes = new byte[4096];

            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
        } catch (IOException e) {
            Log.i("PDF", e.getMessage());
        } finally {
            closeInputStream(inputStream);
            closeOutputStream(outputStream);
        }

        return outputPdfFile;
    }

    /**
     * The size of 40 suits the layout in writeBitmapPdf, which draws text at x 40 with its
     * baseline at y 240.
     */
    public Paint createTextPaint(int color) {
        Paint paint = new Paint();
        paint.setTextSize(40);
        paint.setColor(color);
        return paint;
    }

    /**
     * Builds one page as wide as the bitmap and 500 units taller than it. The two color arguments
     * are used directly as ARGB color ints. The method writes the document and then closes
     * pdfOutputStream, so callers cannot write to that stream afterwards.
     */
    public void writeBitmapPdf(int backgroundColorID, int logoColorID, String text, Bitmap bitmap, Bitmap logo, Paint paint, OutputStream pdfOutputStream) throws IOException {
        // open a new document
        PdfDocument document = new PdfDocument();


        // create a page description
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight() + 500, 1).create();

        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);

        // draw something on the page
        page.getCanvas().drawColor(backgroundColorID);
        // The bitmap starts 230 units down, which leaves the top band for the logo at y 20. The
        // text baseline at y 240 falls 10 units into the bitmap area.
        page.getCanvas().drawBitmap(bitmap, 0f, 230f, null);

        //align logo to the center of the page
        float centerX = (bitmap.getWidth() - logo.getWidth()) / 2;

        //apply color filter to the logo with the given color
        Paint logoPaint = new Paint();
        // SRC_IN keeps the logo's alpha shape and replaces all its colors with logoColorID, so a
        // multicolor logo becomes a one-color silhouette.
        logoPaint.setColorFilter(new PorterDuffColorFilter(logoColorID, PorterDuff.Mode.SRC_IN));
        page.getCanvas().drawBitmap(logo, centerX, 20f, logoPaint);

        // draw the text
        page.getCanvas().drawText(text, 40, 240, paint);

        // finish the page
        document.finishPage(page);

        // write the document content
        document.writeTo(pdfOutputStream);

        // close the document
        document.close();
        // Closes the caller's stream as well. The helper logs a failure instead of throwing it.
        closeOutputStream(pdfOutputStream);

    }

    /**
     * Create a bitmap from the view
     */
    public Bitmap captureView(View view, int height, int width) {
        // Returns null for a null view or a size that is not positive, instead of letting
        // Bitmap.createBitmap throw.
        if (view == null) {
            return null;
        }


        if (height <= 0) {
            return null;
        }

        if (width <= 0) {
            return null;
        }

        // ARGB_8888 uses four bytes per pixel, so a 1080 by 2000 capture takes about 8.6 MB.
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);

        Drawable viewBackground = view.getBackground();

        // resolve the theme's background color
        int pageColor = AppUtils.getThemeAttributeValue(view.getContext(), R.attr.background);

        // draw current screen over background
        canvas.drawColor(pageColor);
        // The canvas is filled with the theme background first, so transparent parts of the view
        // come out opaque. The view is drawn from the top-left, and anything beyond width or
        // height is clipped.
        view.draw(canvas);

        return picture;
    }

    /**
     * scale Drawable to a smaller image
     */
    public Bitmap scaleDrawableBitmap(Drawable image) {
        // The cast requires a BitmapDrawable; any other drawable throws ClassCastException. Both
        // sides are scaled to 30 percent with filtering and truncated to ints, so 1000 by 450
        // becomes 300 by 135.
        Bitmap srcBmp = ((BitmapDrawable) image).getBitmap();
        double smallerImageSize = 0.3;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap smallerBitmap = Bitmap.createScaledBitmap(srcBmp, (int) (srcBmp.getWidth() * smallerImageSize), (int) (srcBmp.getHeight() * smallerImageSize), true);
        smallerBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return smallerBitmap;
    }
}
