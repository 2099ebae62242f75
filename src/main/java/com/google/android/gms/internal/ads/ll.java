/*
 * Callback interface with one method that receives a T.
 */
package com.google.android.gms.internal.ads;

public interface ll<T extends nl> {

    void c(T ads);
}
