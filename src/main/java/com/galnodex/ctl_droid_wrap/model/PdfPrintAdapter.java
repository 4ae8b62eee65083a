/*
 * Feeds a stored PDF file to the Android print framework without rendering it again. onLayout
 * reports one document named after the file, and onWrite copies the file's bytes to the
 * destination the print service supplies, in 4096-byte chunks, checking for cancellation between
 * chunks. The constructor keeps only the path; the Context is not stored.
 */
package com.galnodex.ctl_droid_wrap.model;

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

/** Prints a saved PDF file (the bill): the print service gets the file's bytes as they are. */
public class PdfPrintAdapter extends PrintDocumentAdapter {
    private final String path;

    public PdfPrintAdapter(Context context, String path) {
        this.path = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        // Checks for cancellation before any work; the callback gets exactly one of cancelled or
        // finished.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // No page count is set, so it stays unknown to the framework.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(new File(path).getName())
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .build();
        // Reports a changed layout only when the attributes differ, such as a new paper size;
        // equal attributes let the framework reuse the earlier output.
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        try (InputStream in = new FileInputStream(path);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            // With this buffer, a 10,000-byte file takes three reads of 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int read;
            // Stops at end of file or as soon as cancellation is seen, so a cancelled job leaves
            // only part of the file written.
            while ((read = in.read(buffer)) != -1 && !cancellationSignal.isCanceled()) {
                out.write(buffer, 0, read);
            }
            if (cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
            } else {
                // The whole file is copied whatever ranges were asked for, so all pages are
                // reported.
                callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        } catch (IOException e) {
            // A missing file or a failed write reports failure with the exception's message.
            callback.onWriteFailed(e.getMessage());
        }
    }
}
