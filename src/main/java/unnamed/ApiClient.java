/*
 * Sends HTTP requests through one shared AsyncHttpClient whose base URL, API version and token
 * come from app preferences at construction. get sends a caller-built address, postWithToken adds
 * the stored token to a path under baseUrl, and postAuthenticated adds the token and signing
 * headers from the given ServerCredentials and posts a JSON body under their base URL. Every
 * request goes through getHttpClient, which resets timeouts and strips two headers first.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.net.URLEncoder;
import java.util.ArrayList;

public class ApiClient {
    public String baseUrl = "";
    public String apiVersion = "";
    private AsyncHttpClient httpClient;
    private String token;

    /**
     * If reading preferences throws, fields already set keep their values and the rest keep their
     * empty defaults.
     */
    public ApiClient(AppActivity dataStream) {
        // Arguments: leave the library's handling of no-response errors off, and use ports 80 and
        // 443 for http and https.
        this.httpClient = new AsyncHttpClient(false, 80, 443);
        this.token = "";
        try {
            AppConfig preferencesManager = dataStream.getPreferences();
            this.baseUrl = preferencesManager.getBaseUrl();
            this.apiVersion = preferencesManager.getApiVersion();
            this.token = preferencesManager.getToken();
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
    }

    public void get(String url, RequestParams params, AsyncHttpResponseHandler responseCallback) {
        // The callers pass a whole address, so it is not form-encoded like the paths below.
        String encodeurl = url.replaceAll("\\+", "%20");
        if (params == null) {
            params = new RequestParams();
        }
        getHttpClient().get(encodeurl, params, responseCallback);
    }

    public void postAuthenticated(String url, StringEntity object, RequestParams params, ServerCredentials credentials, AsyncHttpResponseHandler responseCallback, AppActivity dataStream) {
        try {
            // The whole path is form-encoded, so a space becomes + and a slash becomes %2F; only
            // the + is rewritten below, so slashes stay encoded here.
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        String encodeurl = url.replaceAll("\\+", "%20");
        if (params == null) {
            params = new RequestParams();
        }
        params.put("token", credentials.getParamToken());
        ArrayList<BasicHeader> headers = new ArrayList<>();
        headers.add(new BasicHeader("vs-appver", "1.0.16.8"));
        headers.add(new BasicHeader("vs-app", "com.example.whatsapp.status.video"));
        headers.add(new BasicHeader("user-agent", ShareHelper.getUserAgent()));
        headers.add(new BasicHeader("token", credentials.getHeaderToken()));
        try {
            // The authentication value is computed over the full target URL and the body; if
            // computing it throws, the request still goes out without this header.
            headers.add(new BasicHeader("authentication", ShareHelper.generateId(dataStream, buildAuthUrl(credentials, encodeurl), credentials, object)));
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        // The context is null, the token goes into the query string of the credentials' URL, and
        // the entity is sent as application/json.
        getHttpClient().post(null, AsyncHttpClient.getUrlWithQueryString(false, buildAuthUrl(credentials, encodeurl), params), headers.toArray(new BasicHeader[headers.size()]), object, "application/json", responseCallback);
    }

    public void postWithToken(String url, RequestParams params, AsyncHttpResponseHandler cb) {
        try {
            // Example: "my list" encodes to "my+list", which the next step turns into "my%20list".
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }
        // The path's own slashes stay, so "categories/3" keeps its two segments.
        String requestPath = url.replaceAll("\\+", "%20").replace("%2F", "/");
        if (params == null) {
            params = new RequestParams();
        }
        params.put("token", getToken());
        getHttpClient().post(buildUrl(requestPath), params, cb);
    }

    private String buildUrl(String fileName) {
        return this.baseUrl + fileName;
    }

    private String buildAuthUrl(ServerCredentials credentials, String fileName) {
        return credentials.getBaseUrl() + fileName;
    }

    public AsyncHttpClient getHttpClient() {
        // Settings are reapplied on each use: a 5000 ms timeout, up to 2 retries 1000 ms apart,
        // and no Hashkey or User-Agent default header.
        this.httpClient.setTimeout(5000);
        this.httpClient.setMaxRetriesAndTimeout(2, 1000);
        this.httpClient.removeHeader("Hashkey");
        this.httpClient.removeHeader("User-Agent");
        return this.httpClient;
    }

    public String getToken() {
        return this.token;
    }
}
