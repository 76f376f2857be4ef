package unnamed;

/**
 * The settings that ship with the app (res/raw/app_config.json, CoreActivity.configJson): the
 * content server's address, the key of the saved credentials, and the quote endpoint with its
 * hash key and image base url.
 */
public class AppConfig {
    private String baseUrl;
    private String apiVersion;
    private String token;
    private String key;
    private String endpoint;
    private String hashKey;
    private String imageBaseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public String getToken() {
        return token;
    }

    public String getKey() {
        return key;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getHashKey() {
        return hashKey;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }
}
