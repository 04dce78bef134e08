package com.meltevex.apps.spellwords;

import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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
        for (String word : System.getProperty("words", "").split(",")) {
            if (word.isEmpty()) {
                continue;
            }
            System.out.println("> typed: " + word);
            EditText queryBox = (EditText) main.findViewById(R.id.querybox);
            queryBox.setText(word);
            queryBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
            ActivityController<ShowSpellActivity> spell =
                    Robolectric.buildActivity(ShowSpellActivity.class, started.intent).setup();
            print(spell.get());
            pressUp(spell.get());
            shadowOf(main).receiveResult(started.intent, shadowOf(spell.get()).getResultCode(), null);
            print(main);
        }
    }

    static void pressUp(BaseActivity activity) {
        for (int i = 0; i < activity.getToolbar().getChildCount(); i++) {
            View child = activity.getToolbar().getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
    }

    static void print(BaseActivity activity) {
        System.out.println("== " + activity.getToolbar().getTitle() + " ==");
        ListView list = (ListView) activity.findViewById(R.id.wordlist);
        if (list.getCount() == 0 && list.getEmptyView() != null) {
            System.out.println(((TextView) list.getEmptyView()).getText());
        }
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + ((TextView) row.findViewById(R.id.wordDesc)).getText());
        }
    }
}
