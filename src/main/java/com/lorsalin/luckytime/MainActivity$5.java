package com.lorsalin.luckytime;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonPostRequest;
import com.android.volley.Response;

/**
 * A referral-check request whose body is only the referral key, whatever map was passed to the
 * constructor.
 */
final class MainActivity$5
        extends JsonPostRequest {
    MainActivity$5(MainActivity activity, int method, String url, Map<String, String> params,
                   Response.Listener listener, Response.ErrorListener errorListener, String referral) {
        super(method, url, params, listener, errorListener);
        this.referral = referral;
    }

    @Override
    protected final Map<String, String> getParams() {
        HashMap params = new HashMap();
        // The referral comes from the constructor, so it must be non-null.
        params.put("referral", this.referral.toString());
        return params;
    }

    private String referral;
}
