/*
 * Runs the app under Robolectric for a person to watch, and also holds the screen-driving helpers
 * that both test classes import. start() prints the main screen, then searches each word in the
 * comma-separated "words" system property, printing the spell screen, going back, and printing the
 * main list again. A search must be followed by back: back presses Up and hands the spell screen's
 * result to the main screen, which the tests need for the main list to update.
 */
package com.meltevex.apps.spellwords;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric hosts the app. Not a test (surefire's default includes skip the name);
 * run it with mvn test -Dtest=StartApp -Dwords=cat,dog
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(main);
        // With no property, the split gives one empty string, which is skipped like the gaps in
        // ",,".
        for (String word : System.getProperty("words", "").split(",")) {
            if (word.isEmpty()) {
                continue;
            }
            System.out.println("> typed: " + word);
            ShowSpellActivity spell = search(main, word);
            print(spell);
            back(main, spell);
            print(main);
        }
    }

    /** Types text in the query box and sends the keyboard's Search action. */
    static ShowSpellActivity search(MainActivity main, String text) {
        EditText queryBox = (EditText) main.findViewById(R.id.querybox);
        queryBox.setText(text);
        // Fires the box's editor listener with the Search action. Robolectric records the started
        // activity instead of launching it.
        queryBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return opened(main);
    }

    /** Starts the activity that the main screen asked for, with the intent that it gave. */
    static ShowSpellActivity opened(MainActivity main) {
        // getNextStartedActivity removes the recorded intent, so each opened() call consumes
        // exactly one start request.
        return Robolectric.buildActivity(ShowSpellActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
    }

    /** Presses the toolbar's Up and hands the spell screen's result back to the main screen. */
    static void back(MainActivity main, ShowSpellActivity spell) {
        for (int i = 0; i < spell.getToolbar().getChildCount(); i++) {
            View child = spell.getToolbar().getChildAt(i);
            // Up is the toolbar's navigation ImageButton, so clicking every ImageButton child
            // presses it.
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        // Passes the spell screen's intent and result code to the main screen, with no result
        // data.
        shadowOf(main).receiveResult(spell.getIntent(), shadowOf(spell).getResultCode(), null);
    }

    static List<String> rows(Activity activity) {
        ListView list = (ListView) activity.findViewById(R.id.wordlist);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Makes a fresh row view per position through the adapter, so the text can be read
            // without laying the list out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.wordDesc)).getText().toString());
        }
        return rows;
    }

    static void print(BaseActivity activity) {
        System.out.println("== " + activity.getToolbar().getTitle() + " ==");
        ListView list = (ListView) activity.findViewById(R.id.wordlist);
        // The empty view's text is printed only when the list is empty and has an empty view.
        if (list.getCount() == 0 && list.getEmptyView() != null) {
            System.out.println(((TextView) list.getEmptyView()).getText());
        }
        for (String row : rows(activity)) {
            System.out.println("  " + row);
        }
    }
}
