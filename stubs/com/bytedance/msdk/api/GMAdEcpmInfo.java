// Stand-in for the mediation ad SDK: the price information of a shown ad (the stand-in has none).
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
}
