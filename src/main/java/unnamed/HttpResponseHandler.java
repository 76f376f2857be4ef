/*
 * Reports each API call's outcome as an analytics event: a success is tagged with the request
 * path, and a failure with the status code and error message.
 */
package unnamed;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class HttpResponseHandler extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            ReportUtil.sendBuilder(new EventBuilder("API Success").putAttribute("Type", getRequestURI().getPath()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        EventBuilder builder = new EventBuilder("API Fail");
        // Example: status 404 with the message "Not Found" gives "404-Not Found".
        builder.putAttribute("Error", statusCode + "-" + error.getMessage());
        ReportUtil.sendBuilder(builder);
    }
}
