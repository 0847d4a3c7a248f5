package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.x4;

/**
 * Typed to Object and Drawable. The only constructor always passes 10 to the superclass.
 */
public final class zaj extends x4<Object, Drawable> {
  public zaj() {
    super(10);
  }
}
