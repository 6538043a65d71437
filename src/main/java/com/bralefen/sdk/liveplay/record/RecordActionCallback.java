package com.bralefen.sdk.liveplay.record;

import com.bralefen.sdk.hjbase.env.PartnerCallback;

/**
 * The partner's callback for actions on the record (replay) page, held by HJLivePlaySDK.Record.
 */
public interface RecordActionCallback extends PartnerCallback {
}
