package com.bralefen.sdk.hjbase.eventbus;

public enum Events$VideoFrom {
    /**
     * Order sets ordinal(); add new sources at the end to keep existing ordinals.
     */
    FOCUSES, CHOICE, EXPLORE_LIVE, EXPLORE_HOT, STAR, PERSON, TOPIC, NOTIFICATION ,LATEST, SQUARE
}
