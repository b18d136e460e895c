/*
 * Keeps a map and a flag: the constructor and c() each install a new empty HashMap and c() returns
 * this for chaining, while d() reports the flag, which starts false.
 */
package com.google.ads.a.a;

import com.google.ads.dispatch.j;

import java.util.HashMap;
import java.util.Map;

public class a_2
  implements j
{
  private Map c;
  private boolean a = false;
  private boolean b = false;

  public a_2()
  {
    c();
  }

  public a_2 c()
  {
    this.c = new HashMap();
    return this;
  }

  public boolean d()
  {
    return this.a;
  }

  public Map e()
  {
    return this.c;
  }
}
