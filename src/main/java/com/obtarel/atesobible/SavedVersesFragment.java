/*
 * Builds a plain ListView in code, with no layout resource, and fills it once from the saved
 * verses read from preferences when the view is created.
 */
package com.obtarel.atesobible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import util.SelectionKt;

/**
 * Lists the saved verses, each with its reference and text.
 */
public final class SavedVersesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        // Each line saved under "favorites" becomes one row; with nothing saved the list is empty.
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1,
                SelectionKt.getFavorites(requireContext())));
        return list;
    }
}
