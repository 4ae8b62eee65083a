package com.galnodex.ctl_droid_wrap.model;

/** What a modem's QR code told the self-install scan: that it was a QR read, and the modem's model and software revisions. */
public class ScanResultData {
    private final boolean qrCode;
    private final String modelRevision;
    private final String softwareRevision;

    /**
     * The three values are fixed here and cannot change later. Nothing checks the revisions for
     * null.
     */
    public ScanResultData(boolean qrCode, String modelRevision, String softwareRevision) {
        this.qrCode = qrCode;
        this.modelRevision = modelRevision;
        this.softwareRevision = softwareRevision;
    }

    public boolean isQrCode() {
        return qrCode;
    }

    public String getModelRevision() {
        return modelRevision;
    }

    public String getSoftwareRevision() {
        return softwareRevision;
    }
}
