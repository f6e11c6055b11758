package viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import bible.app.BibleGlobals;

import java.util.ArrayList;
import java.util.List;

/**
 * The Bible data, assets/bible.txt: one verse a line, its fields its number in the whole Bible,
 * book (1-66), chapter, verse and text. Read once and kept.
 */
public class VersesViewModel extends AndroidViewModel {
    /**
     * Static, so every instance and every caller in the process share one parsed copy of the data.
     */
    private static List<String[]> verses;

    public VersesViewModel(Application application) {
        super(application);
    }

    /**
     * Synchronized so that callers racing on the first read load the asset once. After that, the
     * context passed in is ignored.
     */
    public static synchronized List<String[]> readVerses(Context context) {
        if (verses == null) {
            verses = BibleGlobals.readAsset(context, "bible.txt");
        }
        return verses;
    }

    // The verse with the given number in the whole Bible, or null when the data lacks it.
    public static String[] getVerse(Context context, int number) {
        // Matched as exact text against the first field, so a number written with a leading zero
        // in the data would not match. Each call scans every verse.
        String key = String.valueOf(number);
        for (String[] verse : readVerses(context)) {
            if (verse[0].equals(key)) {
                return verse;
            }
        }
        return null;
    }

    public List<String[]> getVerses(int book, int chapter) {
        List<String[]> found = new ArrayList<>();
        for (String[] verse : readVerses(getApplication())) {
            // Book and chapter fields are parsed on each call. A non-numeric field throws
            // NumberFormatException.
            if (Integer.parseInt(verse[1]) == book && Integer.parseInt(verse[2]) == chapter) {
                found.add(verse);
            }
        }
        return found;
    }

    // The highest chapter of the book in the data, 0 when the data has none of it.
    public LiveData<Integer> getChaptersCount(int book) {
        int count = 0;
        for (String[] verse : readVerses(getApplication())) {
            if (Integer.parseInt(verse[1]) == book) {
                count = Math.max(count, Integer.parseInt(verse[2]));
            }
        }
        // Each call builds a new LiveData that already holds the count and is never updated
        // afterwards.
        return new MutableLiveData<>(count);
    }
}
