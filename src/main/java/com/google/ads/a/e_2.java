/*
 * Extends b_2 with one method taking a handle, activity, callback, config and state.
 */
package com.google.ads.a;

import android.app.Activity;

public abstract interface e_2 extends b_2
{
  public abstract void a(f_2 handle, Activity activity, g callback, a_2 config, j state);
}
