/*
 * Tests each feature by driving MainActivity and ShowSpellActivity through StartApp's helpers. The
 * results are checked three ways: against the rows the screens show, against the "Favourites"
 * SharedPreferences, and against the log lines the ad and analytics stubs write. Static state,
 * such as AdManager's interstitial counter, can outlast a test, so the interstitial test is
 * written to pass from whatever state earlier tests left.
 */
package com.meltevex.apps.spellwords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.meltevex.apps.spellwords.StartApp.opened;
import static com.meltevex.apps.spellwords.StartApp.rows;
import static com.meltevex.apps.spellwords.StartApp.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One test per feature of the app, driving it as a person would.
 */
@RunWith(RobolectricTestRunner.class)
public class FeaturesTest {
    /**
     * setup() takes the activity through create, start and resume, so its views and list are ready
     * to read.
     */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static SharedPreferences prefs() {
        // Same preferences file and "Favs_Key" key as the app. Tests seed it with a JSON array of
        // words, as the app stores them.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Favourites", Context.MODE_PRIVATE);
    }

    /** Up closes the spell screen. */
    static void back(MainActivity main, ShowSpellActivity spell) {
        StartApp.back(main, spell);
        // isFinishing proves Up really closed the spell screen, not just that a result was passed.
        assertTrue(spell.isFinishing());
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog records android.util.Log calls. The ad and analytics stubs log through it, so
        // a tag's messages list the events in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static void clearAll(BaseActivity activity) {
        // Runs the item through onOptionsItemSelected. True means BaseActivity handled it.
        assertTrue(activity.getToolbar().getMenu().performIdentifierAction(R.id.action_clear_all, 0));
    }

    @Test
    public void opensWithToolbarQueryBoxAndRecentWordsNewestFirst() {
        prefs().edit().putString("Favs_Key", "[\"Ant\",\"Bee\"]").commit();
        MainActivity main = start();
        assertEquals("Spell Words", main.getToolbar().getTitle());
        assertNotNull(main.findViewById(R.id.querybox));
        // "Google" comes first though it was not seeded. The stored ["Ant","Bee"] then shows Bee
        // before Ant, the last stored word first.
        assertEquals(Arrays.asList("Google", "Bee", "Ant"), rows(main));
        ListView list = (ListView) main.findViewById(R.id.wordlist);
        assertEquals(main.getString(R.string.search_hint), ((TextView) list.getEmptyView()).getText());
        // Exactly one banner request per start of the main screen.
        assertEquals(Arrays.asList("Banner ad requested"), logs("AdView"));
    }

    @Test
    public void typedWordIsTrimmedCapitalisedStoredAndSpelled() {
        MainActivity main = start();
        // The surrounding spaces are trimmed and the first letter is raised, so "  cat " is sent
        // as "Cat".
        ShowSpellActivity spell = search(main, "  cat ");
        assertEquals("Cat", spell.getIntent().getStringExtra(Constants.EXTRA_MESSAGE));
        assertEquals(Arrays.asList("Google", "Cat"), FavoutiteManager.getInstance().getFavourites());
    }

    @Test
    public void spellScreenListsNatoWordsAndTracksSearchAndAds() {
        MainActivity main = start();
        ShowSpellActivity spell = search(main, "ab1");
        // Letters become NATO words, while the digit stays "1".
        assertEquals(Arrays.asList("Alpha", "Bravo", "1"), rows(spell));
        ListView list = (ListView) spell.findViewById(R.id.wordlist);
        View row = list.getAdapter().getView(0, null, list);
        assertNotNull(((ImageView) row.findViewById(R.id.wordImage)).getDrawable());
        // sl=3 matches the three characters of "ab1".
        assertEquals(Arrays.asList("search sl=3"), logs("FirebaseAnalytics"));
        back(main, spell);
        // After Up, the searched word, capitalised, heads the main list.
        assertEquals("Ab1", rows(main).get(0));

        back(main, search(main, "dog"));
        List<String> adLogs = logs("InterstitialAd");
        // Over the two searches the interstitial showed once. The last log line is a fresh load,
        // so after showing, the next ad is requested.
        assertEquals(1, Collections.frequency(adLogs, "Interstitial ad shown"));
        assertEquals("Interstitial ad loaded", adLogs.get(adLogs.size() - 1));

        // A closed spell screen is let go of once it is destroyed.
        Robolectric.buildActivity(ShowSpellActivity.class, spell.getIntent()).setup().destroy();
        // The static instance is cleared on destroy, so no finished screen is held.
        assertNull(ShowSpellActivity.getInstance());
    }

