/*
 * Forwards each of its three overridden calls to the object in the source's c field, cast to g21;
 * a(value) passes 0 along with the string.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class l11 extends dv {
   public final y01 c;

   public l11(y01 source) {
      this.c = source;
   }

   @Override
   public final void a(String value) throws RemoteException {
      ((g21)this.c.c).P0(0, value);
   }

   @Override
   public final void c(f3.n2_2 details) throws RemoteException {
      ((g21)this.c.c).L1(details);
   }

   @Override
   public final void d() throws RemoteException {
      ((g21)this.c.c).i0();
   }
}
