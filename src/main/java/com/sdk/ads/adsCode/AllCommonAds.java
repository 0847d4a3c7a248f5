/*
 * Loads and shows native ads, with a medium-rectangle banner as fallback, through two static slots
 * that act as a two-deep buffer: slot one is unifiedNativeAd/adView and slot two is
 * unifiedNativeAd1/adView1. NativeAdTestLoad fills slot one and NativeAdTestLoad1 fills slot two.
 * Each tries a native ad and, if that fails, puts a medium rectangle AdView in the same slot.
 * NativeAdTest shows whatever is buffered in a container, preferring slot one, and then requests a
 * refill for an empty slot. NativeBanner works apart from the slots, loading a banner-style native
 * ad straight into its container with a large banner as fallback.
 */
package com.sdk.ads.adsCode;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.R;
import com.garrolio.videocall.utils.CommonClass;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import unnamed.AdsAmActivityNativeAdsTempBinding;
import unnamed.AdUnitAdmobMedBinding;
import unnamed.SdkDefaultAdsContainer1Binding;
import unnamed.SdkDefaultAdsContainerBinding;

public class AllCommonAds {

    /**
     * A value of 0 hides the ad label on the placeholder, and any other value shows it. The
     * placeholder is added first so the container is never empty, and it is replaced only when a
     * buffered ad is available. Example: after a load fills slot one with a native ad, the first
     * call shows it and requests slot two. Once the impression clears slot one, the next call
     * shows slot two's ad and requests slot one.
     */
    public static void NativeAdTest(Activity commonAdsActivity, ViewGroup commonContainer, int value) {
        LayoutInflater inflater = LayoutInflater.from(commonAdsActivity);
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, commonContainer,false);
        commonContainer.removeAllViews();
        commonContainer.addView(binding.getRoot());

        if (value == 0) {
            binding.adLabel.setVisibility(View.GONE);
        } else {
            binding.adLabel.setVisibility(View.VISIBLE);
        }

