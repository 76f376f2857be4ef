package unnamed;

/**
 * The server credentials: the values of the decrypted saved value (res/raw/credentials), in this
 * order: key, iv, token, baseUrl, latestPath, weeklyPrefix, defaultPath, paramToken, headerToken.
 */
public class ServerCredentials {
    private final String[] values;

    public ServerCredentials(String[] values) {
        this.values = values;
    }

    public String getKey() {
        return values[0];
    }

    public String getIv() {
        return values[1];
    }

    public String getToken() {
        return values[2];
    }

    public String getBaseUrl() {
        return values[3];
    }

    public String getLatestPath() {
        return values[4];
    }

    public String getWeeklyPrefix() {
        return values[5];
    }

    public String getDefaultPath() {
        return values[6];
    }

    public String getParamToken() {
        return values[7];
    }

    public String getHeaderToken() {
        return values[8];
    }
}
