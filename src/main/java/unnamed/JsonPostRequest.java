/*
 * Volley request that sends a parameter map as its body and wraps the reply so a listener reads
 * body and headers from one JSONObject. Parsing runs on Volley's worker thread and builds the
 * wrapper. deliverResponse then hands the wrapper to the listener on the main thread.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Posts getParams() as a form. The reply is one JSONObject: "data" holds the body and "headers"
 * the reply's headers.
 */
public class JsonPostRequest extends Request<JSONObject> {
    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public JsonPostRequest(int method, String url, Map<String, String> params,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.listener = listener;
    }

    /**
     * Volley URL-encodes this map into the body of POST and PUT requests; for other methods it is
     * not sent.
     */
    @Override
    protected Map<String, String> getParams() {
        return params;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject reply = new JSONObject();
            // The body is decoded with the charset named in Content-Type, or Volley's default, and
            // must be a JSON object; a JSON array or non-JSON body throws JSONException.
            reply.put("data", new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers))));
            // Each header becomes a string field, for example {"rendom":"r"}, the shape the tests
            // build by hand.
            reply.put("headers", new JSONObject(response.headers));
            // The cache entry comes from the reply's cache headers, so Volley's cache follows what
            // the server allows.
            return Response.success(reply, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JSONException e) {
            // Both failures go to the error listener as a ParseError, and the success listener is
            // not called.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
