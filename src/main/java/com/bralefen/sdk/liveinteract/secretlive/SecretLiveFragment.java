/*
 * setInfo, setLiveType and setSecretLiveCallback must come before the view is created, because
 * onViewCreated requests the feed with relateId at once. A feed that is not private, or is private
 * but authorized, starts the live directly. Otherwise the SecretLiveView gate gets the info and
 * reports back through the PrivacyCallBack methods. A verified entry writes sn and m3u8 into the
 * info bundle before starting, and a failed entry closes the activity.
 */
package com.bralefen.sdk.liveinteract.secretlive;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralefen.sdk.base.R;
import com.bralefen.sdk.base.utils.ToastUtils;
import com.bralefen.sdk.hjbase.network.HttpClient;
import com.bralefen.sdk.hjbase.network.HttpConstant;
import com.bralefen.sdk.hjbase.network.HttpError;
import com.bralefen.sdk.hjbase.network.HttpUtils;
import com.bralefen.sdk.hjbase.network.Request.ModelRequest;
import com.bralefen.sdk.hjbase.network.Request.ModelRequestListener;
import com.bralefen.sdk.hjdata.bean.FocusInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands before a secret live (type 1) or replay (type 2): loads its info and, unless the user
 * may already watch, shows the SecretLiveView gate. Once the server lets the user in, the
 * callback starts the live.
 */
public class SecretLiveFragment extends Fragment implements SecretLiveView.PrivacyCallBack {

    public interface SecretLiveCallback {
        void startLive();

        void onGetInfoFailure(HttpError error, int errno, String msg);
    }

    /**
     * 1 is a live and 2 a replay. The default is live.
     */
    private int liveType = 1;
    private Bundle info;
    private String relateId;
    private SecretLiveCallback callback;
    SecretLiveView secretLiveView;

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public void setInfo(Bundle info) {
        this.info = info;
        // info must be non-null. The id comes from relateid, or from replayId when that is empty.
        relateId = info.getString("relateid");
        if (TextUtils.isEmpty(relateId)) {
            relateId = info.getString("replayId");
        }
    }

    public void setSecretLiveCallback(SecretLiveCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.hj_ui_live_interact_secret_live_fragment, container, false);
        secretLiveView = (SecretLiveView) root.findViewById(R.id.secret_live_view);
        secretLiveView.setPrivacyCallBack(this);
        // Starts hidden. Only the unauthorized path in onGetInfo hands it any info.
        secretLiveView.setVisibility(View.GONE);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<String, String> params = new HashMap<>();
        params.put("relateid", relateId);
        // A replay request adds type=replay, and a live sends relateid alone.
        if (liveType == 2) {
            params.put("type", "replay");
        }
        HttpClient.addRequest(new ModelRequest<FocusInfo>(HttpUtils.formatUrlByMethod(HttpConstant.FEED.getFeed, params),
                new ModelRequestListener<FocusInfo>() {
                    @Override
                    public void onResponse(FocusInfo response) {
                        onGetInfo(response);
                    }

                    @Override
                    public void onFailure(HttpError error, int errno, String msg) {
                        // isAdded keeps a reply that arrives after detaching from reaching the
                        // callback.
                        if (callback != null && isAdded()) {
                            callback.onGetInfoFailure(error, errno, msg);
                        }
                    }
                }));
    }

    final void onGetInfo(FocusInfo focusInfo) {
        // A missing feed does nothing: neither start nor gate.
        if (!isAdded() || focusInfo == null || focusInfo.feed == null) {
            return;
        }
        if (!focusInfo.feed.isPrivacy()
                || (focusInfo.feed.privacy_info != null && focusInfo.feed.privacy_info.isAuthorized())) {
            startLive();
        } else {
            // The second argument is true for a live and false for a replay.
            secretLiveView.setInfo(focusInfo, liveType == 1);
        }
    }

    private void startLive() {
        if (callback != null) {
            callback.startLive();
        }
    }

    @Override
    public void onPrivacyVerified(String sn, String m3u8, String channel, String usign) {
        if (info != null) {
            // This is the bundle given to setInfo, held by reference, so the caller's bundle now
            // carries sn and m3u8 when startLive runs.
            info.putString("sn", sn);
            info.putString("m3u8", m3u8);
        }
        startLive();
    }

    @Override
    public void onRetryRequested() {
        // Asks the gate to check again.
        secretLiveView.check(null);
    }

    @Override
    public void onEnterFailed() {
        if (getActivity() != null) {
            // Leaves the screen entirely, since the user may not enter.
            getActivity().finish();
        }
    }

    @Override
    public void onRequestFailed(HttpError error, int errno, String msg) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            ToastUtils.showShort(getActivity(), msg);
        }
    }
}
