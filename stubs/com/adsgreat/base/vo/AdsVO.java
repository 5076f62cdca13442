// Stand-in for the Adsgreat ad SDK: an ad's raw record (the stand-in hands out none).
package com.adsgreat.base.vo;

public class AdsVO {
}
