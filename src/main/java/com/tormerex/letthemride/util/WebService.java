/*
 * Sends blocking HTTP GET, POST, DELETE and PATCH calls to the game server with the Apache
 * HttpClient and returns the response body as a String. The constants build each endpoint address
 * from BASE. Each request method creates its own client with its own timeouts, runs one request,
 * logs it and shuts the client down. A call blocks until a reply or a timeout, and it returns the
 * empty string when anything fails.
 */
package com.tormerex.letthemride.util;

import android.util.Log;

import com.google.gson.JsonObject;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class WebService {
    /**
     * Base address of the game server, read from the system property "letthemride.server"; by
     * default the production server.
     */
    public static final String BASE = System.getProperty("letthemride.server", "http://203.0.113.10:8000");
    /**
     * These addresses are built once when the class loads, so setting the system property
     * afterwards does not change them.
     */
    public static final String FEEDBACK = BASE + "/feedback";
    public static final String USERLOGINID = BASE + "/userlogin/";
    public static final String USER_CREATE = BASE + "/usercreate";
    public static final String CREATEGIFT = BASE + "/creategift";
    public static final String SENDGIFT = BASE + "/sendgift/";
    public static final String USER_SESSION = BASE + "/usersession/";
    public static final String LEADERBOARD = BASE + "/userleaderboard/";
    public static final String MLEADERBOARD = BASE + "/usermleaderboard/";
    public static final String RECEIVED = BASE + "/giftpatch/";

    /**
     * A failure in execute or while reading the body is caught and leaves result as the empty
     * string, so an error looks the same as an empty reply.
     */
    public String getRequest(String url) {
        BasicHttpParams httpParameters = new BasicHttpParams();
        // The values are milliseconds: 90000 allows 90 s to open the connection, and 165000 allows
        // 165 s of silence while reading.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 90000);
        HttpConnectionParams.setSoTimeout(httpParameters, 165000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpGet getRequest = new HttpGet(url);
        HttpResponse response = null;
        String result = "";
        try {
            response = httpClient.execute(getRequest);
            // Reads the whole body. A response without an entity throws here and is handled like
            // any other failure.
            result = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged at error level on every call, whatever the outcome.
        Log.e("url", "" + url);
        Log.e("result", "" + result);
        // The client is made for this one call, so its connections are closed here rather than
        // kept for reuse.
        httpClient.getConnectionManager().shutdown();
        return result;
    }

    /**
     * Sends the JSON text of param as the body with a JSON content type and returns the reply
     * body.
     */
    public String postRequest(String url, JsonObject param) {
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 90000);
        HttpConnectionParams.setSoTimeout(httpParameters, 165000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        String result = "";
        // param.toString() runs before the try block, so a null param throws out of this method
        // instead of returning the empty string.
        Log.e("post", "" + param.toString());
        try {
            HttpPost postRequest = new HttpPost(url);
            StringEntity input = new StringEntity(param.toString());
            postRequest.setEntity(input);
            postRequest.addHeader("Content-Type", "application/json");
            HttpResponse response = httpClient.execute(postRequest);
            Log.e("post", "" + response);
            if (response != null) {
                result = EntityUtils.toString(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("post", "" + result);
        httpClient.getConnectionManager().shutdown();
        return result;
    }

    /**
     * Same flow as getRequest but with the DELETE method, and no body is sent.
     */
    public String deleteRequest(String url) {
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 90000);
        HttpConnectionParams.setSoTimeout(httpParameters, 165000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        HttpDelete deleteRequest = new HttpDelete(url);
        HttpResponse response = null;
        String result = "";
        try {
            response = httpClient.execute(deleteRequest);
            result = EntityUtils.toString(response.getEntity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("url", "" + url);
        Log.e("result", "" + result);
        httpClient.getConnectionManager().shutdown();
        return result;
    }
    /**
     * PATCH that carries only a JSON content-type header and no body. It returns the reply body,
     * or the empty string on failure.
     */
    public String patchRequest(String url) {

        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 90000);
        HttpConnectionParams.setSoTimeout(httpParameters, 165000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        String result = "";
        try {
            HttpPatch patchRequest = new HttpPatch(url);

            patchRequest.addHeader("Content-Type", "application/json");
            HttpResponse response = httpClient.execute(patchRequest);
            Log.e("post", "" + response);
            if (response != null) {
                result = EntityUtils.toString(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("post", "" + result);
        httpClient.getConnectionManager().shutdown();
        return result;
    }

    /**
     * Overload that also sends the JSON text of param. Here toString() runs inside the try, so a
     * null param is caught and yields the empty string. Only the response object is logged, not
     * the returned body.
     */
    public String patchRequest(String url, JsonObject param) {
        String result = "";
        BasicHttpParams httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, 90000);
        HttpConnectionParams.setSoTimeout(httpParameters, 165000);
        DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
        try {
            HttpPatch patchRequest = new HttpPatch(url);
            StringEntity input = new StringEntity(param.toString());
            patchRequest.setEntity(input);
            patchRequest.addHeader("Content-Type", "application/json");
            HttpResponse response = httpClient.execute(patchRequest);
            Log.e("patch", "" + response);
            if (response != null) {
                result = EntityUtils.toString(response.getEntity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        httpClient.getConnectionManager().shutdown();
        return result;
    }
}