        // Nothing is buffered in either slot, so this call leaves the placeholder in place and
        // only starts a request for slot one.
        if (unifiedNativeAd == null && adView == null && (unifiedNativeAd1 == null) && (adView1 == null)) {
            Log.e("NativeAdTest", "Native SDK Show -> 3 -> 1" + adView1);
            if (unifiedNativeAd == null && adView == null) {
                NativeAdTestLoad(commonAdsActivity);
            }
        } else if (unifiedNativeAd == null && adView == null) {
            if (unifiedNativeAd1 != null) {
                Log.e("NativeAdTest", "Native Show -> 2 -> 1" + unifiedNativeAd);
                // Both template sections are hidden, the template root replaces the placeholder,
                // and then only the medium template is revealed to hold the native ad.
                AdsAmActivityNativeAdsTempBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp , commonContainer,false);
                binding1.mediumLayout.setVisibility(View.GONE);
                binding1.bannerLayout.setVisibility(View.GONE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                commonContainer.removeAllViews();
                commonContainer.addView(binding1.getRoot());
                binding1.mediumLayout.setVisibility(View.VISIBLE);
                binding1.mediumTemplate.setStyles(styles);
                // The native ad stays in slot two after being shown, and only NativeAdTestLoad1's
                // onAdImpression clears it. Until an impression is recorded, the same ad can be
                // offered again.
                binding1.mediumTemplate.setNativeAd(unifiedNativeAd1);
            } else if (adView1 != null) {
                Log.e("NativeAdTest", "NativeRectangle Show -> 2 -> 2" + adView1);
                commonContainer.removeAllViews();
                AdUnitAdmobMedBinding medBinding = DataBindingUtil.inflate(commonAdsActivity.getLayoutInflater(), R.layout.ad_unit_admob_med, commonContainer,false);
                // The invisible layout still takes up its space in the container, and the AdView
                // is added after it.
                medBinding.getRoot().setVisibility(View.INVISIBLE);
                commonContainer.addView(medBinding.getRoot());
                commonContainer.addView(adView1);
                // A banner is handed out once. Clearing the slot lets a later call refill it and
                // avoids adding the same AdView to a second parent, which throws
                // IllegalStateException.
                adView1 = null;
            }
            // Refills slot one, which this branch has just found empty.
            if (unifiedNativeAd == null && adView == null) {
                NativeAdTestLoad(commonAdsActivity);
            }
        } else {
            // Slot one has content, so it is preferred; slot two is only topped up afterwards,
            // keeping it as a spare for when slot one empties.
            if (unifiedNativeAd != null) {
                Log.e("NativeAdTest", "Native Show -> 1 -> 1" + unifiedNativeAd);
                AdsAmActivityNativeAdsTempBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp , commonContainer,false);
                binding1.mediumLayout.setVisibility(View.GONE);
                binding1.bannerLayout.setVisibility(View.GONE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                commonContainer.removeAllViews();
                commonContainer.addView(binding1.getRoot());
                binding1.mediumLayout.setVisibility(View.VISIBLE);
                binding1.mediumTemplate.setStyles(styles);
                binding1.mediumTemplate.setNativeAd(unifiedNativeAd);
            } else if (adView != null) {
                Log.e("NativeAdTest", "NativeRectangle Show -> 1 -> 2" + adView);
                commonContainer.removeAllViews();
                AdUnitAdmobMedBinding medBinding = DataBindingUtil.inflate(commonAdsActivity.getLayoutInflater(), R.layout.ad_unit_admob_med, commonContainer,false);
                medBinding.getRoot().setVisibility(View.INVISIBLE);
                commonContainer.addView(medBinding.getRoot());
                commonContainer.addView(adView);
                adView = null;
            }
            if (unifiedNativeAd1 == null && adView1 == null) {
                NativeAdTestLoad1(commonAdsActivity);
            }
        }
    }

    /**
     * Only stores what loads; showing happens later in NativeAdTest.
     */
    public static void NativeAdTestLoad(Context context) {
        Log.e("NativeAdTest", "Native Req -> 1");
        AdLoader.Builder builder = new AdLoader.Builder(context, CommonClass.AdsNative);
        AdLoader adLoader =
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        Log.e("@@NativeAdTest", "Native Loaded -> 1");
                        // Replaces any native ad already in slot one.
                        unifiedNativeAd = nativeAd;
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Fall back to a medium rectangle banner
                        Log.e("@@NativeAdTest", "Native: " + loadAdError.toString());
                        // When the native request fails, slot one gets a medium rectangle AdView
                        // built on the application context rather than the requesting one.
                        adView = new AdView(context.getApplicationContext());
                        adView.setAdUnitId(CommonClass.AdsRectangle);
                        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        // The slot is filled as soon as the AdView exists, not when it finishes
                        // loading, so NativeAdTest may add it to a container while its request is
                        // still in flight.
                        adView.loadAd(new AdRequest.Builder().build());
                        adView.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 adError -> 1" + adError.toString());
                                // A failed banner empties slot one, so the next NativeAdTest call
                                // with both slot-one fields null requests again.
                                adView = null;
                            }

                            @Override
                            public void onAdImpression() {
                                Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 onAdImpression1: Yes");
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 Loaded -> 1");
                            }
                        });
                    }

                    @Override
                    public void onAdImpression() {
                        Log.e("@@TAG", "Native onAdImpression1: Yes");
                        // An impression means the stored native ad was displayed. Clearing the
                        // slot is what lets NativeAdTest request a new ad for slot one.
                        unifiedNativeAd = null;
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e("@@TAG", "Native onAdLoaded1: Yes");
                        super.onAdLoaded();
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Same flow as NativeAdTestLoad but fills slot two; it is private, so only NativeAdTest
     * triggers it.
     */
    private static void NativeAdTestLoad1(Context context) {
        Log.e("NativeAdTest", "Native Req -> 2");
        AdLoader.Builder builder = new AdLoader.Builder(context, CommonClass.AdsNative);
        AdLoader adLoader =
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                        unifiedNativeAd1 = nativeAd;
                        Log.e("NativeAdTest", "Native Loaded -> 2");
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Fall back to a medium rectangle banner
                        Log.d("TAGError", "Native: " + loadAdError.toString());
                        // Slot two gets the medium rectangle fallback on the application context,
                        // filled before the banner has loaded.
                        adView1 = new AdView(context.getApplicationContext());
                        adView1.setAdUnitId(CommonClass.AdsRectangle);
                        adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
                        AdRequest adRequest = new AdRequest.Builder().build();
                        adView1.loadAd(adRequest);
                        adView1.setAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 adError -> 2" + adError.toString());
                                // Empties slot two so the next call that shows from slot one
                                // requests it again.
                                adView1 = null;
                            }

                            @Override
                            public void onAdImpression() {
                                Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 onAdImpression -> 2");
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 Loaded -> 2");
                            }
                        });
                    }

                    @Override
                    public void onAdImpression() {
                        Log.e("@@TAG", "Native onAdImpression2: Yes");
                        // Clearing slot two after its impression makes NativeAdTest refill it the
                        // next time slot one is shown.
                        unifiedNativeAd1 = null;
                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.e("@@TAG", "Native onAdLoaded2: Yes");
                        super.onAdLoaded();
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Every call starts a new request with the BannerNative unit and puts the result straight into
     * BannerContainer. Nothing is buffered between calls, and the shared slots are not touched.
     */
    public static void NativeBanner(Context context, ViewGroup BannerContainer) {
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainer1Binding bindingdefault = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer,false);
        BannerContainer.removeAllViews();
        // The placeholder stays until a native ad or the fallback banner loads, and remains if
        // both fail.
        BannerContainer.addView(bindingdefault.getRoot());

        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, CommonClass.BannerNative);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            AdsAmActivityNativeAdsTempBinding binding1 = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer,false);
                            binding1.mediumLayout.setVisibility(View.GONE);
                            binding1.bannerLayout.setVisibility(View.GONE);
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(binding1.getRoot());
                            // This reveals bannerLayout, not mediumLayout, since the banner
                            // template is shown instead of the main one.
                            binding1.bannerLayout.setVisibility(View.VISIBLE);
                            binding1.bannerTemplate.setStyles(styles);
                            binding1.bannerTemplate.setNativeAd(nativeAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d("TAGError", "NativeBanner: " + loadAdError.toString());
                            // The fallback AdView uses the passed context and is added only in
                            // onAdLoaded, so a failed fallback leaves the placeholder showing.
                            AdView adView = new AdView(context);
                            adView.setAdUnitId(CommonClass.AdsRectangle);
                            adView.setAdSize(AdSize.LARGE_BANNER);
                            adView.setAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError adError) {

                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdClicked() {

                                }

                                @Override
                                public void onAdLoaded() {
                                    BannerContainer.removeAllViews();
                                    BannerContainer.addView(adView);
                                }

                                @Override
                                public void onAdClosed() {

                                }
                            });
                            AdRequest adRequest = new AdRequest.Builder().build();
                            adView.loadAd(adRequest);
                        }
                    }).build().loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the request land here, leaving the
            // placeholder in place; load failures reported later arrive through the listeners.
            e.printStackTrace();
        }

    }

    /**
     * Static, so buffered ads outlive the activity that requested them and are shared by every
     * screen that calls NativeAdTest.
     */
    private static NativeAd unifiedNativeAd, unifiedNativeAd1;
    private static AdView adView, adView1, adViewtemp;
}
