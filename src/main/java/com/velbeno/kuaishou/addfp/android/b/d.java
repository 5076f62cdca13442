package com.velbeno.kuaishou.addfp.android.b;

import com.kwad.sdk.c.b;

public class d {

   public static String a(boolean z) {
      return new c(b.vS().vH()).a(z);
   }

   public static String b(boolean z) {
      return new c(b.vS().vG()).a(z);
   }

   public static String c(boolean z) {
      return new c(b.vS().vI()).a(z);
   }

   public static String d(boolean z) {
      return new c(b.vS().getOaid()).a(z);
   }

   public static String e(boolean z) {
      return new c(b.vS().getIccId()).a(z);
   }
}
