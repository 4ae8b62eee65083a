/*
 * Top-level result of a services lookup as Gson maps it from JSON. It groups a status block,
 * action strings, shop and multiple-number flags, six add-on ownership wrappers, and the nested
 * phone, TV and internet sections. Gson builds each nested object from its own class mapping, so
 * the object graph mirrors the JSON tree. Any section absent from the JSON stays null, so a caller
 * must null-check a result such as getPhone() before reading its flags.
 */
package com.galnodex.ctl_droid_wrap.model.dto.products;

import com.google.gson.annotations.SerializedName;

import com.galnodex.ctl_droid_wrap.model.dto.StatusInfoDto;

import java.util.ArrayList;

public class MyServicesResponseDto {

    @SerializedName("sourceSystem")
    private String sourceSystem;

    @SerializedName("hasMultipleTNs")
    private boolean hasMultipleTNs;

    @SerializedName("statusInfo")
    private StatusInfoDto statusInfo;

    /**
     * Gson builds this as an ArrayList of strings. It is null when the key is absent, and the
     * getter hands back this same list.
     */
    @SerializedName("myaAction")
    private ArrayList<String> myaAction;

    @SerializedName("canShopIndicator")
    private boolean canShopIndicator;

    /**
     * Each of the six IsOwnedData fields is null when its key is missing. When the key is present
     * but has no isOwned value, the wrapper reads false.
     */
    @SerializedName("addOnPersonalTechPro")
    private IsOwnedData addOnPersonalTechPro;

    @SerializedName("verizon")
    private IsOwnedData verizon;

    @SerializedName("addOnCyberShield")
    private IsOwnedData addOnCyberShield;

    @SerializedName("smartHome")
    private IsOwnedData smartHome;

    @SerializedName("prism")
    private IsOwnedData prism;

    @SerializedName("directv")
    private IsOwnedData directv;

    @SerializedName("phone")
    private PhoneDto phone;

    @SerializedName("tvIndicators")
    private TvIndicatorsDto tvIndicators;

    /**
     * A null here means no internet section was sent; when one is sent, its isOwned still defaults
     * to false.
     */
    @SerializedName("internet")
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

    /**
     * Boolean getters take the is prefix, which gives the doubled name isHasMultipleTNs for
     * hasMultipleTNs.
     */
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
