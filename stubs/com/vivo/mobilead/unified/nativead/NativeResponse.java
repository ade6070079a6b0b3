// Stand-in for one native ad of the vivo ad SDK: a placeholder title and description; registering
// it on a container shows it, and a tap on the container is its click.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

public class NativeResponse {
    private final UnifiedVivoNativeAdListener listener;

    NativeResponse(UnifiedVivoNativeAdListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "原生广告";
    }

    public String getDesc() {
        return "广告描述";
    }

    public void registerView(VivoNativeAdContainer container) {
        container.setOnClickListener(view -> listener.onAdClick());
        listener.onAdShow();
    }
}
