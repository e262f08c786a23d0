// Stand-in for Facebook's ad error (ad services are not rebuilt; obfuscated name kept): e is its message.
package com.facebook.ads;

public class a {
    public String e;
}
