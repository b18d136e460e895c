package com.google.ads.a;

/**
 * Declares a no-argument action and two methods that each return a Class.
 */
public abstract interface b_2
{
  public abstract void a();

  public abstract Class b();

  public abstract Class c();
}
