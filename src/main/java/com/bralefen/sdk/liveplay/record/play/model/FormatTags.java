/*
 * Holds the container-level tag strings from the "tags" object inside "format". Each is bound by
 * @SerializedName and left null when absent, and the accessors are plain reads and writes. Version
 * and brand values stay as raw strings, with no parsing or validation.
 */
package com.bralefen.sdk.liveplay.record.play.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormatTags {

    @Expose
    @SerializedName("major_brand")
    private String majorBrand;
    @Expose
    @SerializedName("minor_version")
    private String minorVersion;
    @Expose
    @SerializedName("compatible_brands")
    private String compatibleBrands;
    @Expose
    @SerializedName("encoder")
    private String encoder;

    final ProbeResult owner;

    public FormatTags(ProbeResult owner) {
        this.owner = owner;
    }

    public String getMajorBrand() {
        return majorBrand;
    }

    public void setMajorBrand(String majorBrand) {
        this.majorBrand = majorBrand;
    }

    public String getMinorVersion() {
        return minorVersion;
    }

    public void setMinorVersion(String minorVersion) {
        this.minorVersion = minorVersion;
    }

    public String getCompatibleBrands() {
        return compatibleBrands;
    }

    public void setCompatibleBrands(String compatibleBrands) {
        this.compatibleBrands = compatibleBrands;
    }

    public String getEncoder() {
        return encoder;
    }

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }
}
