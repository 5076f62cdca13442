/*
 * Static accessors that each read one device property from the DeviceInfo singleton: model,
 * Android ID, manufacturer, OAID or ICCID. Each wraps the value in a new c and returns that
 * object's get result for the caller's allowed flag.
 */
package com.velbeno.kuaishou.addfp.android.b;

import com.kwad.sdk.c.DeviceInfo;

public class d {

   public static String getModel(boolean allowed) {
      return new c(DeviceInfo.getInstance().getModel()).get(allowed);
   }

   public static String getAndroidId(boolean allowed) {
      return new c(DeviceInfo.getInstance().getAndroidId()).get(allowed);
   }

   public static String getManufacturer(boolean allowed) {
      return new c(DeviceInfo.getInstance().getManufacturer()).get(allowed);
   }

   public static String getOaid(boolean allowed) {
      return new c(DeviceInfo.getInstance().getOaid()).get(allowed);
   }

   public static String getIccId(boolean allowed) {
      return new c(DeviceInfo.getInstance().getIccId()).get(allowed);
   }
}
