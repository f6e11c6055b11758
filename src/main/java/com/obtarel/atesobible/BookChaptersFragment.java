/*
 * One ListView serves both lists: it first shows the book names, then a tap swaps in that book's
 * chapters, whose count comes from VersesViewModel. A tap on a chapter navigates to the verses
 * screen with the book number, chapter and local name. The switch from books to chapters happens
 * in place, with no navigation between them.
 */
package com.obtarel.atesobible;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import bible.app.BibleGlobals;

import java.util.ArrayList;
import java.util.List;

import viewmodel.VersesViewModel;

/**
 * Lists the 66 books; a book lists its chapters, and a chapter opens the verses screen.
 */
public final class BookChaptersFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        List<String> books = new ArrayList<>();
        // Books are numbered 1 to 66, so list position p is book p + 1 in the click listener
        // below.
        for (int book = 1; book <= 66; book++) {
            books.add(BibleGlobals.getLocalBookName(book));
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, books));
        list.setOnItemClickListener((parent, view, position, id) -> showChapters(list, position + 1));
        return list;
    }

    private void showChapters(ListView list, int book) {
        String realName = BibleGlobals.getLocalBookName(book);
        // The view model is scoped to the activity, so any screen asking the activity's provider
        // for VersesViewModel gets this same instance.
        VersesViewModel viewModel = new ViewModelProvider(requireActivity()).get(VersesViewModel.class);
        // Observed with the view's lifecycle; each count that arrives rebuilds the chapter list,
        // e.g. a count of 3 gives "Name 1", "Name 2" and "Name 3", and replaces the book click
        // listener.
        viewModel.getChaptersCount(book).observe(getViewLifecycleOwner(), count -> {
            List<String> chapters = new ArrayList<>();
            for (int chapter = 1; chapter <= count; chapter++) {
                chapters.add(realName + " " + chapter);
            }
            list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, chapters));
            list.setOnItemClickListener((parent, view, position, id) -> {
                Bundle args = new Bundle();
                // The verses screen gets the book number under "bookName", the 1-based chapter
                // (position 0 is chapter 1) and the local book name under "realName".
                args.putInt("bookName", book);
                args.putInt("chapter", position + 1);
                args.putString("realName", realName);
                NavHostFragment.findNavController(this).navigate(R.id.versesFragment, args);
            });
        });
    }
}
