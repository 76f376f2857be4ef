/*
 * Builds the search overlay in code: a white bar holding back, query, voice and clear controls,
 * with a suggestion list below it. The open flag holds the shared state. A tap on the menu item
 * opens the overlay through showSearch. closeSearch, or a submit that the listener does not
 * consume, clears the text, hides the keyboard and hides the view. Every text change refreshes the
 * buttons, refilters the array given to setSuggestions, shows the list only while open, and then
 * notifies the query listener. Picking a suggestion puts it in the field and, with submitOnClick,
 * submits it at once.
 */
package com.elveren.whatsapp.status.video.lib.materialsearchview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elveren.whatsapp.status.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search bar that covers the toolbar while open: a back button, the query field, a voice button
 * and a clear button, with a list of earlier searches below that filters as the query changes.
 * The voice result comes back to the activity's onActivityResult with request code 9999.
 */
public class MaterialSearchView extends FrameLayout {

    /**
     * Only the return value of onQueryTextSubmit is read. The value returned by onQueryTextChange
     * is ignored.
     */
    public interface OnQueryTextListener {
        /** The query was submitted. Returning false closes the search. */
        boolean onQueryTextSubmit(String query);

        /** The query text changed. */
        boolean onQueryTextChange(String newText);
    }

    /**
     * Each callback fires only on a real change of state, because showSearch and closeSearch
     * return early when the view is already open or already closed.
     */
    public interface OnSearchViewListener {
        /** The search was shown. */
        void onSearchViewShown();

        /** The search was closed. */
        void onSearchViewClosed();
    }

    /**
     * This view starts the speech request but never reads its result. The activity has to take the
     * recognised text from onActivityResult and can pass it in with setQuery.
     */
    public static final int REQUEST_VOICE = 9999;

