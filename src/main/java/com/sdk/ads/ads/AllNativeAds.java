/*
 * Fills a caller's ViewGroup with a native ad, either in a medium layout through NativeAds or in a
 * banner layout through NativeBanner, and keeps up to two preloaded ads per layout in static slots
 * so that most calls can show one at once. Each slot holds either a NativeAd from an AdLoader or,
 * when that native request fails, a fallback AdView. A display call shows the first filled slot
 * and starts a load for the other slot if it is empty. When both slots are empty, it loads a
 * one-off ad straight into the container and starts filling the first slot. Native slots empty
 * themselves on impression, while AdView slots empty themselves when placed or when their own load
 * fails.
 */
package com.sdk.ads.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garrolio.videocall.R;
import unnamed.AdUnitAdmobMedBinding;
import unnamed.AdsAmActivityNativeAdsTempBinding;
import unnamed.SdkDefaultAdsContainer1Binding;
import unnamed.SdkDefaultAdsContainerBinding;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public class AllNativeAds {
    /**
     * These hold the preloaded native ads: the plain names form the first slot and the 1-suffixed
     * names form the second, for both the medium and the banner layout. Each one is set by its
     * loader's forNativeAd callback and set back to null by that loader's onAdImpression, not by
     * the code that shows it.
     */
    private static NativeAd unifiedNativeAd, unifiedNativeBannerAd;
    private static NativeAd unifiedNativeAd1, unifiedNativeBannerAd1;
    /**
     * A fallback AdView field is assigned before its load finishes and cleared only on load
     * failure or when placed, so non-null can mean still loading. Each is built on the app's
     * context: it waits here past the screen that loaded it and is shown in whichever asks next.
     */
    private static AdView adView, bannerAdView;
    private static AdView adView1, bannerAdView1;

    /**
     * Shows a medium ad in BannerContainer, choosing in order the first slot, then the second
     * slot, then a direct load when both are empty. Example: on the first call both slots are
     * empty, so NativeAdsOld fills the container and NativeAdsLoad starts on the first slot. On a
     * later call the first slot is shown and NativeAdsLoad1 starts on the second. Once the first
     * slot's ad has recorded an impression, that slot is empty, so the second slot is shown and
     * the first is reloaded.
     */
    public static void NativeAds(Activity context, ViewGroup BannerContainer) {


        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainerBinding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        // The default container goes in first, so the view has content until a branch below
        // replaces it or the direct load completes.
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());


        // A slot counts as filled when either its native ad or its fallback AdView is set; when
        // both are set, the native ad wins.
        if (unifiedNativeAd != null || adView != null) {
            if (unifiedNativeAd != null) {
                // Inflated with attachToParent false so that the container can be emptied first
                // and the root added as its only child.
                AdsAmActivityNativeAdsTempBinding templateBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                // The shared template layout holds both a medium and a banner template, and only
                // the medium one is shown here.
                templateBinding.mediumLayout.setVisibility(View.VISIBLE);
                templateBinding.bannerLayout.setVisibility(View.GONE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                BannerContainer.removeAllViews();
                BannerContainer.addView(templateBinding.getRoot());

                templateBinding.mediumTemplate.setStyles(styles);
                // The slot is not cleared here; it stays set until the loader's onAdImpression
                // fires, so a call made before then renders this same ad again.
                templateBinding.mediumTemplate.setNativeAd(unifiedNativeAd);

            } else if (adView != null) {
                BannerContainer.removeAllViews();
                AdUnitAdmobMedBinding binding1 = DataBindingUtil.inflate(
                        context.getLayoutInflater(), R.layout.ad_unit_admob_med, BannerContainer, false);
                // An INVISIBLE view still takes its layout space, so this layout sits in the
                // container alongside the AdView without being drawn.
                binding1.getRoot().setVisibility(View.INVISIBLE);
                BannerContainer.addView(binding1.getRoot());
                // The AdView may still be loading at this point, in which case it fills in once
                // its own request completes.
                BannerContainer.addView(adView);

                // Cleared after placing because a View can have only one parent; leaving it set
                // would make the next call add it to a second container, which Android rejects
                // with an exception.
                adView = null;
            }
            // The other slot is reloaded only when both of its fields are null, which also covers
            // the time while an earlier request for it is still pending.
            if (unifiedNativeAd1 == null && adView1 == null) {
                NativeAdsLoad1(context);
            }
        } else if (unifiedNativeAd1 != null || adView1 != null) {
            if (unifiedNativeAd1 != null) {
                AdsAmActivityNativeAdsTempBinding templateBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                templateBinding.mediumLayout.setVisibility(View.VISIBLE);
                templateBinding.bannerLayout.setVisibility(View.GONE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                BannerContainer.removeAllViews();
                BannerContainer.addView(templateBinding.getRoot());

                templateBinding.mediumTemplate.setStyles(styles);
                templateBinding.mediumTemplate.setNativeAd(unifiedNativeAd1);
            } else if (adView1 != null) {
                BannerContainer.removeAllViews();
                AdUnitAdmobMedBinding binding1 = DataBindingUtil.inflate(
                        context.getLayoutInflater(), R.layout.ad_unit_admob_med, BannerContainer, false);
                binding1.getRoot().setVisibility(View.INVISIBLE);
                BannerContainer.addView(binding1.getRoot());
                BannerContainer.addView(adView1);

                adView1 = null;
            }

            if (unifiedNativeAd == null && adView == null) {
                // Refills the first slot, which was found empty above, so the next call can take
                // it.
                NativeAdsLoad(context);
            }

        } else {
            // With nothing cached, NativeAdsOld loads a one-off ad straight into this container,
            // and that ad is not stored in any slot.
            NativeAdsOld(context, BannerContainer);
            // Started alongside the direct load so that the first slot is ready for the next call.
            NativeAdsLoad(context);
        }
    }

    /**
     * Requests a native ad for the first medium slot and returns at once; the slot stays null
     * until a callback fills it. If the native request fails, a MEDIUM_RECTANGLE AdView is created
     * and stored in adView instead, so that NativeAds can place it.
     */
    public static void NativeAdsLoad(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, IntertitialAdsEvent.NativeKey);

        builder.forNativeAd(unifiedNativeAd -> {
            AllNativeAds.unifiedNativeAd = unifiedNativeAd;
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                Log.e("@@TAG", "Native onAdImpression1: Yes");
                // Emptying the slot on impression is what makes the next NativeAds call move on to
                // the second slot and reload this one.
                unifiedNativeAd = null;
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                Log.e("@@TAG", "Native onAdLoaded1: Yes");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // A failed native request leaves unifiedNativeAd null, so this AdView, built on
                // the rectangle unit rather than the native one, becomes the slot's content.
                adView = new AdView(context.getApplicationContext());
                adView.setAdUnitId(IntertitialAdsEvent.RectangleKey);
                adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView.loadAd(new AdRequest.Builder().build());
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 adError -> 1" + adError.toString());
                        // A failed fallback empties the slot completely, so NativeAds treats it as
                        // empty and starts it over.
                        adView = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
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
        }).build();
        // Sends the request; every field change above happens later, inside the callbacks.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Follows the same flow as NativeAdsLoad for the second medium slot, writing unifiedNativeAd1
     * and adView1. Only NativeAds calls it, and only while it is showing the first slot.
     */
    private static void NativeAdsLoad1(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, IntertitialAdsEvent.NativeKey);

        builder.forNativeAd(unifiedNativeAd1 -> {
            AllNativeAds.unifiedNativeAd1 = unifiedNativeAd1;

        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                Log.e("@@TAG", "Native onAdImpression2: Yes");
                // Clears the second slot on impression so that NativeAds reloads it the next time
                // the first slot is shown.
                unifiedNativeAd1 = null;
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                Log.e("@@TAG", "Native onAdLoaded2: Yes");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("TAGError", "Native: " + adError.toString());
                // This is the second slot's fallback, which NativeAds places and then sets back to
                // null.
                adView1 = new AdView(context.getApplicationContext());
                adView1.setAdUnitId(IntertitialAdsEvent.RectangleKey);
                adView1.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adView1.loadAd(new AdRequest.Builder().build());
                adView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 adError -> 2" + adError.toString());
                        // A failed fallback also empties the second slot.
                        adView1 = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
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
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a medium ad that goes straight into BannerContainer when it arrives, without touching
     * the static slots. The container shows the default layout until the native ad, or on native
     * failure a MEDIUM_RECTANGLE AdView, finishes loading.
     */
    private static void NativeAdsOld(Context context, ViewGroup BannerContainer) {
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainerBinding binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());
        AdLoader.Builder builder = new AdLoader.Builder(context, IntertitialAdsEvent.NativeKey);

        builder.forNativeAd(unifiedNativeAd -> {

            AdsAmActivityNativeAdsTempBinding templateBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
            templateBinding.mediumLayout.setVisibility(View.VISIBLE);
            templateBinding.bannerLayout.setVisibility(View.GONE);
            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
            BannerContainer.removeAllViews();
            BannerContainer.addView(templateBinding.getRoot());
            templateBinding.mediumTemplate.setStyles(styles);
            templateBinding.mediumTemplate.setNativeAd(unifiedNativeAd);
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                AdView adViewRec = new AdView(context);
                adViewRec.setAdUnitId(IntertitialAdsEvent.RectangleKey);
                adViewRec.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adViewRec.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // If this load also fails, the default layout stays in the container.
                        Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());

                    }

                    @Override
                    public void onAdLoaded() {
                        // Added only after a successful load, where it replaces the default
                        // layout.
                        BannerContainer.removeAllViews();
                        BannerContainer.addView(adViewRec);
                    }

                    @Override
                    public void onAdClicked() {
                        // Code to be executed when the user clicks on an ad.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the user is about to return
                        // to the app after tapping on an ad.
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when an ad opens an overlay that
                        // covers the screen.
                    }
                });
                adViewRec.loadAd(new AdRequest.Builder().build());
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    //////// Banner Ad Logic............
    public static void NativeBanner(Activity context, ViewGroup BannerContainer) {
        // This is the banner counterpart of NativeAds. It follows the same slot order and
        // reloading, but uses the banner template, the banner slots and its own default container
        // layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainer1Binding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());


        if (unifiedNativeBannerAd != null || bannerAdView != null) {
            if (unifiedNativeBannerAd != null) {
                AdsAmActivityNativeAdsTempBinding templateBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                templateBinding.mediumLayout.setVisibility(View.GONE);
                templateBinding.bannerLayout.setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                BannerContainer.removeAllViews();
                BannerContainer.addView(templateBinding.getRoot());
                templateBinding.bannerTemplate.setStyles(styles);
                // As in NativeAds, this slot stays set until its loader's onAdImpression fires.
                templateBinding.bannerTemplate.setNativeAd(unifiedNativeBannerAd);


            } else if (bannerAdView != null) {

                // Unlike the medium path, the AdView is added directly, with no hidden placeholder
                // layout beside it.
                BannerContainer.removeAllViews();
                BannerContainer.addView(bannerAdView);

                // Cleared for the same one-parent reason as in NativeAds.
                bannerAdView = null;
            }

            if (unifiedNativeBannerAd1 == null && bannerAdView1 == null) {
                NativeBannerAdLoad1(context);
            }

        } else if (unifiedNativeBannerAd1 != null || bannerAdView1 != null) {
            if (unifiedNativeBannerAd1 != null) {
                AdsAmActivityNativeAdsTempBinding templateBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                templateBinding.mediumLayout.setVisibility(View.GONE);
                templateBinding.bannerLayout.setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                BannerContainer.removeAllViews();
                BannerContainer.addView(templateBinding.getRoot());
                templateBinding.bannerTemplate.setStyles(styles);
                templateBinding.bannerTemplate.setNativeAd(unifiedNativeBannerAd1);
            } else if (bannerAdView1 != null) {
                BannerContainer.removeAllViews();
                BannerContainer.addView(bannerAdView1);

                bannerAdView1 = null;
            }

            if (unifiedNativeBannerAd == null && bannerAdView == null) {
                NativeBannerAdLoad(context);
            }

        } else {
            // Makes a direct one-off load into the container while the first banner slot starts
            // filling.
            NativeBannerOld(context, BannerContainer);
            NativeBannerAdLoad(context);
        }


    }

    /**
     * Fills the first banner slot. On native failure it stores in bannerAdView a LARGE_BANNER
     * AdView built with RectangleKey.
     */
    public static void NativeBannerAdLoad(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, IntertitialAdsEvent.NativeKey);

        builder.forNativeAd(unifiedNativeBannerAd -> {
            AllNativeAds.unifiedNativeBannerAd = unifiedNativeBannerAd;
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                Log.e("@@TAG", "Native onAdImpression1: Yes");
                // Emptied on impression, which moves the next NativeBanner call on to the second
                // banner slot.
                unifiedNativeBannerAd = null;
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                Log.e("@@TAG", "Native onAdLoaded1: Yes");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                bannerAdView = new AdView(context.getApplicationContext());
                bannerAdView.setAdUnitId(IntertitialAdsEvent.RectangleKey);
                bannerAdView.setAdSize(AdSize.LARGE_BANNER);
                bannerAdView.loadAd(new AdRequest.Builder().build());
                bannerAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        Log.e("NativeAdTest", "MEDIUM_RECTANGLE1 adError -> 1" + adError.toString());
                        // A failed fallback leaves the first banner slot empty again.
                        bannerAdView = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.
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
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * This is the loader for the second banner slot and is called only from NativeBanner. It
     * follows the same flow as NativeBannerAdLoad and logs only the native failure.
     */
    private static void NativeBannerAdLoad1(Context context) {
        AdLoader.Builder builder = new AdLoader.Builder(context, IntertitialAdsEvent.NativeKey);

        builder.forNativeAd(unifiedNativeBannerAd1 -> {
            AllNativeAds.unifiedNativeBannerAd1 = unifiedNativeBannerAd1;

        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdImpression() {
                // The impression empties the second banner slot, so the next NativeBanner call
                // that shows the first slot reloads this one.
                unifiedNativeBannerAd1 = null;
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("TAGError", "Native: " + adError.toString());
                // This is the fallback for the second banner slot; its listener sets bannerAdView1
                // back to null if this load fails too.
                bannerAdView1 = new AdView(context.getApplicationContext());
                bannerAdView1.setAdUnitId(IntertitialAdsEvent.RectangleKey);
                bannerAdView1.setAdSize(AdSize.LARGE_BANNER);
                bannerAdView1.loadAd(new AdRequest.Builder().build());
                bannerAdView1.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.

                        bannerAdView1 = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Code to be executed when an impression is recorded
                        // for an ad.

                        super.onAdImpression();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * This is the banner counterpart of NativeAdsOld: a one-off load into the container, with a
     * LARGE_BANNER AdView as fallback, kept in no slot.
     */
    private static void NativeBannerOld(Context context, ViewGroup BannerContainer) {
        LayoutInflater inflater = LayoutInflater.from(context);
        SdkDefaultAdsContainer1Binding binding;
        binding = DataBindingUtil.inflate(inflater, R.layout.sdk_default_ads_container1, BannerContainer, false);
        BannerContainer.removeAllViews();
        BannerContainer.addView(binding.getRoot());

        // The try covers only building and starting the request; the callbacks run later, when the
        // SDK delivers results, outside this block.
        try {
            AdLoader.Builder builder = new AdLoader.Builder(context, IntertitialAdsEvent.NativeKey);
            builder.forNativeAd(unifiedNativeBannerAd -> {
                AdsAmActivityNativeAdsTempBinding templateBinding = DataBindingUtil.inflate(inflater, R.layout.ads_am_activity_native_ads_temp, BannerContainer, false);
                templateBinding.mediumLayout.setVisibility(View.GONE);
                templateBinding.bannerLayout.setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                BannerContainer.removeAllViews();
                BannerContainer.addView(templateBinding.getRoot());
                templateBinding.bannerTemplate.setStyles(styles);
                templateBinding.bannerTemplate.setNativeAd(unifiedNativeBannerAd);
            });


            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    Log.e("AMNativeBanner", "Error-" + adError.getMessage());
                    // Built on the passed context and referenced only by the container once it is
                    // added.
                    AdView adViewRec = new AdView(context);
                    adViewRec.setAdUnitId(IntertitialAdsEvent.RectangleKey);
                    adViewRec.setAdSize(AdSize.LARGE_BANNER);
                    adViewRec.setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Medium_Rect", adError.getMessage() + "-" + adError.getCode());

                        }

                        @Override
                        public void onAdLoaded() {
                            // The default layout is replaced only after this fallback has loaded.
                            BannerContainer.removeAllViews();
                            BannerContainer.addView(adViewRec);
                        }

                        @Override
                        public void onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                        }

                        @Override
                        public void onAdClosed() {
                            // Code to be executed when the user is about to return
                            // to the app after tapping on an ad.
                        }

                        @Override
                        public void onAdOpened() {
                            // Code to be executed when an ad opens an overlay that
                            // covers the screen.
                        }
                    });
                    adViewRec.loadAd(new AdRequest.Builder().build());
                }
            }).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
