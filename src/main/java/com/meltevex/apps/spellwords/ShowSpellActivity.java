/*
 * Spelling screen: it reads the word from the launching intent's EXTRA_MESSAGE extra and lists one
 * phonetic-alphabet code word per character. On each creation it also loads a banner, attaches to
 * the shared interstitial and asks AdManager to show it, which succeeds only on every second
 * attempt while an ad is loaded. It then logs the search length.
 */
package com.meltevex.apps.spellwords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

public class ShowSpellActivity extends BaseActivity {
    private static final String LOG_TAG = "MainActivity";
    private StringListAdapter mStringListAdapter;
    private ListView mListView;
    private static ShowSpellActivity sInstance;

    /**
     * Indexed by offset from 'A', so index 0 is Alpha and index 25 is Zulu.
     */
    String[] alphabet = new String[]{"Alpha", "Bravo", "Charlie", "Delta", "Echo", "Foxtrot",
            "Golf", "Hotel", "India", "Juliett", "Kilo", "Lima", "Mike",
            "November", "Oscar", "Papa", "Quebec", "Romeo", "Sierra",
            "Tango", "Uniform", "Victor", "Whiskey", "X-ray", "Yankee",
            "Zulu"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Trace.i(LOG_TAG, "onCreate", Trace.STARTS);
        super.onCreate(savedInstanceState);

        ((ViewStub) findViewById(getActivityRootId())).inflate();
        sInstance = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow finishes this activity, which returns control to MainActivity's
        // onActivityResult.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Must not be null, because getListFromWord reads its length.
        String message = intent.getStringExtra(Constants.EXTRA_MESSAGE);

        mListView = (ListView) findViewById(R.id.wordlist);
        mStringListAdapter = new StringListAdapter(this, getListFromWord(message));
        mListView.setAdapter(mStringListAdapter);

        //initBannerAd
        AdManager.initBannerAd(this);

        //to display interstitial ad
        AdManager.createInterstitialAd(this, new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

                // Starts loading the next interstitial as soon as this one closes, so a later show
                // attempt can find it loaded.
                AdManager.requestNewInterstitial(ShowSpellActivity.this);
            }
        });
        AdManager.showInterstitialAd();

        EventTracer.SearchEvent(message);
        Trace.i(LOG_TAG, "onCreate", Trace.ENDS);
    }

    private List<String> getListFromWord(String message) {
        List<String> list = new ArrayList<String>();
        char startChar = 'A';
        // Each character becomes one row: "Hi 5" gives Hotel, India, then " " and "5" unchanged,
        // since the space and the digit fall outside A to Z after upper-casing.
        for (int i = 0; i < message.length(); ++i) {
            char curletter = Character.toUpperCase(message.charAt(i));
            String part = "";
            int curletterindex = curletter - startChar;
            if (curletterindex >= 0 && curletterindex < alphabet.length) {
                part = alphabet[curletterindex];
            } else {
                part = curletter + "";
            }
            list.add(part);
        }
        return list;
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so a newer instance that has
        // already replaced it is kept.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getActivityRootId() {
        return R.id.content_showspellactivity;
    }

    @Override
    protected void onFavoritesListBulkModified() {

    }


    public static ShowSpellActivity getInstance() {
        return sInstance;
    }
}
