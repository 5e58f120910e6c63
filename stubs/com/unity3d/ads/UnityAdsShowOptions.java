// Part of the Unity Ads stand-in (see UnityAds.java).
package com.unity3d.ads;

public class UnityAdsShowOptions {}
