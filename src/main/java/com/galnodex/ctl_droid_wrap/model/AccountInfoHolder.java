package com.galnodex.ctl_droid_wrap.model;

/** The account's mailing address and whether its bill is paperless, as the bill screens edit them. */
public class AccountInfoHolder {
    /**
     * Null until a screen sets it; paperless is false by default.
     */
    private Address address;
    private boolean paperless;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public boolean isPaperless() {
        return paperless;
    }

    public void setPaperless(boolean paperless) {
        this.paperless = paperless;
    }
}
