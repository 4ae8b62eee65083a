/*
 * Event for a prepared PDF, holding a readiness flag, the file (null until set) and a page count
 * that defaults to 1.
 */
package com.galnodex.ctl_droid_wrap.presentation.billing.bill_details_postpaid;

import java.io.File;

public abstract class PdfResultEvent {
    public static class PdfFileReady extends PdfResultEvent {
        public boolean ready = false;
        public File file = null;
        public int pageCount = 1;
    }
}
