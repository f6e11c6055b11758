package com.obtarel.atesobible;

import androidx.fragment.app.Fragment;

/**
 * How to select and save verses.
 */
public final class HighlightInfoFragment extends Fragment {

    public HighlightInfoFragment() {
        // Fragment inflates this layout itself; there is nothing more to set up.
        super(R.layout.fragment_highlight_info);
    }
}
