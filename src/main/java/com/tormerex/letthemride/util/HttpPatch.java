/*
 * Builds a request that behaves like HttpPost, body included, but reports PATCH as its HTTP
 * method.
 */
package com.tormerex.letthemride.util;

import org.apache.http.client.methods.HttpPost;

public class HttpPatch extends HttpPost {

    public HttpPatch(String url){
        super(url);
    }

    public final static String METHOD_PATCH = "PATCH";

    @Override
    public String getMethod() {
        return METHOD_PATCH;
    }
}
