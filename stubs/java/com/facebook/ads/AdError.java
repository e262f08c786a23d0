// Stand-in for Facebook's ad error (ad services are not rebuilt).
package com.facebook.ads;

public class AdError {
    private String errorMessage;

    /**
     * Always null here.
     */
    public String getErrorMessage() {
        return errorMessage;
    }
}
