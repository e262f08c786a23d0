// Stand-in for Facebook's ad settings (ad services are not rebuilt; obfuscated name kept).
package com.facebook.ads;

public class c {
    public static void a(String id) {
    }
}
