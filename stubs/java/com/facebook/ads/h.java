// Stand-in for Facebook's interstitial listener (ad services are not rebuilt; obfuscated names
// kept): a(error) on failure, c() when loaded.
package com.facebook.ads;

public interface h {
    void a(a error);

    void c();
}