    private final EditText searchText;
    private final ImageButton voiceButton;
    private final ImageButton clearButton;
    private final ListView suggestionList;
    private final ArrayAdapter<String> suggestionAdapter;
    /**
     * Starts empty so that filtering works before setSuggestions is called. setSuggestions keeps
     * the caller's array as given; passing null makes the next filter throw a NullPointerException
     * in its loop.
     */
    private String[] suggestions = new String[0];
    /**
     * All four flags start false. ellipsize is read when each row is bound, submitOnClick when a
     * suggestion is tapped, and voiceSearch in updateButtons.
     */
    private boolean open, voiceSearch, ellipsize, submitOnClick;
    private OnQueryTextListener queryListener;
    private OnSearchViewListener searchViewListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 56 dp bar converted to pixels; at density 2.0 this is 112 px. The same value serves as
        // the bar height and as the side of each square button.
        int barHeight = (int) (56 * getResources().getDisplayMetrics().density);

        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.WHITE);

        ImageButton backButton = makeButton(context, R.drawable.abc_ic_ab_back_material, barHeight);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing if the search is already closed.
                closeSearch();
            }
        });
        bar.addView(backButton);

        searchText = new EditText(context);
        searchText.setSingleLine(true);
        // A null background removes the EditText's default underline and padding box.
        searchText.setBackground(null);
        searchText.setTextColor(Color.BLACK);
        searchText.setHint(android.R.string.search_go);
        searchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Zero width with weight 1 gives the field all the bar width left after the three
        // fixed-size buttons.
        bar.addView(searchText, new LinearLayout.LayoutParams(0, barHeight, 1));

        voiceButton = makeButton(context, R.drawable.abc_ic_voice_search_api_material, barHeight);
        voiceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                // A free-form language model with at most one result asks the recognizer for a
                // single transcription.
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                ((Activity) getContext()).startActivityForResult(intent, REQUEST_VOICE);
            }
        });
        bar.addView(voiceButton);

        clearButton = makeButton(context, R.drawable.abc_ic_clear_material, barHeight);
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null empties the field and fires the TextWatcher. That hides this clear
                // button and may show the voice button again.
                searchText.setText(null);
            }
        });
        bar.addView(clearButton);
        column.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        // The adapter starts on a growable ArrayList because filterSuggestions clears it and
        // refills it with addAll.
        suggestionAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Colour and ellipsizing are set again on each bind because rows are recycled.
                // setEllipsize does not notify the adapter, so rows already on screen keep their
                // old style until they are bound again.
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(Color.BLACK);
                view.setSingleLine(ellipsize);
                view.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
                return view;
            }
        };
        suggestionList = new ListView(context);
        suggestionList.setBackgroundColor(Color.WHITE);
        suggestionList.setAdapter(suggestionAdapter);
        // Stays hidden until a text change while open, or showSuggestions, finds at least one
        // match.
        suggestionList.setVisibility(GONE);
        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // setQuery changes the text, so the list refilters to the picked entry. With
                // submitOnClick the query is submitted straight away.
                setQuery(suggestionAdapter.getItem(position), submitOnClick);
            }
        });
        column.addView(suggestionList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The buttons and filter are updated before showSuggestions so that the list's
                // visibility uses the new match count.
                updateButtons();
                filterSuggestions();
                // While closed, a text change still refilters but does not show the list. This
                // covers the clear done in closeSearch, which resets open before it empties the
                // field.
                if (open) {
                    showSuggestions();
                }
                if (queryListener != null) {
                    // The listener sees every change, including the empty string that closeSearch
                    // produces.
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action submits, not only IME_ACTION_SEARCH. Returning true consumes
                // the action, so the keyboard's default handling does not also run.
                submitQuery();
                return true;
            }
        });

        // Sets the starting state with an empty field: the clear button is hidden, and the voice
        // button stays hidden while voiceSearch is false.
        updateButtons();
        // Hidden until the menu item opens it.
        setVisibility(GONE);
    }

    private ImageButton makeButton(Context context, int icon, int size) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(icon);
        button.setColorFilter(Color.DKGRAY);
        button.setBackground(null);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return button;
    }

    private void updateButtons() {
        boolean empty = searchText.getText().length() == 0;
        // Example: with the text "a" the clear button shows and the voice button hides. Once the
        // field is empty again, voice shows only if it is enabled and a recognizer is installed.
        clearButton.setVisibility(empty ? GONE : VISIBLE);
        voiceButton.setVisibility(empty && voiceSearch && isVoiceAvailable() ? VISIBLE : GONE);
    }

    private boolean isVoiceAvailable() {
        // Asks the package manager on every text change whether any activity can handle speech
        // recognition.
        return !getContext().getPackageManager().queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
    }

    /**
     * Keeps the suggestions that contain the query, ignoring case. An empty query keeps all.
     */
    private void filterSuggestions() {
        // Example: the query " Love " becomes "love" and matches "Lovely quotes". Lower-casing
        // uses the default locale on both sides.
        String query = searchText.getText().toString().trim().toLowerCase();
        List<String> matches = new ArrayList<>();
        for (String suggestion : suggestions) {
            if (suggestion.toLowerCase().contains(query)) {
                matches.add(suggestion);
            }
        }
        // Clearing and refilling replaces the visible rows with the new matches.
        suggestionAdapter.clear();
        suggestionAdapter.addAll(matches);
    }

    private void submitQuery() {
        String query = searchText.getText().toString();
        // A query of only spaces is ignored and the search stays open. With no listener, a
        // non-blank query always closes the search.
        if (query.trim().length() > 0 && (queryListener == null || !queryListener.onQueryTextSubmit(query))) {
            closeSearch();
        }
    }

    public void setVoiceSearch(boolean voiceSearch) {
        this.voiceSearch = voiceSearch;
        updateButtons();
    }

    public void setCursorDrawable(int drawable) {
        // setTextCursorDrawable exists only from API 29 (Q). On older versions the call is skipped
        // and the default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchText.setTextCursorDrawable(drawable);
        }
    }

    public void setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setSubmitOnClick(boolean submitOnClick) {
        this.submitOnClick = submitOnClick;
    }

    public void setSuggestions(String[] suggestions) {
        this.suggestions = suggestions;
        // Refilters against the current query right away. Visibility is not updated until the next
        // text change or a call to showSuggestions.
        filterSuggestions();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.queryListener = listener;
    }

    public void setOnSearchViewListener(OnSearchViewListener listener) {
        this.searchViewListener = listener;
    }

    /**
     * Shows the suggestion list when it has entries.
     */
    public void showSuggestions() {
        // Does not check the open flag, so a caller can show the list while the search is closed.
        suggestionList.setVisibility(suggestionAdapter.getCount() > 0 ? VISIBLE : GONE);
    }

    /**
     * Hides the suggestion list.
     */
    public void dismissSuggestions() {
        suggestionList.setVisibility(GONE);
    }

    /**
     * Closes the search: clears the query, hides the keyboard and the view.
     */
    public void closeSearch() {
        if (!open) {
            return;
        }
        // open is cleared before the field is emptied, so the resulting text change does not show
        // the list again.
        open = false;
        searchText.setText(null);
        dismissSuggestions();
        searchText.clearFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
        }
    }

    private void showSearch() {
        if (open) {
            return;
        }
        // open is set before focus and the keyboard are requested, so text changes from then on
        // show matching suggestions.
        open = true;
        setVisibility(VISIBLE);
        searchText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchText, 0);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
        }
    }

    public boolean isSearchOpen() {
        return open;
    }

    public void setMenuItem(MenuItem menuItem) {
        // Replaces any click listener already on the item. Returning true consumes the click.
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void setQuery(CharSequence query, boolean submit) {
        searchText.setText(query);
        // Moves the cursor to the end of the new text. This is skipped for null, which leaves the
        // field empty.
        if (query != null) {
            searchText.setSelection(searchText.length());
        }
        // With submit true, the query goes through the same path as the keyboard's search key, so
        // a blank query is ignored.
        if (submit) {
            submitQuery();
        }
    }
}
