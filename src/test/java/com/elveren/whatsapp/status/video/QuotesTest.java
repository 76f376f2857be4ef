/*
 * Checks the quote screens: QuotesActivity showing one quote from a JSON "data" extra, the
 * CreateQuotesActivity editor, SavedQuotesActivity over the Quotes folder, and the quote rows on
 * the home pager's fourth page. Every screen's copy, save and share actions get the same checks:
 * the clipboard text, assertOneJpeg() for the saved image and assertSharedImage() for the share
 * intent. assertOneJpeg() deletes the file it found, so a test may save more than once and still
 * expect exactly one file each time.
 */
package com.elveren.whatsapp.status.video;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elveren.whatsapp.status.video.ui.activity.b.CreateQuotesActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.QuotesActivity;
import com.elveren.whatsapp.status.video.ui.activity.b.SavedQuotesActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import unnamed.EditorLayoutBinding;
import unnamed.MainPagerAdapter;
import unnamed.QuoteActionsBinding;
import unnamed.QuoteBinding;
import unnamed.QuotesListBinding;
import unnamed.RecyclerNavigationBinding;
import unnamed.SwipeListBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuotesTest extends AppTestBase {

    /**
     * Subfolder under external storage where quote images are saved and from which
     * SavedQuotesActivity lists them.
     */
    private static final String QUOTES = "Video Status/Quotes";
    /**
     * Bytes written into each saved-quote file made by the list test.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};

    @Test
    public void quoteScreenShowsCopiesSavesSharesAndChangesBackground() throws Exception {
        // The text is URL-encoded in the extra and holds HTML markup and an ampersand, so decoding
        // and rendering are checked separately.
        JSONObject data = new JSONObject().put("text", URLEncoder.encode("Be <b>kind</b> & brave", "UTF-8"))
                .put("imgurl", server.getBaseUrl() + "media/bg-life.jpg").put("category", "life").put("title", "Life");
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class).putExtra("data", data.toString())).setup().get();
        idle();
        QuoteBinding quote = ((QuotesListBinding) DataBindingUtil.getBinding(content(activity))).itemQuotesList;

        assertEquals("Life", activity.getSupportActionBar().getTitle());
        // On screen the text is decoded, its markup rendered away and the result wrapped in double
        // quotes.
        assertEquals("\"Be kind & brave\"", quote.quoteTextView.getText().toString());
        assertEquals(server.getBaseUrl() + "media/bg-life.jpg", requestedModel(quote.imageView));

        quote.cardView.performClick();
        // Tapping the card swaps the background for another image of the same category.
        assertBackgroundOf("life", requestedModel(quote.imageView));

        quote.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard gets the decoded text with its markup, not the rendered one.
        assertEquals("Be <b>kind</b> & brave", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Quote Copied!!", ShadowToast.getTextOfLatestToast());

        quote.saveButton.performClick();
        assertOneJpeg();

        quote.shareButton.performClick();
        assertSharedImage(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void quoteScreenWithoutUsableDataCloses() {
        // With no extra at all, the screen is finishing once setup ends.
        assertTrue(Robolectric.buildActivity(QuotesActivity.class).setup().get().isFinishing());
        // Data without the quote's text.
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuotesActivity.class).putExtra("data", "{\"title\":\"Life\"}")).setup().get();
        // Idling lets the screen handle the data before isFinishing() is read.
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editorSavesAndSharesTheTypedQuoteAndChangesBackground() throws Exception {
        CreateQuotesActivity activity = Robolectric.setupActivity(CreateQuotesActivity.class);
        idle();
        EditorLayoutBinding editor = DataBindingUtil.getBinding(content(activity));
        String first = requestedModel(editor.image);
        assertBackgroundOf(null, first);

        editor.quotes.setText("Made here");
        editor.saveButton.performClick();
        assertOneJpeg();
        // The watermark logo stays visible until removeWatermark is tapped.
        assertEquals(View.VISIBLE, editor.logo.getVisibility());

        editor.removeWatermark.performClick();
        assertEquals(View.GONE, editor.logo.getVisibility());
        editor.shareButton.performClick();
        assertSharedImage(shadowOf(activity).getNextStartedActivity());

        editor.changeBgLayout.performClick();
        String next = requestedModel(editor.image);
        // After the change a different String object is requested, and it must still fit the
        // background pattern.
        assertNotSame(first, next);
        assertBackgroundOf(null, next);
    }

    @Test
    public void savedQuotesListNewestFirstAndRowsActOnTheirFile() throws Exception {
        // The modified times order the files with Quote1 older and Quote2 newer; notes.txt is
        // newest but is not a quote image.
        File older = writeFile(QUOTES, "Quote1.jpg", JPEG, 1000000000000L);
        File newer = writeFile(QUOTES, "Quote2.jpg", JPEG, 1500000000000L);
        writeFile(QUOTES, "notes.txt", JPEG, 1600000000000L);
        SavedQuotesActivity activity = Robolectric.setupActivity(SavedQuotesActivity.class);
        RecyclerNavigationBinding binding = DataBindingUtil.getBinding(content(activity));
        // Two children, because the .txt file is left out.
        waitFor(() -> binding.recyclerView.getAdapter() != null && binding.recyclerView.getChildCount() == 2);
        assertEquals(View.GONE, binding.ndView.getVisibility());

        // The first child is the newest image, Quote2.jpg.
        QuoteActionsBinding top = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(0));
        top.shareButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The file's URI is the stream extra of the intent inside the chooser.
        Uri uri = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertTrue(uri.toString().endsWith("/Quote2.jpg"));

        top.deleteButton.performClick();
        assertFalse(newer.exists());
        // The file is gone at once after the tap; the row goes later.
        waitFor(() -> binding.recyclerView.getChildCount() == 1);
        QuoteActionsBinding last = DataBindingUtil.getBinding(binding.recyclerView.getChildAt(0));
        last.deleteButton.performClick();
        assertFalse(older.exists());
        // The last row gone, the folder has no quote left: "no data".
        waitFor(() -> binding.ndView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void homeQuoteRowsShowTheServersQuotesAndAct() throws Exception {
        startQuotesAtFirstPage();
        launch();
        ViewPager pager = binding.appBarMain.viewPager;
        pager.setCurrentItem(3);
        // The quote page's view is reached through item 3 of the pager adapter.
        SwipeListBinding list = DataBindingUtil.getBinding(((MainPagerAdapter) pager.getAdapter()).getItem(3).getView());
        waitFor(() -> list.recyclerView.getChildCount() > 0);
        RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(0);
        QuoteBinding quote = DataBindingUtil.getBinding(holder.itemView);
        String first = server.getCatalogue().quotes.get(0).text;
        // Rows wrap the catalogue text in double quotes, as the quote screen does.
        assertEquals("\"" + first + "\"", quote.quoteTextView.getText().toString());
        // The image comes from the server's base URL joined with the quote's imgurl.
        assertEquals(server.getBaseUrl() + server.getCatalogue().quotes.get(0).imgurl, requestedModel(quote.imageView));

        quote.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        quote.saveButton.performClick();
        assertOneJpeg();

        quote.shareButton.performClick();
        assertSharedImage(shadowOf(main).getNextStartedActivity());
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A background of the category (or of any category) from the image base url, with one
     * random character to pass caches.
     */
    private static void assertBackgroundOf(String category, String url) {
        // Matches the literal base URL and path, then the category or any lowercase word, then "?"
        // and one of 1 to 9 or A to Z; for "life" a match is the base URL followed by
        // quotes/images/life?K.
        assertTrue(url, url.matches(java.util.regex.Pattern.quote(server.getBaseUrl() + "quotes/images/") + (category == null ? "[a-z]+" : category) + "\\?[1-9A-Z]"));
    }

    private static void assertOneJpeg() throws Exception {
        File[] saved = externalDir(QUOTES).listFiles();
        assertEquals(1, saved.length);
        // Names must be Quote, digits, "_14", more digits, then ".jpg".
        assertTrue(saved[0].getName().matches("Quote\\d+_14\\d+\\.jpg"));
        byte[] start = Files.readAllBytes(saved[0].toPath());
        // Only the first two bytes of the file are checked.
        assertEquals((byte) 0xFF, start[0]);
        assertEquals((byte) 0xD8, start[1]);
        assertEquals("Quote Image Saved In Gallery", ShadowToast.getTextOfLatestToast());
        // Deleting the file leaves the folder empty for the next save in the same test.
        saved[0].delete();
    }

    private static void assertSharedImage(Intent intent) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // A FileProvider content URI with authority package name plus ".provider", not a file URI.
        assertEquals("content", uri.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", uri.getAuthority());
        // Shared quote images are PNG files by name, while saved ones are JPEG.
        assertTrue(uri.getPath().endsWith(".png"));
    }
}
