/*
 * Builds list rows from a list the caller supplies, held by reference; getCount and getView read
 * it directly. setWordsList only replaces the reference, so callers must call notifyDataSetChanged
 * afterwards, as MainActivity.refresh does.
 */
package com.meltevex.apps.spellwords;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.List;

/**
 * Adapter for the Strings list.
 * Lists words, each with a round badge coloured by its first letter.
 */
public class StringListAdapter extends BaseAdapter {
    private static final String LOG_TAG = "StringListAdapter";
    private Context mContext;
    private List<String> mWordsList;
    private ColorGenerator generator = ColorGenerator.MATERIAL;

    public StringListAdapter(Context context, List<String> wordsList) {
        mContext = context;
        mWordsList = wordsList;
    }

    @Override
    public int getCount() {
        return mWordsList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View itemView = null;

        // Reuses a recycled row when the list supplies one and inflates a new row only otherwise.
        if (convertView == null) {
            itemView = View.inflate(mContext, R.layout.stringlist_item, null);
        } else {
            itemView = convertView;
        }
        String word = mWordsList.get(position);
        ((TextView)itemView.findViewById(R.id.wordDesc)).setText(word);


        // Empty words get no badge, since charAt(0) would throw on them. The colour depends only
        // on the first character, so words that share it get the same colour.
        if (!word.isEmpty()) {
            String firstLetter = word.charAt(0) + "";
            ImageView imageView = (ImageView) itemView.findViewById(R.id.wordImage);
            TextDrawable drawable = TextDrawable.builder().buildRound(firstLetter, generator.getColor(firstLetter));
            imageView.setImageDrawable(drawable);
        }
        return itemView;
    }
    public void setWordsList(List<String> wordsList) {
        mWordsList = wordsList;
    }
}
