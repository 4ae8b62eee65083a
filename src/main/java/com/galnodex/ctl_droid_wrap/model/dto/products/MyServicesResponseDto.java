package com.galnodex.ctl_droid_wrap.model.dto.products;

import bc.c_2;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;

import java.util.ArrayList;

/**
 * Top-level body of the my-services call. Every nested object may be null when its key is missing,
 * so callers must null-check before chaining. For example, getInternet().isOwned() throws
 * NullPointerException if "internet" is absent.
 */
public class MyServicesResponseDto {

    @c_2("sourceSystem")
    private String sourceSystem;

    /**
     * Primitive booleans read false both when the key is missing and when it is explicitly false,
     * so the two cases cannot be told apart.
     */
    @c_2("hasMultipleTNs")
    private boolean hasMultipleTNs;

    @c_2("statusInfo")
    private StatusInfoDto statusInfo;

    /**
     * Kept as a mutable ArrayList. The getter hands out the same instance.
     */
    @c_2("myaAction")
    private ArrayList<String> myaAction;

    @c_2("canShopIndicator")
    private boolean canShopIndicator;

    /**
     * The six add-on and partner products below all use IsOwnedData. They carry ownership only and
     * nothing else.
     */
    @c_2("addOnPersonalTechPro")
    private IsOwnedData addOnPersonalTechPro;

    @c_2("verizon")
    private IsOwnedData verizon;

    @c_2("addOnCyberShield")
    private IsOwnedData addOnCyberShield;

    @c_2("smartHome")
    private IsOwnedData smartHome;

    @c_2("prism")
    private IsOwnedData prism;

    @c_2("directv")
    private IsOwnedData directv;

    @c_2("phone")
    private PhoneDto phone;

    /**
     * TvIndicatorsDto exposes accessors only for its upgrade map. Its indicator flags are
     * deserialized but cannot be read through this type.
     */
    @c_2("tvIndicators")
    private TvIndicatorsDto tvIndicators;

    @c_2("internet")
    private InternetDto internet;

    public IsOwnedData getAddOnCyberShield() {
        return addOnCyberShield;
    }

    public IsOwnedData getAddOnPersonalTechPro() {
        return addOnPersonalTechPro;
    }

    public IsOwnedData getDirectv() {
        return directv;
    }

    public InternetDto getInternet() {
        return internet;
    }

    public ArrayList<String> getMyaAction() {
        return myaAction;
    }

    public PhoneDto getPhone() {
        return phone;
    }

    public IsOwnedData getPrism() {
        return prism;
    }

    public IsOwnedData getSmartHome() {
        return smartHome;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public StatusInfoDto getStatusInfo() {
        return statusInfo;
    }

    public TvIndicatorsDto getTvIndicators() {
        return tvIndicators;
    }

    public IsOwnedData getVerizon() {
        return verizon;
    }

    public boolean isCanShopIndicator() {
        return canShopIndicator;
    }

    public boolean isHasMultipleTNs() {
        return hasMultipleTNs;
    }

    public void setAddOnCyberShield(IsOwnedData addOnCyberShield) {
        this.addOnCyberShield = addOnCyberShield;
    }

    public void setAddOnPersonalTechPro(IsOwnedData addOnPersonalTechPro) {
        this.addOnPersonalTechPro = addOnPersonalTechPro;
    }

    public void setCanShopIndicator(boolean canShopIndicator) {
        this.canShopIndicator = canShopIndicator;
    }

    public void setDirectv(IsOwnedData directv) {
        this.directv = directv;
    }

    public void setHasMultipleTNs(boolean hasMultipleTNs) {
        this.hasMultipleTNs = hasMultipleTNs;
    }

    public void setInternet(InternetDto internet) {
        this.internet = internet;
    }

    public void setMyaAction(ArrayList<String> myaAction) {
        this.myaAction = myaAction;
    }

    public void setPhone(PhoneDto phone) {
        this.phone = phone;
    }

    public void setPrism(IsOwnedData prism) {
        this.prism = prism;
    }

    public void setSmartHome(IsOwnedData smartHome) {
        this.smartHome = smartHome;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public void setStatusInfo(StatusInfoDto statusInfo) {
        this.statusInfo = statusInfo;
    }

    public void setTvIndicators(TvIndicatorsDto tvIndicators) {
        this.tvIndicators = tvIndicators;
    }

    public void setVerizon(IsOwnedData verizon) {
        this.verizon = verizon;
    }
}
