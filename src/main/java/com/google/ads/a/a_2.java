/*
 * Stores a target and a forced flag, plus a flag set to true when no context is given and
 * otherwise to target.b(context).
 */
package com.google.ads.a;

import android.content.Context;

public class a_2 {
  private boolean b;
  private boolean c;
  private com.google.ads.d_2 a;

  public a_2(com.google.ads.d_2 target, Context context, boolean forced)
  {
    this.a = target;
    this.c = forced;
    if (context == null)
      this.b = true;
    else
      this.b = target.b(context);
  }
}
