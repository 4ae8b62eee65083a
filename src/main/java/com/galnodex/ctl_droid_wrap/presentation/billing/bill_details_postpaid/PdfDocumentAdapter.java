/*
 * Feeds an existing PDF file to the Android print framework. Layout reports a document with an
 * unknown page count without rendering anything. Write copies the file's bytes unchanged into the
 * print destination, and both steps honour cancellation.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter {
    private Context context;
    private String filePath;

    public PdfDocumentAdapter(Context context, String filePath){
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {

        // A cancelled request is reported as cancelled, and no document info is sent.
        if(cancellationSignal.isCanceled()){
            callback.onLayoutCancelled();
        }else {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("GalnoDex.pdf");
            PrintDocumentInfo info = builder
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN).build();
            // The second argument is true only when the new attributes differ from the old ones,
            // telling the framework the layout changed and content must be written again.
            callback.onLayoutFinished(info,!newAttributes.equals(oldAttributes));
        }

    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, final WriteResultCallback callback) {
        InputStream in = null;
        OutputStream out = null;

        try {
            File file = new File(filePath);

            in = new FileInputStream(file);
            out = new FileOutputStream(destination.getFileDescriptor());

            // Each read moves at most 1,048,576 bytes into the destination.
            byte[] buf = new byte[1024 * 1024];

            int bytesRead;
            // Copying stops at end of file, when read returns -1, or once the signal is cancelled
            // between chunks.
            while ((bytesRead = in.read(buf)) >= 0 && !cancellationSignal.isCanceled()) {
                out.write(buf, 0, bytesRead);
            }

            if(cancellationSignal.isCanceled()){
                callback.onWriteCancelled();
            }else {
                // The whole file is written whatever ranges were requested, so ALL_PAGES is
                // reported.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }

        }catch (Exception ex){
            // Any failure, such as the file not existing, is reported with the exception's
            // message, which may be null.
            callback.onWriteFailed(ex.getMessage());
        }finally {
            // Errors while closing the streams are ignored, because the result callback has
            // already been invoked.
            try {
                if(in != null){
                    in.close();
                }
                if(out != null){
                    out.close();
                }
            }catch (IOException ex){

            }
        }
    }
}
