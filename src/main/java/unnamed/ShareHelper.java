/*
 * Saves, indexes and shares media files and sends requests to a backend. The constructor reads a
 * bundled JSON config into the base URL and token fields, and sendRequest joins these onto each
 * POST. shareVideo builds a file path from a download item, asks the media scanner to index it,
 * then hands it to shareFileTo, which turns the file into a URI and picks an intent by an integer
 * app code. The screenshot and quote helpers draw a View into a Bitmap, may watermark it, and
 * write it out. isCacheExpired compares a timestamp kept in preferences by saveTime with the
 * clock.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.elveren.whatsapp.status.video.App;
import com.elveren.whatsapp.status.video.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds per-instance state: the config-derived base URL and token, one reused AsyncHttpClient, and
 * the share subject and text. The static helpers use none of it.
 */
public class ShareHelper {

    private String baseUrl = "";
    private String token;
    /**
     * One client is created per helper and shared by every request; getHttpClient resets its
     * timeouts each time it is fetched.
     */
    private AsyncHttpClient httpClient = new AsyncHttpClient(true, 80, 443);
    /**
     * appName is sent as the share subject. shareText is completed only in the constructor, which
     * appends a store link with this app's package name.
     */
    public String appName="Download Videos for Status", shareText="Download Videos for Status\n ";
    private final App app;

    public ShareHelper(App app) {
        this.app = app;
        // Runs once per instance, so the link appears once; for package x.y the second line ends
        // in details?id=x.y.
        shareText=shareText+"http://play.google.com/store/apps/details?id="+app.getPackageName();
        // The server address and token come from the settings that ship with the app.
        AppConfig config = app.gson.fromJson(CoreActivity.readRaw(app, R.raw.app_config), AppConfig.class);
        // Both values are read once here; every later request uses these fields, so a changed
        // config takes effect only in a new helper.
        baseUrl = config.getBaseUrl();
        token = config.getToken();
    }

