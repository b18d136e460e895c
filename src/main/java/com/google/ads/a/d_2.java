/*
 * Declares an empty interface with no members.
 */
package com.google.ads.a;

public abstract interface d_2
{
}