    @Test
    public void tappedRecentWordIsSpelledAgainAndMovesToTop() {
        prefs().edit().putString("Favs_Key", "[\"Ant\",\"Bee\"]").commit();
        MainActivity main = start();
        ListView list = (ListView) main.findViewById(R.id.wordlist);
        // Position 2 is "Ant" in [Google, Bee, Ant].
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        ShowSpellActivity spell = opened(main);
        assertEquals(Arrays.asList("Alpha", "November", "Tango"), rows(spell));
        back(main, spell);
        // The tapped word moves to the top, ahead of "Google".
        assertEquals(Arrays.asList("Ant", "Google", "Bee"), rows(main));
    }

    @Test
    public void recentWordsLastAcrossStarts() {
        MainActivity main = start();
        back(main, search(main, "cat"));
        back(main, search(main, "dog"));
        // Stored in the order they were added, "Google" first.
        assertEquals("[\"Google\",\"Cat\",\"Dog\"]", prefs().getString("Favs_Key", null));
        // A fresh start reads them back and shows the newer "Dog" before "Cat".
        assertEquals(Arrays.asList("Google", "Dog", "Cat"), rows(start()));
    }

    @Test
    public void clearAllEmptiesTheStoredListOnBothScreens() {
        MainActivity main = start();
        clearAll(main);
        ListView list = (ListView) main.findViewById(R.id.wordlist);
        assertEquals(0, list.getCount());
        // With no rows, the list shows its empty view, the search hint.
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertEquals("[]", prefs().getString("Favs_Key", null));

        ShowSpellActivity spell = search(main, "cat");
        // Clearing from the spell screen also empties the store.
        clearAll(spell);
        assertEquals("[]", prefs().getString("Favs_Key", null));
        back(main, spell);
        // The main list is empty on return, so it redraws from the store when the spell screen's
        // result arrives.
        assertEquals(0, list.getCount());
    }

    /** The list as a new FavoutiteManager reads it back from storage. */
    static List<String> saved() {
        // A new instance reads from storage, so saved() proves each change was written, not just
        // kept in memory.
        FavoutiteManager.CreateInstance(RuntimeEnvironment.getApplication());
        return FavoutiteManager.getInstance().getFavourites();
    }

    @Test
    public void favouriteManagerSavesEveryChange() {
        assertTrue(saved().isEmpty());
        FavoutiteManager.getInstance().addWords(Arrays.asList("a", "b", "a", "c"));
        // A repeated word is dropped and the first position kept: a,b,a,c gives a,b,c.
        assertEquals(Arrays.asList("a", "b", "c"), saved());
        FavoutiteManager.getInstance().addToFavorite("x", 1);
        // Inserts at index 1, shifting b and c along.
        assertEquals(Arrays.asList("a", "x", "b", "c"), saved());
        FavoutiteManager.getInstance().moveItem(0, 2);
        // Takes "a" from index 0 and puts it at index 2: [x,b,a,c].
        assertEquals(Arrays.asList("x", "b", "a", "c"), saved());
        FavoutiteManager.getInstance().removeFromFavourite("x");
        assertEquals(Arrays.asList("b", "a", "c"), saved());
        // "a" is at index 1 once "x" is gone.
        assertEquals(1, FavoutiteManager.getInstance().getIndex("a"));
        assertFalse(FavoutiteManager.getInstance().isEmpty());
    }

    @Test
    public void interstitialIsPacedAndMd5IsLowercaseHex() {
        Context context = RuntimeEnvironment.getApplication();
        // A listener that loads no next ad. Earlier tests may have left the counter at 0 or 1:
        // request until an ad is shown, which resets it.
        AdManager.createInterstitialAd(context, new AdListener() {});
        AdManager.requestNewInterstitial(context);
        if (!AdManager.showInterstitialAd()) {
            assertTrue(AdManager.showInterstitialAd());
        }
        // Counting starts again after a show. The first call returns false, and the second returns
        // false too because no ad is loaded.
        assertFalse(AdManager.showInterstitialAd());
        assertFalse(AdManager.showInterstitialAd());
        AdManager.requestNewInterstitial(context);
        // Nothing was shown while nothing was loaded, so the counter was kept.
        assertTrue(AdManager.showInterstitialAd());
        AdManager.requestNewInterstitial(context);
        assertFalse(AdManager.showInterstitialAd());
        // Every second call shows while an ad is loaded: false, then true.
        assertTrue(AdManager.showInterstitialAd());
        // Leaves a loaded ad, as the spell screen's listener does.
        AdManager.requestNewInterstitial(context);

        // The MD5 of "abc" written as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AdManager.md5("abc"));
    }
}
