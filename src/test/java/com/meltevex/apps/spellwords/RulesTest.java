/*
 * Tests the rules beneath the features: which characters become spelled words, which editor
 * actions open the spell screen, and which FavoutiteManager calls change nothing. It reuses
 * start() and saved() from FeaturesTest, and search() and rows() from StartApp.
 */
package com.meltevex.apps.spellwords;

import static com.meltevex.apps.spellwords.FeaturesTest.saved;
import static com.meltevex.apps.spellwords.FeaturesTest.start;
import static com.meltevex.apps.spellwords.StartApp.rows;
import static com.meltevex.apps.spellwords.StartApp.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The rules that the features rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void lettersOfEitherCaseMapToNatoWordsAndOtherCharactersStay() {
        // "Z" and "z" both map to Zulu. "@" and "[" sit just before A and just after Z in ASCII,
        // so they test both ends of the range. "É" shows that letters outside A–Z stay as typed.
        assertEquals(Arrays.asList("Zulu", "Zulu", "@", "[", "É", "-"), rows(search(start(), "Zz@[É-")));
    }

    @Test
    public void onlySubmittingActionsWithTextOpenTheSpellScreen() {
        MainActivity main = start();
        TextView queryBox = (TextView) main.findViewById(R.id.querybox);
        queryBox.setText("");
        main.onEditorAction(queryBox, EditorInfo.IME_ACTION_SEARCH, null);
        queryBox.setText("   ");
        main.onEditorAction(queryBox, EditorInfo.IME_ACTION_SEARCH, null);
        queryBox.setText("cat");
        main.onEditorAction(queryBox, EditorInfo.IME_ACTION_NEXT, null);
        // An Enter key-up event does not submit; only key-down does, as the calls below show.
        main.onEditorAction(queryBox, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        main.onEditorAction(queryBox, EditorInfo.IME_NULL,
                new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER, 0, KeyEvent.META_SHIFT_ON));
        // None of the calls above started an activity: empty and blank text, Next, and the two
        // Enter events.
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onEditorAction(queryBox, EditorInfo.IME_ACTION_DONE, null);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        main.onEditorAction(queryBox, EditorInfo.IME_NULL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // With no action, a plain Enter key-down submits like Done.
        assertNotNull(shadowOf(main).getNextStartedActivity());
        // "cat" was submitted twice but is stored once.
        assertEquals(Arrays.asList("Google", "Cat"), FavoutiteManager.getInstance().getFavourites());
    }

    @Test
    public void favouriteManagerMovesBackwardsAndIgnoresWhatItCannotChange() {
        saved();
        FavoutiteManager favourites = FavoutiteManager.getInstance();
        favourites.addWords(Arrays.asList("a", "b", "c"));
        // Moving index 2 to index 0 gives [c,a,b].
        favourites.moveItem(2, 0);
        // Adding a word that is already stored leaves the list as it was.
        favourites.addToFavorite("a", 0);
        favourites.removeFromFavourite("missing");
        assertEquals(Arrays.asList("c", "a", "b"), saved());
        // A word that is not in the list gives -1.
        assertEquals(-1, FavoutiteManager.getInstance().getIndex("missing"));
        FavoutiteManager.getInstance().removeAll();
        // removeAll is written to storage as well.
        assertTrue(saved().isEmpty());
    }
}
