/*
 * Carries the language and handler name from an audio stream's "tags" JSON object, each bound by
 * @SerializedName and left null when its key is absent; the owner reference is set once by the
 * constructor.
 */
package com.bralefen.sdk.liveplay.record.play.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AudioTags {

    @Expose
    @SerializedName("language")
    private String language;
    @Expose
    @SerializedName("handler_name")
    private String handlerName;

    final ProbeResult owner;

    public AudioTags(ProbeResult owner) {
        this.owner = owner;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

}
