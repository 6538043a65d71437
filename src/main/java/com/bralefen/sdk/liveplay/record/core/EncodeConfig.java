/*
 * Holds a builder whose public fields the caller fills in. build() turns those fields into one
 * semicolon-separated string, and getFormat() returns that string. The getters for bitrate, frame
 * rate and gop read the builder directly, so they follow the builder's current values even without
 * a new build().
 */
package com.bralefen.sdk.liveplay.record.core;

/**
 * Parameters handed to the native player/encoder: the builder's fields are set, build() joins
 * them into the engine's "key=value;" format string. The source is the output file for the
 * encoder, the url for the player.
 */
public class EncodeConfig {

    public static class EncodeConfigBuilder {
        public int codecMode;
        public int instanceId;
        public int channelCount;
        public int sampleFormat;
        public int sampleRate;
        public String tag;
        public int width;
        public int height;
        public String outputPath;
        public int bitrate;
        /**
         * Defaults that appear in every format unless they are changed; the other numeric fields
         * default to 0.
         */
        public int frameRate = 15;
        public int gop = 30;
        public String logoParams;
        public int mute;
        public int playerFlag;
        public int mediaStyle;
        public int interleaveStyle;
        public int logLevel;
        public String url;
    }

    /**
     * Created once and returned by getBuilder(), so callers change this same instance.
     */
    private final EncodeConfigBuilder builder = new EncodeConfigBuilder();
    /**
     * Null until build() runs. It is not refreshed when builder fields change afterwards.
     */
    private String format;

    public EncodeConfigBuilder getBuilder() {
        return builder;
    }

    public void build() {
        // outputPath and url are not part of this string; they are read only by getSource().
        StringBuilder sb = new StringBuilder();
        append(sb, "tag", builder.tag);
        append(sb, "codec_mode", builder.codecMode);
        append(sb, "instance", builder.instanceId);
        append(sb, "width", builder.width);
        append(sb, "height", builder.height);
        append(sb, "bitrate", builder.bitrate);
        append(sb, "framerate", builder.frameRate);
        append(sb, "gop", builder.gop);
        append(sb, "sample_rate", builder.sampleRate);
        append(sb, "channels", builder.channelCount);
        append(sb, "sample_format", builder.sampleFormat);
        append(sb, "logo", builder.logoParams);
        append(sb, "mute", builder.mute);
        append(sb, "player_flag", builder.playerFlag);
        append(sb, "media_style", builder.mediaStyle);
        append(sb, "interleave_style", builder.interleaveStyle);
        append(sb, "log_level", builder.logLevel);
        format = sb.toString();
    }

    private static void append(StringBuilder sb, String key, Object value) {
        // Only tag and logoParams can be null here; int fields are boxed and always written. With
        // a null tag the string starts "codec_mode=0;instance=0;" and holds
        // "framerate=15;gop=30;".
        if (value != null) {
            sb.append(key).append('=').append(value).append(';');
        }
    }

    public String getSource() {
        // When both are set, outputPath wins. When neither is set, the result is null.
        return builder.outputPath != null ? builder.outputPath : builder.url;
    }

    public String getFormat() {
        return format;
    }

    /**
     * The engine instance the parameters are for.
     */
    public int getOptions() {
        return builder.instanceId;
    }

    public int getBitrate() {
        return builder.bitrate;
    }

    public int getFrameRate() {
        return builder.frameRate;
    }

    public int getGop() {
        return builder.gop;
    }
}
