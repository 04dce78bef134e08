/*
 * Keeps the ordered list of saved words in memory and stores it as a JSON string array in private
 * SharedPreferences, rewriting the whole list after each change. CreateInstance builds the single
 * shared instance and reloads it from storage; getInstance reads it and returns null until then.
 * Words are unique by exact string equality. New words go to the end, so the last entry is the
 * most recently added one.
 */
package com.meltevex.apps.spellwords;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavoutiteManager {
    private static final String LOG_TAG = "FavoutiteManager";
    private List<String> mWords;
    private Context mContext;

    private final static String FAVORITES_KEY = "Favs_Key";
    private final static String SHARED_PREF_NAME = "Favourites";

    public FavoutiteManager(Context context) {
        Trace.i(LOG_TAG, "ctor", Trace.CALLED);
        mContext = context;
        // loadFavorites returns null when nothing has been stored yet, so a first run starts with
        // an empty list.
        mWords = loadFavorites();

        if (mWords == null) {
            mWords = new ArrayList<>();
        }
    }
    private static FavoutiteManager sInstance;
    public static void CreateInstance(Context context) {
        sInstance = new FavoutiteManager(context);
    }
    public static FavoutiteManager getInstance() {
        return sInstance;
    }

    public void addToFavorite(String word) {
        addToFavorite(word, mWords.size());
    }

    public boolean exists(String word) {
        int index = mWords.indexOf(word);
        return index != -1;
    }

    public void removeFromFavourite(String word) {
        Trace.i(LOG_TAG, "removeFromFavourite", Trace.CALLED + ": " + word);
        if (exists(word)) {
            mWords.remove(word);
            saveFavorites();
            Trace.i(LOG_TAG, "removeFromFavourite", "Removed: " + word);
        }
    }

    private List<String> loadFavorites() {
        Trace.i(LOG_TAG, "loadFavorites", Trace.CALLED);
        List<String> wordsList = null;
        Gson gson = new Gson();
        SharedPreferences mPrefs = getSharedPref();
        String json = mPrefs.getString(FAVORITES_KEY, null);
        if (json != null) {
            Type type = new TypeToken<List<String>>() {}.getType();
            wordsList = gson.fromJson(json, type);
        }
        return wordsList;
    }

    private void saveFavorites() {
        Trace.i(LOG_TAG, "saveFavorites", Trace.CALLED);
        Gson gson = new Gson();
        String json = gson.toJson(mWords);
        SharedPreferences mPrefs = getSharedPref();
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.putString(FAVORITES_KEY, json);
        // commit writes synchronously, so the stored list matches memory once a mutating method
        // returns.
        prefsEditor.commit();
    }

    private SharedPreferences getSharedPref() {
        return mContext.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns the live list, not a copy; changes made through it are not saved until another
     * mutating method runs.
     */
    public List<String> getFavourites() {
        return mWords;
    }

    public int getIndex(String word) {
        return mWords.indexOf(word);
    }

    /**
     * listIndex must lie between 0 and the current size, or List.add throws. A word that is
     * already present stays where it is, and nothing is saved.
     */
    public void addToFavorite(String word, int listIndex) {
        Trace.i(LOG_TAG, "addToFavorite", Trace.CALLED + ": " + word);
        if (!exists(word)) {
            mWords.add(listIndex, word);
            saveFavorites();
            Trace.i(LOG_TAG, "addToFavorite", "Added : " + word);
        }
    }

    /**
     * Shifts one item by adjacent swaps and keeps the others in order: moving 0 to 2 in [a, b, c]
     * gives [b, a, c], then [b, c, a]. Equal positions swap nothing but still save.
     */
    public void moveItem(int fromPosition, int toPosition) {
        if  (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mWords, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mWords, i, i - 1);
            }
        }
        saveFavorites();
    }

    public void removeAll() {
        Trace.i(LOG_TAG, "removeAll", Trace.CALLED + ": ");
        mWords.clear();
        saveFavorites();
    }

    public void addWords(List<String> words) {
        Trace.i(LOG_TAG, "addWords", Trace.CALLED);
        // exists also sees words added earlier in this loop, so repeats inside the input are added
        // once; the list is saved once at the end.
        for (int i = 0; i < words.size(); ++i) {
            String word = words.get(i);
            if (!exists(word)) {
                mWords.add(word);
                Trace.i(LOG_TAG, "addWords", "Added : " + word);
            }
        }
        saveFavorites();
    }

    public boolean isEmpty() {
        return mWords.isEmpty();
    }
}
