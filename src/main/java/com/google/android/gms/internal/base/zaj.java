/*
 * Caches up to ten Drawables by arbitrary keys, evicting least-recently-used entries.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class zaj extends LruCache<Object, Drawable> {
  public zaj() {
    super(10);
  }
}
