package unnamed;

import java.net.URLEncoder;
import java.util.ArrayList;

public class ApiClient {
    public String baseUrl = "";
    public String apiVersion = "";
    private HttpClient httpClient;
    private String token;

    public ApiClient(DataStream dataStream) {
        this.httpClient = new HttpClient(false, 80, 443);
        this.token = "";
        try {
            DataReader preferencesManager = dataStream.getPreferences();
            this.baseUrl = preferencesManager.readString();
            this.apiVersion = preferencesManager.readString();
            this.token = preferencesManager.readToken();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
    }

    public void get(String url, RequestParams params, ResponseCallback responseCallback) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
        String encodeurl = url.replaceAll("\\+", "%20");
        if (params == null) {
            params = new RequestParams();
        }
        getHttpClient().get(encodeurl, params, responseCallback);
    }

    public void postAuthenticated(String url, RequestBody object, RequestParams params, Credentials credentials, ResponseCallback responseCallback, DataStream dataStream) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
        String encodeurl = url.replaceAll("\\+", "%20");
        if (params == null) {
            params = new RequestParams();
        }
        params.put("token", credentials.getParamToken());
        ArrayList<BasicHeader> headers = new ArrayList<>();
        headers.add(new BasicHeader("vs-appver", "1.0.16.8"));
        headers.add(new BasicHeader("vs-app", "com.example.whatsapp.status.video"));
        headers.add(new BasicHeader("user-agent", RequestSigner.getUserAgent()));
        headers.add(new BasicHeader("token", credentials.getHeaderToken()));
        try {
            headers.add(new BasicHeader("authentication", RequestSigner.generateId(dataStream, buildAuthUrl(credentials, encodeurl), credentials, object)));
        } catch (Exception e2) {
            e2.printStackTrace();
            ErrorReporter.logException(e2);
        }
        getHttpClient().postEntity(null, buildAuthUrl(credentials, encodeurl), (Header[]) headers.toArray(new BasicHeader[headers.size()]), object, "application/json", responseCallback);
    }

    public void getWithToken(String url, RequestParams params, ResponseCallback cb) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.logException(e);
        }
        String requestPath = url.replaceAll("\\+", "%20");
        if (params == null) {
            params = new RequestParams();
        }
        params.put("token", getToken());
        getHttpClient().post(buildUrl(requestPath), params, cb);
    }

    private String buildUrl(String fileName) {
        return this.baseUrl + fileName;
    }

    private String buildAuthUrl(Credentials credentials, String fileName) {
        return credentials.getBaseUrl() + fileName;
    }

    public HttpClient getHttpClient() {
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
