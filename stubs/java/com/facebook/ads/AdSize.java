// Stand-in for Facebook's banner sizes (ad services are not rebuilt): b is the 50dp-high banner.
package com.facebook.ads;

public class AdSize {
    public static final AdSize b = new AdSize(50);
    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
