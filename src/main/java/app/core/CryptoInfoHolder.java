package app.core;

import android.media.MediaCodec;

/**
 * Holder for a {@link MediaCodec.CryptoInfo} and an optional backward compatible wrapper on API 24 and above.
 */
public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo frameworkCryptoInfo;
    public final CryptoInfoV24 cryptoInfoV24;
    public int[] encryptedSizes;
    public int[] clearSizes;
    public byte[] key;
    public CryptoInfoHolder() {
        // Below API 16 both holders stay null. The V24 wrapper is built from frameworkCryptoInfo,
        // so that field must be assigned first.
        frameworkCryptoInfo = DeviceInfo.sdkVersion >= 16 ? new MediaCodec.CryptoInfo() : null;
        cryptoInfoV24 = DeviceInfo.sdkVersion >= 24 ? new CryptoInfoV24(frameworkCryptoInfo) : null;
    }
}
