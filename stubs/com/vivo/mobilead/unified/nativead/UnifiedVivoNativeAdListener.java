// Stand-in for the vivo ad SDK's native ad listener.
package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

public interface UnifiedVivoNativeAdListener {
    void onAdReady(List<NativeResponse> ads);

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdClick();
}
