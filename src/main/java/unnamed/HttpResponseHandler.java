package unnamed;

public class HttpResponseHandler extends ResponseCallback {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            ErrorReporter.sendBuilder(new EventBuilder("API Success").putAttribute("Type", getRequestUri().getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        EventBuilder builder = new EventBuilder("API Fail");
        builder.putAttribute("Error", statusCode + "-" + error.getMessage());
        ErrorReporter.sendBuilder(builder);
    }
}