    /**
     * Posts the toast onto the UI thread, so callers on any thread can use it.
     */
    public void showToast(final AppActivity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showToast(message);
                }
            });
    }

    /**
     * Asks the PackageManager for the package's info with no extra flags. Success means installed;
     * NameNotFoundException means absent and yields false.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * Maps the type code to one package: 1, 2, 3, 4 and 5 each check a package and show a toast
     * when it is missing. Any other code, including 0 and 6, returns true without a check. The
     * codes are the same ones shareFileTo branches on.
     */
    public boolean checkAppInstalled(AppActivity app, int type) {
        if (type == 1) {
            if (!isAppInstalled(app, "com.whatsapp")) {
                showToast(app, "WhatsApp App not install in your phone");
                return false;
            }
        } else if (type == 2) {
            if (!isAppInstalled(app, "com.instagram.android")) {
                showToast(app, "Instagram App not install in your phone");
                return false;
            }
        } else if (type == 3) {
            if (!isAppInstalled(app, "com.facebook.katana")) {
                showToast(app, "Facebook App not install in your phone");
                return false;
            }
        } else if (type == 5) {
            if (!isAppInstalled(app, "com.facebook.orca")) {
                showToast(app, "Facebook Messenger App not install in your phone");
                return false;
            }
        } else if (type == 4) {
            if (!isAppInstalled(app, "com.bsb.hike")) {
                showToast(app, "Hike App not install in your phone");
                return false;
            }
        }

        return true;
    }

    /**
     * Returns a random string of 0 to limit-1 characters, e.g. length 0, 1, 2 or 3 for limit 4.
     * limit must be positive, since Random.nextInt throws IllegalArgumentException for zero or
     * less.
     */
    public static String randomString(int limit) {
        Random random = new Random(); // creating Random object
        StringBuilder sb = new StringBuilder();
        int length = random.nextInt(limit);
        for (int j = 0; j < length; j++) {
            // printable ASCII range 32..127
            int code = 32 + random.nextInt(96);
            sb.append((char) code);
        }
        return sb.toString();
    }

    /**
     * Derives the local file for a download item. If the video URL can't be built, the name is
     * VideoStatus_ plus the current millis plus .mp4. Otherwise it is the title, a dash and a
     * suffix. Returns null when the app directory can't be made.
     */
    public static File createVideoFile(DownloadItem item) {
        String previewUrl = null;
        try {
            // Any exception while reading the item's video fields is logged and leaves previewUrl
            // null, which selects the timestamp name.
            previewUrl = item.getVideo().getBaseUrl() + item.getVideo().getPath();
        } catch (Exception e) {
            e.printStackTrace();
            ReportUtil.logException(e);
        }

        String fileName = null;
        if (previewUrl == null) {
            fileName = "VideoStatus_" + System.currentTimeMillis() + ".mp4";

        } else {
            // Default suffix, used when the URL doesn't end in .mp4 or .3gp; it always ends in
            // .mp4.
            String str = ShareHelper.randomString(4) + ".mp4";
            try {
                // With no dot, lastIndexOf gives -1 and substring throws; the catch then keeps the
                // random suffix. Example: for .../clip1234.mp4 the last dot follows 1234, so
                // substring(ix - 4) gives 1234.mp4.
                if (previewUrl.substring(previewUrl.lastIndexOf(".")).equalsIgnoreCase(".mp4") || previewUrl.substring(previewUrl.lastIndexOf(".")).equalsIgnoreCase(".3gp")) {
                    int ix = previewUrl.lastIndexOf(".");
                    str = previewUrl.substring(ix - 4);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ReportUtil.logException(e);
            }
            // The title is used as is, so the file name carries whatever characters it holds.
            fileName = item.getTitle() + "-" + str;
        }

        File mediaStorageDir = getAppDirectory();
        return mediaStorageDir != null ? new File(mediaStorageDir, fileName) : null;
    }

    /**
     * Resolves the Video Status folder on external storage and creates it on first use. The
     * condition holds only when the path doesn't exist, and null is returned only when mkdirs then
     * fails.
     */
    public static File getAppDirectory() {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
            + File.separator + "Video Status");

        if (!mediaStorageDir.exists() && !mediaStorageDir.isDirectory()) {
            // Create the storage directory if it does not exist
            if (mediaStorageDir.mkdirs()) {
                Log.i("CreateDir", "App dir created");
                return mediaStorageDir;
            } else {
                Log.w("CreateDir", "Unable to create app dir!");
                return null;
            }
        } else {
            Log.i("CreateDir", "App dir already exists");
        }
        return mediaStorageDir;
    }

    /**
     * Same as getAppDirectory for a child of Video Status. mkdirs also creates the parent, so
     * getAppDirectory need not run first. Returns null on failure without logging.
     */
    public static File getSubDirectory(String name) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
            + File.separator + "Video Status" + File.separator + name);

        if (!mediaStorageDir.exists() && !mediaStorageDir.isDirectory()) {
            // Create the storage directory if it does not exist
            if (mediaStorageDir.mkdirs()) {

                return mediaStorageDir;
            } else {

                return null;
            }
        }
        return mediaStorageDir;
    }

    /**
     * Joins with no separator, so either the configured base URL ends with a slash or the path
     * starts with one.
     */
    private String withBaseUrl(String path) {
        return baseUrl + path;
    }

    /**
     * Each call sets a 5-second timeout and two retries one second apart, overwriting any other
     * settings made on the shared client.
     */
    public AsyncHttpClient getHttpClient() {
        httpClient.setTimeout(5000);
        httpClient.setMaxRetriesAndTimeout(2, 1000);
        return httpClient;
    }

    /**
     * Encodes the path, adds the token and POSTs to base URL plus path; the handler receives the
     * response asynchronously. If UTF-8 encoding fails, the raw path is kept. Characters other
     * than space and slash stay encoded, so "a?b" is sent as a%3Fb.
     */
    public void sendRequest(String path, RequestParams params, AsyncHttpResponseHandler handler) {
        try {
            path = URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // URLEncoder uses form encoding and turns spaces into "+" and "/" into "%2F". This rewrites
        // them as %20 and "/" for use in a path, so "views/a b" becomes "views/a%20b".
        path = path.replaceAll("\\+", "%20").replace("%2F", "/");
        // A null params is replaced so the token can always be attached.
        if (params == null) {
            params = new RequestParams();
        }
        // RequestParams.put replaces an existing entry, so any token the caller set is overwritten
        // by the configured one.
        params.put("token", getToken());
        getHttpClient().post(withBaseUrl(path), params, handler);
    }

    /**
     * Sends only the token to views/ plus the id. The id goes through the same encoding, so a
     * slash in it stays a path separator.
     */
    public void reportView(String id) {
        sendRequest("views/" + id, new RequestParams(), new HttpResponseHandler());
    }

    /**
     * Passing no MIME types lets the scanner infer the type from the file, and passing no callback
     * means completion isn't reported.
     */
    public static void scanMediaFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    private void shareToFacebook(AppActivity activity, Uri uri, final String title, final String message) {
        List < Intent > targetedShareIntents = new ArrayList < Intent > ();
        Intent share;
        if (isAppInstalled(activity, "com.facebook.katana")) {
            PackageManager pm = activity.getPackageManager();

            share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");

            // Flags 0 returns all matching activities, not only those in the default category.
            List < ResolveInfo > resInfo = pm.queryIntentActivities(share, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.i("Package Name", packageName);
                // contains is used, not equals, so any package name that includes this string also
                // matches.
                if (packageName.contains("com.facebook.katana")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.putExtra(Intent.EXTRA_SUBJECT, title);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    System.out.println("Have Intent");
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents
                            .remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents
                            .toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else {
            showToast(activity, "Install Facebook First");
        }
    }

    /**
     * Builds an id from whole seconds since the epoch, a dash, and the hex of the encrypted
     * message. For example, 12,345,678 ms gives the prefix 12345-.
     */
    public static String generateId(AppActivity activity, String message, ServerCredentials credentials, StringEntity body) throws Exception {
        return System.currentTimeMillis() / 1000 + "-" + CryptoUtil.toHex(activity.app.getCrypto().encrypt(message));
    }

    /**
     * Same lookup and chooser flow as shareToFacebook, filtered on this method's own package
     * string, with its own toast when that package is missing.
     */
    private void shareToHike(AppActivity activity, Uri uri, final String title, final String message) {
        List < Intent > targetedShareIntents = new ArrayList < Intent > ();
        Intent share;
        if (isAppInstalled(activity, "com.bsb.hike")) {
            PackageManager pm = activity.getPackageManager();

            share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");

            List < ResolveInfo > resInfo = pm.queryIntentActivities(share, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.bsb.hike")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.putExtra(Intent.EXTRA_SUBJECT, title);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    System.out.println("Have Intent");
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents
                            .remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents
                            .toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else {
            showToast(activity, "Install Hike First");
        }
    }

    public static String getUserAgent() {
        StringBuilder ua = new StringBuilder(64);
        ua.append("VidStatus");
        ua.append('/');
        ua.append("1.0.16.8");
        ua.append(" (");

        ua.append("Linux; Android");

        final String version = android.os.Build.VERSION.RELEASE;
        ua.append(' ');
        ua.append(version.length() > 0 ? version : "1.0");

        // The model is added only on release builds, whose codename is REL, and only when it is
        // not empty.
        if ("REL".equals(android.os.Build.VERSION.CODENAME)) {
            final String model = android.os.Build.MODEL;

            if (model.length() > 0) {
                ua.append("; ");
                ua.append(model);
            }
        }

        final String id = android.os.Build.ID;

        if (id.length() > 0) {
            ua.append(" Build/");
            ua.append(id);
        }

        ua.append(")");

        return ua.toString();
    }

    /**
     * Same flow as shareToFacebook, filtered on the package string checked below.
     */
    private void shareToMessenger(AppActivity activity, Uri uri, final String title, final String message) {
        List < Intent > targetedShareIntents = new ArrayList < Intent > ();
        Intent share;
        if (isAppInstalled(activity, "com.facebook.orca")) {
            PackageManager pm = activity.getPackageManager();

            share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");

            List < ResolveInfo > resInfo = pm.queryIntentActivities(share, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.facebook.orca")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    intent.putExtra(Intent.EXTRA_SUBJECT, title);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    System.out.println("Have Intent");
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents
                            .remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents
                            .toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else {
            showToast(activity, "Install Facebook Messenger First");
        }
    }

    /**
     * Returns silently when no file path can be made. scanFile runs asynchronously, so sharing
     * starts without waiting for the scan.
     */
    public void shareVideo(AppActivity context, int app, DownloadItem t) {
        File file = createVideoFile(t);
        if (file == null) return;
        scanMediaFile(context, file);
        shareFileTo(context, app, file);
    }

    public void shareImage(AppActivity context, File file) {
        Uri fileUri = null;
        try {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            fileUri = Uri.fromFile(file);
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
    }

    /**
     * Builds the URI as shareImage does, then branches on app. 0 opens a video/mp4 viewer, 6 opens
     * a general chooser, 1 and 2 send to one package, and 3, 4 and 5 go through the chooser
     * helpers. Any other code does nothing.
     */
    public void shareFileTo(AppActivity context, int app, File file) {
        Uri fileUri = null;
        try {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            fileUri = Uri.fromFile(file);
        }

        if (app == 0) {
            // The read-grant flag lets the viewer open a content URI. If no activity handles it,
            // the exception is caught and a toast is shown.
            Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
            intent.setDataAndType(fileUri, "video/mp4");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                showToast(context, "Not any app found that handle Video");
            }
        } else if (app == 6) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
        } else if (app == 1) {

            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits the intent to one package, so startActivity throws
            // ActivityNotFoundException when that package is absent; the catch turns this into a
            // toast.
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("video/*");
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // setFlags replaces all flags, so it comes before addFlags; the other order would drop
            // the read grant.
            whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(whatsappIntent);
            } catch (ActivityNotFoundException ex) {
                showToast(context, "WhatsApp App not install in your phone");
            }
        } else if (app == 2) {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(shareIntent);
            } catch (ActivityNotFoundException ex) {
                showToast(context, "Instagram App not install in your phone");
            }
        } else if (app == 3) {
            shareToFacebook(context, fileUri, appName, shareText);
        } else if (app == 4) {
            shareToHike(context, fileUri, appName, shareText);
        } else if (app == 5) {
            shareToMessenger(context, fileUri, appName, shareText);
        }
    }
    
	/**
	 * Returns the configured token, which sendRequest attaches to every request.
	 */
	public String getToken()
	{
		return token;
	}

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. A view that has not
     * been laid out has width or height 0, and createBitmap throws for that.
     */
    private static Bitmap captureView(View view) {

        int width = view.getWidth();
        int height = view.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height,
            Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        view.draw(c);

        return bitmap;
    }

    /**
     * Writes the view's image as a PNG named by the current millis into the cache dir, then sends
     * it with ACTION_SEND without a chooser. Any exception, including one from getUriForFile, is
     * logged and reported, and nothing is shared.
     */
    @SuppressLint("SetWorldReadable")
    public void shareScreenshot(Context context, View viewScreenshot) {

        try {
            Bitmap bitmap = captureView(viewScreenshot);

            // Save the screenshot to the file system
            File file = new File(context.getCacheDir(), System
                .currentTimeMillis() + ".png");
            // try-with-resources closes the stream even if compress throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

                fos.flush();
            }

            // Grants read permission on the file to all users, not only the owner.
            file.setReadable(true, false);

            // Share the screenshot
            Intent intent = new Intent(Intent.ACTION_SEND);
            // NEW_TASK lets startActivity work from a Context that is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext()
                    .getPackageName() + ".provider", file));
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setType("image/png");
            context.startActivity(intent);

        } catch (Exception ex) {
            ex.printStackTrace();
            ReportUtil.logException(ex);
        }
    }

    public static void notifyMediaScanner(Context context, File file) {
        try {
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(Uri.fromFile(file));
            context.sendBroadcast(scanFileIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of 35 symbols, the digits 1 to 9 and the letters A to Z, with 0 left out.
     */
    public static String randomChar() {
        final String theAlphabet = "123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        int n = new Random().nextInt(theAlphabet.length());
        return String.valueOf(theAlphabet.charAt(n));
    }

    /**
     * Copies src into a new bitmap with the same size and config, then draws the logo scaled to
     * 299x35 px at alpha 180 of 255 in the bottom-right corner. For a 1080x1080 source the logo's
     * top-left lands at (781, 1045). The scaled logo is recycled afterwards; src is left
     * untouched.
     */
    private static Bitmap addWatermark(Context context, Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, src.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);

        Bitmap watermarkBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_quotes_logo);

        watermarkBitmap = Bitmap.createScaledBitmap(watermarkBitmap, 299, 35, false);
        
        Paint paint = new Paint();
        paint.setAlpha(180);
        canvas.drawBitmap(watermarkBitmap, w - watermarkBitmap.getWidth(), h - watermarkBitmap.getHeight(), paint);
        try {
            watermarkBitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Captures the view, watermarks it when share is true, and writes it as a quality-100 JPEG
     * named name under Video Status/Quotes. It returns true after a toast and a scan broadcast.
     * Any exception, such as a write error, returns false with no toast. The stream is closed in
     * finally on both paths.
     */
    public static boolean saveQuoteImage(Context context, View view, String name, boolean share) {

        Bitmap bitmap = captureView(view);
        if (share) {
            bitmap = addWatermark(context, bitmap);
        }

        OutputStream fOutputStream = null;

        try {

            File file = new File(ShareHelper.getSubDirectory("Quotes"), name);
           

            fOutputStream = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOutputStream);

            fOutputStream.flush();

            // Toast.makeText needs a thread with a Looper, normally the UI thread.
            Toast.makeText(context, "Quote Image Saved In Gallery", Toast.LENGTH_SHORT).show();
            notifyMediaScanner(context, file);

            return true;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (fOutputStream != null) {
                try {
                    fOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Pairs with saveTime: an entry is fresh only if timeKey was saved under 24 hours ago and
     * dataKey holds a non-empty string.
     */
    public boolean isCacheExpired(String timeKey, String dataKey) {
        long lastSaved = app.getPreferences().getLong(timeKey, 0L);
        long elapsed = System.currentTimeMillis() - lastSaved;
        long hours = elapsed / (60 * 60 * 1000L);
        // The value counts whole hours, since elapsed is divided by 3,600,000 ms. For example
        // 90,000,000 ms gives 25, which is expired. It is also expired if the saved time is ahead
        // of the clock, was never saved (0), or the cached string is empty.
        if (hours >= 24 || elapsed < 0 || lastSaved == 0 || app.getPreferences().getString(dataKey, "").length() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Stores the current millis under timeKey, and isCacheExpired reads it back as the last save
     * time.
     */
    public void saveTime(String timeKey) {
        app.getPreferences().putLong(timeKey, System.currentTimeMillis());
    }

    /**
     * Used to calculate image width relatively to device's
     * screen width
     * @param activity
     * @param scaleDivider
     * @param canvasWidth
     * @return net screen width scaled by canvasWidth / scaleDivider
     */
    public static int calculateImageWidth(AppActivity activity, int scaleDivider, int canvasWidth) {

        //Subtract already taken space (20 dp) from the screen width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // widthPixels comes from the default display.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Converts 20 dp to whole pixels at this device's density, e.g. 60 px at density 3.0.
        int parentPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        int screenWidthNet = displaymetrics.widthPixels - parentPadding;

        // Multiplying before dividing truncates only once. For 1080 px with 60 px padding the net
        // width is 1020, and with canvasWidth 2 and scaleDivider 3 the result is 680. A
        // scaleDivider of 0 throws ArithmeticException.
        return screenWidthNet * canvasWidth / scaleDivider;
    }

    /**
     * Image version of shareFileTo with only codes 0 (viewer) and 1 (one package); other codes do
     * nothing. Returns early when neither URI form can be built.
     */
    public void shareImageTo(AppActivity context, int app, File file) {
        Uri fileUri = null;
        try {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                fileUri = Uri.fromFile(file);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (fileUri == null) {
            return;
        }
        if (app == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
            intent.setDataAndType(fileUri, "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                showToast(context, "Not any app found that handle Video");
            }
        } else if (app == 1) {
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.setType("image/*");
            whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(whatsappIntent);
            } catch (ActivityNotFoundException ex) {
                showToast(context, "WhatsApp App not install in your phone");
            }
        }
    }

    /**
     * Opens the watch URL for the id in whatever app handles it, then reports a click event
     * carrying the id.
     */
    public static void openYoutubeVideo(AppActivity app, String id) {
            app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + id)));
            ReportUtil.sendBuilder(new EventBuilder("YT Click").putAttribute("id", id));
        }
}
