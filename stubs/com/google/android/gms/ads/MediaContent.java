// Stand-in for Google Mobile Ads' MediaContent: the type of NativeAd.getMediaContent() (always
// null for the stand-in native ad, which has no images or video).
package com.google.android.gms.ads;

public interface MediaContent {
}
