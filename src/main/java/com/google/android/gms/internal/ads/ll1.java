/*
 * Both constructors pass the instance returned by ml1.x() to the superclass.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends s62 implements c82 {
   public ll1() {
      super(ml1.x());
   }

   public ll1(int i) {
      super(ml1.x());
   }
}
