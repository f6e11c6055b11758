/*
 * Each verse is an array of strings (id, book number, chapter, verse number, text), parsed again
 * on every bind. Selection lives in the shared lists of Selection.kt, so a row's highlight follows
 * selectedIds across rebinds and recycling.
 */
package settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bible.app.BibleGlobals;

import java.util.Collections;
import java.util.List;

import util.SelectionKt;
import util.VerseListener;

/**
 * Lists verses with their reference, drawn in the chosen typeface and text size. With a listener,
 * a tap selects or deselects the verse and tells the listener.
 */
public final class VerseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public VerseListener listener;
    /**
     * Starts empty so getItemCount is 0 before setVerses; setVerses keeps the list it is given and
     * redraws every row.
     */
    private List<String[]> verses = Collections.emptyList();

    public void setVerses(List<String[]> verses) {
        this.verses = verses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return verses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding values are in pixels, not dp.
        view.setPadding(24, 16, 24, 16);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String[] verse = verses.get(position);
        int id = Integer.parseInt(verse[0]);
        // E.g. {"7", "1", "3", "16", "text"} gives book 1's local name, then "3:16", two spaces
        // and the verse text.
        String text = BibleGlobals.getLocalBookName(Integer.parseInt(verse[1])) + " " + verse[2] + ":" + verse[3] + "  " + verse[4];
        TextView view = (TextView) holder.itemView;
        view.setText(text);
        view.setTypeface(BibleGlobals.typeface);
        view.setTextSize(BibleGlobals.textSize);
        // Selected verses get a translucent blue; the others are set to 0, clearing any colour a
        // recycled row still carries.
        view.setBackgroundColor(SelectionKt.getSelectedIds().contains(id) ? 0x6642A5F5 : 0);
        if (listener != null) {
            // The click listener captures this bind's id and text; notifyItemChanged then redraws
            // the row with its new selection state before the listener is told.
            view.setOnClickListener(v -> {
                SelectionKt.toggleVerse(id, Integer.parseInt(verse[3]), text);
                notifyItemChanged(holder.getBindingAdapterPosition());
                listener.onSelectionChanged();
            });
        }
    }
}
