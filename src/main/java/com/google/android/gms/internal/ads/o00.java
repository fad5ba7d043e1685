/*
 * Listener whose callbacks all do nothing except Z3, which calls b() on the field c when it is
 * set.
 */
package com.google.android.gms.internal.ads;

public final class o00 extends a00 {
   public z2.m_2 c;

   @Override
   public final void a0() {
   }

   @Override
   public final void h3(f3.n2_2 details) {
   }

   @Override
   public final void e0() {
   }

   @Override
   public final void C(int code) {
   }

   @Override
   public final void j() {
   }

   @Override
   public final void d() {
   }

   @Override
   public final void Z3(vz source) {
      // Reading c into a local means the null check and the call use the same value.
      z2.m_2 current = this.c;
      if (current != null) {
         current.b();
      }

   }
}
