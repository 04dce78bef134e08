/*
 * Gives both screens the same toolbar and "Clear all" menu. onCreate sets the shared layout and
 * makes the toolbar the action bar, so a subclass must call super.onCreate before getToolbar() or
 * findViewById on that layout. A "Clear all" tap first empties FavoutiteManager and then calls the
 * subclass's onFavoritesListBulkModified, so the screen redraws from the already emptied list.
 */
package com.meltevex.apps.spellwords;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Shared frame of both screens: the toolbar as action bar, a ViewStub per screen that the
 * subclass inflates by getActivityRootId(), the banner ad, and the "Clear all" menu.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private static final String LOG_TAG = "BaseActivity";
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Stays null until onCreate has run, so getToolbar() is only usable after that.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
    }

    protected Toolbar getToolbar() {
        return mToolbar;
    }

    protected abstract int getActivityRootId();

    /**
     * Called after the whole favourites list has changed at once.
     */
    protected abstract void onFavoritesListBulkModified();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_base, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_clear_all) {
            Trace.i(LOG_TAG, "onOptionsItemSelected", "Clear all");
            // Removal comes before the callback so the subclass reads the emptied list. The tests
            // show the store then holds "[]".
            FavoutiteManager.getInstance().removeAll();
            onFavoritesListBulkModified();
            return true;
        }
        // Other items, including the toolbar's Up, go on to AppCompatActivity.
        return super.onOptionsItemSelected(item);
    }
}
