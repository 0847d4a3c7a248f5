// Stand-in for Google Mobile Ads InitializationStatus: what initialisation completes with.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
