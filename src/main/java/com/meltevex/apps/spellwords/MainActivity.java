/*
 * Home screen: it loads the saved words, shows them newest first, and lets the user type or tap a
 * word to have it spelled. Submitting a word capitalises its first letter, moves it to the end of
 * the FavoutiteManager list and starts ShowSpellActivity for a result. When that activity returns,
 * refresh rebuilds the adapter's list from the manager. On each creation the device owner's
 * profile name, or a fixed fallback, is also moved to the top of the list.
 */
package com.meltevex.apps.spellwords;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements TextView.OnEditorActionListener, AdapterView.OnItemClickListener {
    private static final String LOG_TAG = "MainActivity";
    private static final int SEARCH_ACTIVITY_START_CODE = 1;

    private StringListAdapter mStringListAdapter;
    private ListView mListView;
    private TextView mEmptyView;

    private static MainActivity sInstance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Trace.i(LOG_TAG, "onCreate", Trace.STARTS);
        super.onCreate(savedInstanceState);
        // Must run before getFavs below, which reads and updates the shared instance created here.
        FavoutiteManager.CreateInstance(this);

        EventTracer.init(this);

        ((ViewStub)findViewById(getActivityRootId())).inflate();
        sInstance = this;
        EditText editText = (EditText) findViewById(R.id.querybox);
        editText.setOnEditorActionListener(this);

        List<String> items = getFavs();
        mListView = (ListView) findViewById(R.id.wordlist);
        mStringListAdapter = new StringListAdapter(this, items);
        mListView.setAdapter(mStringListAdapter);

        mEmptyView = (TextView) findViewById(R.id.emptyview_text);
        // The list hides itself and shows this text whenever the adapter has no items.
        mListView.setEmptyView(mEmptyView);
        setEmptyViewText(R.string.search_hint);

        //initBannerAd;
        AdManager.initBannerAd(this);

        mListView.setOnItemClickListener(this);

        Trace.i(LOG_TAG, "onCreate", Trace.ENDS);
    }

    public void setEmptyViewText(int stringid) {
        String str = getString(stringid);
        Trace.i(LOG_TAG, "setEmptyViewText", "" + str);
        mEmptyView.setText(str);
    }

    @Override
    protected int getActivityRootId() {
        return R.id.content_main;
    }

    public static MainActivity getInstance() {
        return sInstance;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so the key-event checks apply only to the Enter case; search
        // and done actions match on their own.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Enter with Shift held is ignored; action-only callbacks arrive with a null event and
            // always spell.
            if (event == null || !event.isShiftPressed()) {
                spellWord(v.getText().toString());
            }
        }
        // Reports the action as not consumed, which leaves the editor's default handling in place.
        return false;
    }

    private void spellWord(String word) {
        Trace.i(LOG_TAG, "spellWord", Trace.STARTS);
        if (word == null || word.isEmpty()) {
            return;
        }

        // Empty and whitespace-only input is dropped; otherwise only the first character is
        // upper-cased, so "  hello world " becomes "Hello world".
        word = word.trim();
        if (word.isEmpty()) {
            return;
        }
        word = Character.toUpperCase(word.charAt(0)) + word.substring(1);

        // The word is saved before the spelling screen opens, so it is already the newest entry
        // when onActivityResult refreshes.
        addToFavourites(word);
        Intent intent = new Intent(this, ShowSpellActivity.class);
        intent.putExtra(Constants.EXTRA_MESSAGE, word);
        startActivityForResult(intent, SEARCH_ACTIVITY_START_CODE);
        Trace.i(LOG_TAG, "spellWord", Trace.ENDS);
    }

    private void addToFavourites(String word) {
        //If the spell already exists in Favs, then remove it to move it to top
        FavoutiteManager.getInstance().removeFromFavourite(word);
        FavoutiteManager.getInstance().addToFavorite(word);
    }

    public List<String> getFavs() {
        String userName = getUserName();
        // Runs on each creation, so the profile name becomes the newest entry before the list is
        // read.
        addToFavourites(userName);
        return getRecentlyUsed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Trace.i(LOG_TAG, "onActivityResult", Trace.CALLED + ": " + requestCode + " : " + resultCode);
        if (requestCode == SEARCH_ACTIVITY_START_CODE) {
            refresh();
            return;
        }
    }

    @Override
    protected void onFavoritesListBulkModified() {
        refresh();
    }
    /**
     * Builds a reversed copy, newest first, so the adapter never holds the manager's live list.
     */
    private List<String> getRecentlyUsed() {
        List<String> strings = FavoutiteManager.getInstance().getFavourites();
        List<String> reversedStrings = new ArrayList<String>();

        for (int i = strings.size() - 1; i >= 0; --i) {
            reversedStrings.add(strings.get(i));
        }
        return reversedStrings;
    }
    /**
     * The adapter only swaps its list reference, so notifyDataSetChanged is needed to redraw the
     * rows.
     */
    private void refresh() {
        mStringListAdapter.setWordsList(getRecentlyUsed());
        mStringListAdapter.notifyDataSetChanged();
    }

    public String getUserName() {
        String retVal = "Google";
        Cursor cursor = null;
        try {
            String[] mProjection
                    = new String[] {
                    ContactsContract.Profile.DISPLAY_NAME,
                    ContactsContract.Profile.PHOTO_ID
            };

            // Reads the device owner's profile; any exception is logged and the fallback name is
            // kept.
            cursor
                    = getContentResolver().query(
                    ContactsContract.Profile.CONTENT_URI,
                    mProjection ,
                    null,
                    null,
                    null);
            int count = cursor.getCount();
            cursor.moveToFirst();
            int position = cursor.getPosition();
            // The name is used only when the profile has exactly one row and the cursor sits on
            // it.
            if (count == 1 && position == 0 ) {
                for (int i = 0; i < mProjection.length; i++) {
                    retVal = cursor.getString(0);
                    cursor.getLong(1);
                }
            }
        } catch (Exception e) {
            Trace.i(LOG_TAG, "getUserName", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return retVal;
    }
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Spells the tapped row's text again, which also moves that word to the top.
        TextView textView = (TextView) view.findViewById(R.id.wordDesc);
        spellWord(textView.getText().toString());
    }
}
