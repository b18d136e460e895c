/*
 * Extends b_2 with one method taking a request context, activity, callback, options, config and
 * state.
 */
package com.google.ads.a;

import android.app.Activity;

public abstract interface c_2 extends b_2
{
  public abstract void a(d_2 requestContext, Activity activity, g callback, com.google.ads.g options, a_2 config, j state);
}
