package com.elveren.whatsapp.status.video;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.SingleRequest;
import com.elveren.whatsapp.status.video.ui.activity.b.CreateQuotesActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.MainActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.QuotesActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SavedQuotesActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Random;
import java.util.concurrent.Callable;

import unnamed.DrawerNavigationBinding;
import unnamed.EditorLayoutBinding;
import unnamed.MainPagerAdapter;
import unnamed.QuoteActionsBinding;
import unnamed.QuoteBinding;
import unnamed.QuotesListBinding;
import unnamed.RecyclerNavigationBinding;
import unnamed.SwipeListBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuotesTest extends AppTestBase {

    private File quotesDir;

    @Before
    public void emptyQuotesFolder() throws Exception {
        // FileProvider keeps the roots it read first for good; each test has its own cache dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
        quotesDir = externalDir("Video Status/Quotes");
        File[] files = quotesDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    @Test
    public void quoteScreenShowsCopiesSavesSharesAndChangesBackground() throws Exception {
        JSONObject data = new JSONObject().put("text", URLEncoder.encode("Be <b>kind</b> & brave", "UTF-8"))
                .put("imgurl", server.getBaseUrl() + "media/bg-life.jpg").put("category", "life").put("title", "Life");
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class).putExtra("data", data.toString())).setup().get();
        idle();
        QuoteBinding quote = ((QuotesListBinding) DataBindingUtil.getBinding(root(activity))).nativeAdBinding;

        assertEquals("Life", activity.getSupportActionBar().getTitle());
        assertEquals("\"Be kind & brave\"", quote.quoteTextView.getText().toString());
        assertEquals(server.getBaseUrl() + "media/bg-life.jpg", requestedUrl(quote.imageView));

        quote.cardView.performClick();
        assertBackgroundOf("life", requestedUrl(quote.imageView));

        quote.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Be <b>kind</b> & brave", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Quote Copied!!", ShadowToast.getTextOfLatestToast());

        quote.saveButton.performClick();
        assertOneJpeg();

        quote.shareButton.performClick();
        assertSharedImage(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quoteScreenWithoutUsableDataCloses() {
        assertTrue(Robolectric.buildActivity(QuotesActivity.class).setup().get().isFinishing());
        for (String data : new String[]{"", "{\"title\":\"Life\"}"}) {
            QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class).putExtra("data", data)).setup().get();
            idle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void editorSavesAndSharesTheTypedQuoteAndChangesBackground() throws Exception {
        CreateQuotesActivity activity = Robolectric.setupActivity(CreateQuotesActivity.class);
        idle();
        EditorLayoutBinding editor = DataBindingUtil.getBinding(root(activity));
        String first = requestedUrl(editor.image);
        assertBackgroundOf(null, first);

        editor.quotes.setText("Made here");
        editor.saveButton.performClick();
        assertOneJpeg();
        assertEquals(View.VISIBLE, editor.logo.getVisibility());

        editor.removeWatermark.performClick();
        assertEquals(View.GONE, editor.logo.getVisibility());
        editor.shareButton.performClick();
        assertSharedImage(shadowOf(activity).getNextStartedActivity());

        editor.changeBgLayout.performClick();
        assertBackgroundOf(null, requestedUrl(editor.image));
    }

    @Test
    public void savedQuotesListNewestFirstAndRowsActOnTheirFile() throws Exception {
        File older = jpeg("Quote1.jpg", 1000000000000L);
        File newer = jpeg("Quote2.jpg", 1500000000000L);
        jpeg("notes.txt", 1600000000000L);
        SavedQuotesActivity activity = Robolectric.setupActivity(SavedQuotesActivity.class);
        final RecyclerNavigationBinding binding = DataBindingUtil.getBinding(root(activity));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.recyclerView.getAdapter() != null && binding.recyclerView.getChildCount() == 2;
            }
        });
        assertEquals(View.GONE, binding.ndView.getVisibility());

        QuoteActionsBinding top = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(0));
        top.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertTrue(uri.toString().endsWith("/Quote2.jpg"));

        top.deleteButton.performClick();
        assertFalse(newer.exists());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.recyclerView.getChildCount() == 1;
            }
        });
        QuoteActionsBinding last = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(0));
        last.deleteButton.performClick();
        assertFalse(older.exists());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.ndView.getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void savedQuotesWithNoneShowNoData() throws Exception {
        SavedQuotesActivity activity = Robolectric.setupActivity(SavedQuotesActivity.class);
        final RecyclerNavigationBinding binding = DataBindingUtil.getBinding(root(activity));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.ndView.getVisibility() == View.VISIBLE;
            }
        });
        assertNull(binding.recyclerView.getAdapter());
    }

    @Test
    public void homeQuoteRowsShowTheServersQuotesAndAct() throws Exception {
        // The quote page starts at a random page; the first is the one the catalogue fills.
        ((App) RuntimeEnvironment.getApplication()).random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 0;
            }
        };
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        DrawerNavigationBinding drawer = DataBindingUtil.getBinding(main.findViewById(R.id.drawer_layout));
        ViewPager pager = drawer.appBarMain.viewPager;
        pager.setCurrentItem(3);
        final SwipeListBinding list = DataBindingUtil.getBinding(((MainPagerAdapter) pager.getAdapter()).getItem(3).getView());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.recyclerView.getChildCount() > 0;
            }
        });
        RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(0);
        QuoteBinding quote = DataBindingUtil.getBinding(holder.itemView);
        String first = server.getCatalogue().quotes.get(0).text;
        assertEquals("\"" + first + "\"", quote.quoteTextView.getText().toString());
        assertEquals(server.getBaseUrl() + server.getCatalogue().quotes.get(0).imgurl, requestedUrl(quote.imageView));

        quote.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        quote.saveButton.performClick();
        assertOneJpeg();

        quote.shareButton.performClick();
        assertSharedImage(shadowOf(main).getNextStartedActivity());
    }

    private static View root(android.app.Activity activity) {
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The url that Glide's request on the view loads.
     */
    private static String requestedUrl(ImageView view) throws Exception {
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return (String) model.get(view.getTag());
    }

    /**
     * A background of the category (or of any category) from the image base url, with one
     * random character to pass caches.
     */
    private static void assertBackgroundOf(String category, String url) {
        assertTrue(url, url.matches(java.util.regex.Pattern.quote(server.getBaseUrl() + "quotes/images/") + (category == null ? "[a-z]+" : category) + "\\?[1-9A-Z]"));
    }

    private void assertOneJpeg() throws Exception {
        File[] saved = quotesDir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Quote\\d+_14\\d+\\.jpg"));
        assertEquals(0xFFD8, readStart(saved[0]));
        assertEquals("Quote Image Saved In Gallery", ShadowToast.getTextOfLatestToast());
        saved[0].delete();
    }

    private static void assertSharedImage(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", uri.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(".png"));
    }

    private static int readStart(File file) throws Exception {
        java.io.FileInputStream in = new java.io.FileInputStream(file);
        int start = in.read() << 8 | in.read();
        in.close();
        return start;
    }

    private File jpeg(String name, long modified) throws Exception {
        quotesDir.mkdirs();
        File file = new File(quotesDir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        file.setLastModified(modified);
        return file;
    }
}
