/*
 * Shows the app's welcome screen: a banner ad, a verse of the day in a list, two buttons, and an
 * options menu. The constructor draws a random candidate verse. onCreate applies the stored theme.
 * onCreateView inflates and checks the layout and keeps a binding. onViewCreated loads the ad,
 * fixes one verse per calendar day, and copies font and text settings into BibleGlobals before
 * starting verse loading. The binding is filled in onCreateView, read in onViewCreated, and
 * cleared in onDestroyView, so it is valid only while the view exists.
 */
package com.obtarel.atesobible;

import binding.FragmentWelcomeBinding;

import welcome.ButtonClickListener;
import welcome.LoadVersesAction;
import welcome.OwnerProvider;
import welcome.UserName;

import factory.FactoryProducer;

import util.ThemeHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import viewmodel.SaveNameAction;
import viewmodel.WelcomeViewModel;

import bible.app.BibleGlobals;

import coroutines.CoroutineLauncher;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;

import settings.VerseAdapter;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

public final class WelcomeFragment extends Fragment {
    public final Uri appStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.atesobible");
    public AdView adView;
    public FragmentWelcomeBinding binding;
    public RecyclerView recyclerView;

    /**
     * Created lazily on first getValue(), so the WelcomeViewModel is not built until a menu action
     * needs it.
     */
    public final Lazy viewModel;
    /**
     * Candidate verse number for today, drawn once per fragment instance; it is used only when the
     * stored day differs from today.
     */
    public final int verseIndex;
    /**
     * Name of the preferences file that holds the theme settings; the verse and font settings are
     * read from a different file in onViewCreated.
     */
    public final String prefsName;

    /**
     * Starts at 0 and is refreshed from the stored "Theme" value in onCreate; the menu handlers
     * overwrite it.
     */
    public int theme;
    public final Uri publisherUri = Uri.parse("https://play.google.com/store/search?q=pub:Example Publisher&c=apps");
    public final Uri removeAdsUri = Uri.parse("https://app-news.example/2023/09/remove-ads.html");
    public final Uri telegramUri = Uri.parse("https://t.me/+ExampleInvite0");
    public final Uri whatsappUri = Uri.parse("https://wa.me/+10005550100");


    public WelcomeFragment() {
        super();
        this.prefsName = "sharedPrefs";
        // Verse numbers from which the verse of the day is picked
        Integer[] verses = {28069, 27970, 28249, 18419, 18120, 17708, 17723, 18540,17673,29443,
                29447, 29396, 30565, 30608, 30588, 30549, 17820, 18678, 30625, 17760,
                28080, 28015, 30375, 18462, 18465, 5735, 14101, 14240, 14298, 14356,
                16076, 14397, 5861, 22692, 30545, 19647, 15701, 30629, 26393, 26703,
                26046, 26321, 26690, 30611, 26055, 30639, 26713, 30602, 30622, 30615,
                30596, 30639, 30602, 26684, 26682, 26665, 30550, 26124, 26153, 26143,
                26157, 26510, 16459, 26057, 28092, 26675, 23789, 26760, 26713, 27991,
                24148, 28317, 26137};

        // The array is copied to a mutable list and shuffled, and the first element becomes the
        // candidate, which is a uniform random draw. A number listed twice, such as 30639, is
        // twice as likely to be drawn.
        List<Integer> list = CollectionsKt.toMutableList(ArraysKt.asList(verses));
        Collections.shuffle(list);
        this.verseIndex = CollectionsKt.first(list).intValue();
        // The two OwnerProvider instances and the FactoryProducer supply the owner and factory the
        // lazy delegate uses when the value is first requested.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, JvmClassMappingKt.getKotlinClass(WelcomeViewModel.class),
                new OwnerProvider(this, 12), new OwnerProvider(this, 13),
                new FactoryProducer(this, 8));
    }

    /**
     * Reads the stored "Theme" (default 1) and passes it to ThemeHelper before super.onCreate, so
     * the theme is set before any view of this fragment is inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FragmentActivity activity;
        int theme;
        SharedPreferences pref = this.requireActivity().getSharedPreferences(this.prefsName, 0);
        Integer _theme = pref.getInt("Theme", 1);
        if (_theme.equals("")) {
            activity = this.getActivity();
            theme = 2132017445;
        } else {
            activity = this.getActivity();
            SharedPreferences preferences = this.requireActivity().getSharedPreferences(this.prefsName, 0);
            theme = preferences.getInt("Theme", 1);
        }

        ThemeHelper.setTheme(activity, theme);
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would never be called
        // for this fragment.
        this.setHasOptionsMenu(true);
        SharedPreferences sharedPreferences = this.requireActivity().getSharedPreferences(this.prefsName, 0);
        // The fallback is the field's current value, so a missing key leaves theme at 0 on a new
        // instance.
        this.theme = sharedPreferences.getInt("Theme", this.theme);

    }

    /**
     * Initializes ads and loads settings through BibleGlobals before inflation. It then checks six
     * required children in a nested chain. id always holds the last ID looked up, so when a lookup
     * returns null, the exception names that first missing view. Example: if the first three views
     * are found and the fourth is not, id still holds the fourth view's ID.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        BibleGlobals.initAds(this.requireContext());
        BibleGlobals.loadSettings(this.requireContext());
        rootView = inflater.inflate(2131492929, container, false);
        int id;
        if (ViewBindings.findChildViewById(rootView, id = 2131296367) != null) {
            ImageView imageView;
            if ((imageView = ViewBindings.findChildViewById(rootView, id = 2131296580)) != null) {
                Button startButton;
                if ((startButton = ViewBindings.findChildViewById(rootView, id = 2131296690)) != null) {
                    Button startPage;
                    if ((startPage = ViewBindings.findChildViewById(rootView, id = 2131296708)) != null) {
                        RecyclerView recyclerView;
                        if ((recyclerView  = ViewBindings.findChildViewById(rootView, id = 2131296761)) != null) {
                            TextView textView;
                            if ((textView = ViewBindings.findChildViewById(rootView, id = 2131296916)) != null) {
                                ConstraintLayout root = (ConstraintLayout)rootView;
                                // The binding keeps the root, both buttons and the RecyclerView,
                                // and onViewCreated reads them from it.
                                this.binding = new FragmentWelcomeBinding(root, startButton, startPage,
                                        recyclerView, 9);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of that ID goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns true for every item ID handled below. Unknown IDs are passed to the superclass, and
     * its result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        View view;
        Context context;
        Activity activity;
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;
        boolean handled = true;
        Intent telegramIntent = new Intent("android.intent.action.VIEW", this.telegramUri);
        Intent whatsappIntent = new Intent("android.intent.action.VIEW", this.whatsappUri);
        Intent publisherIntent = new Intent("android.intent.action.VIEW", this.publisherUri);
        Intent appStoreIntent = new Intent("android.intent.action.VIEW", this.appStoreUri);
        Intent intent;
        switch (item.getItemId()) {
            // Finishes the current activity and starts a new instance of the same class, then
            // stores Theme 1 and a color. apply() updates the in-memory preferences right away, so
            // the new instance's onCreate reads the new value even if the disk write is still
            // pending.
            case 2131296260:
                activity = this.getActivity();
                activity.finish();
                activity.startActivity(new Intent(
                        activity, activity.getClass()));
                this.theme = 5;
                sharedPreferences = this.requireActivity()
                        .getSharedPreferences(this.prefsName, 0);
                editor = sharedPreferences.edit();
                editor.putInt("Theme", 1);
                editor.putInt("color", 2131099682);
                editor.apply();
                break;
            // Same restart sequence as above, but it stores Theme 0 and a different color.
            case 2131296397:
                activity = this.getActivity();
                activity.finish();
                activity.startActivity(new Intent(activity, activity.getClass()));
                this.theme = 0;
                sharedPreferences = this.requireActivity().getSharedPreferences(this.prefsName, 0);
                editor = sharedPreferences.edit();
                editor.putInt("Theme", 0);
                editor.putInt("color", 2131100711);
                editor.apply();
                break;
            // getView() is null once the view is destroyed; the check skips navigation in that
            // case and still reports the item as handled.
            case 2131296399:
                view = this.getView();
                if (view != null) {
                    Navigation.findNavController(view).navigate(2131296359,null);
                }
                break;
            // Navigates to the same destination as the previous case.
            case 2131296401:
                view = this.getView();
                if (view != null) {
                    Navigation.findNavController(view).navigate(2131296359,null);
                }
                break;
            // getContext() is null when the fragment is detached; the link is then not opened.
            case 2131296468:
                intent = new Intent("android.intent.action.VIEW", this.removeAdsUri);
                context = this.getContext();
                if (context != null) {
                    context.startActivity(intent);
                }
                break;
            case 2131296649:
                view = this.getView();
                if (view != null) {
                    Navigation.findNavController(view).navigate(2131296362,null);
                }
                break;
            // Saves the default name through a coroutine in the view model's scope, then navigates
            // at once without waiting for the save to finish; the save can outlive this fragment
            // because it runs in the view model's scope.
            case 2131296755:
                WelcomeViewModel welcomeViewModel = (WelcomeViewModel) this.viewModel.getValue();
                UserName userName = new UserName("Rookie");
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(welcomeViewModel), null, new SaveNameAction(welcomeViewModel, userName, null), 3);
                NavHostFragment.findNavController(this).navigate(2131296361, null);
                break;
            // The intent was built at method entry from appStoreUri; it is only started when a
            // context is available.
            case 2131296757:
                context = this.getContext();
                if (context != null) {
                    context.startActivity(appStoreIntent);
                }
                break;
            case 2131296783:
                view = this.getView();
                if (view != null) {
                    Navigation.findNavController(view).navigate(2131296363,null);
                }
                break;
            // Builds a plain-text share intent whose subject comes from a string resource and
            // whose text is a fixed message with the store link.
            case 2131296804:
                Intent shareIntent = (new Intent("android.intent.action.SEND"))
                        .setType("text/plain")
                        .putExtra("android.intent.extra.SUBJECT", this.getString(2131951929))
                        .putExtra("android.intent.extra.TEXT", " download my Bible App using this link \n" + "https://play.google.com/store/apps/details?id=com.example.atesobible");
                context = this.getActivity();
                ResolveInfo appInfo = null;
                if (context != null) {
                    PackageManager pm = context.getPackageManager();
                    if (pm != null) {
                        // resolveActivity returns null when no installed activity matches, and it
                        // also stays null when there is no activity or package manager.
                        appInfo = pm.resolveActivity(shareIntent, 0);
                    }
                }

                // Only share when some app can handle the intent
                if (appInfo != null) {
                    // Starting an intent that no activity can handle would throw
                    // ActivityNotFoundException, which the null check above avoids.
                    this.startActivity(shareIntent);
                }
                break;
            // Opens telegramUri, built at method entry, if a context is available.
            case 2131296811:
                context = this.getContext();
                if (context != null) {
                    context.startActivity(telegramIntent);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /**
     * Runs after onCreateView, so this.binding is already set when it is read below.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.adView = view.findViewById(2131296367);
        AdRequest adRequest = (new AdRequest.Builder()).build();
        this.adView.loadAd(adRequest);
        // Verse and font settings live in a preferences file separate from prefsName.
        SharedPreferences setPreferences = this.requireActivity().getSharedPreferences("com.example.siswatibible", 0);
        String sharedPreferencesStringDay = setPreferences.getString("day", "");
        // LocalDate.toString gives an ISO date such as 2024-01-31 in the device's default time
        // zone, so the comparison matches within one calendar day.
        String today = LocalDate.now().toString();
        // The same verse is shown for the whole day; a new day picks a new one
        int verseNo;
        if (today.equals(sharedPreferencesStringDay)) {
            // Falls back to 0 if the day was stored without a verse number.
            verseNo = setPreferences.getInt("verseNo", 0);
        } else {
            // Each edit() and apply() pair writes its own key; both are queued before verseNo is
            // used.
            setPreferences.edit().putString("day", today).apply();
            setPreferences.edit().putInt("verseNo", this.verseIndex).apply();
            verseNo = this.verseIndex;
        }

        // Defaults apply when the keys are missing: option 3 and text size 22.
        BibleGlobals.showOption = setPreferences.getInt("showOption", 3);
        BibleGlobals.textSize = setPreferences.getInt("textSize", 22);
        Typeface typeface;
        // Values 1 to 12 load an asset font, 14 to 18 use built-in typefaces, and any other value,
        // including 13 and 0, takes the default branch with the italic asset font. The stored
        // default 14 gives Typeface.DEFAULT; a stored 20 gives SourceSansPro-Italic.
        switch (BibleGlobals.typefaceNo = setPreferences.getInt("typefaceno", 14)) {
            case 1:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/ACaslonPro-Semibold.otf");
                break;
            case 2:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/CarterOne-Regular.ttf");
                break;
            case 3:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/EBGaramond-Bold.ttf");
                break;
            case 4:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/GenBkBasI.ttf");
                break;
            case 5:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/GentiumBasic-Bold.ttf");
                break;
            case 6:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/NunitoSans-ExtraBold.ttf");
                break;
            case 7:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/NunitoSans-SemiBold.ttf");
                break;
            case 8:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/OpenSans-ExtraBold.ttf");
                break;
            case 9:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/OpenSans-SemiBold.ttf");
                break;
            case 10:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/Roboto-Medium.ttf");
                break;
            case 11:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/sanfranciscodisplay-light-webfont.ttf");
                break;
            case 12:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/sanfranciscodisplay-medium-webfont.ttf");
                break;
            default:
                typeface = Typeface.createFromAsset(this.requireContext().getAssets(), "fonts/SourceSansPro-Italic.ttf");
                break;
            case 14:
                typeface = Typeface.DEFAULT;
                break;
            case 15:
                typeface = Typeface.DEFAULT_BOLD;
                break;
            case 16:
                typeface = Typeface.MONOSPACE;
                break;
            case 17:
                typeface = Typeface.SANS_SERIF;
                break;
            case 18:
                typeface = Typeface.SERIF;
        }
        BibleGlobals.typeface = typeface;

        FragmentWelcomeBinding viewBinding = this.binding;
        RecyclerView bindingRecyclerView = (RecyclerView) viewBinding.recyclerView;
        this.recyclerView = bindingRecyclerView;

        this.requireContext();
        // A span count of 1 lays the grid out as a single column.
        bindingRecyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 1));
        VerseAdapter adapter = new VerseAdapter();
        this.recyclerView.setAdapter(adapter);
        Lifecycle lifecycle = this.getLifecycle();
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed. It receives the chosen verseNo and the adapter attached just
        // above.
        CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(lifecycle), null, new LoadVersesAction(this, verseNo, adapter, null), 3);
        FragmentWelcomeBinding buttonsBinding = this.binding;
        // Both buttons use the same listener class, told apart by the last argument, 0 or 1, and
        // given the root view.
        ButtonClickListener startButtonListener = new ButtonClickListener(this, view, 0);
        ((Button) buttonsBinding.startButton).setOnClickListener(startButtonListener);
        ButtonClickListener startPageListener = new ButtonClickListener(this, view, 1);
        ((Button) buttonsBinding.startPage).setOnClickListener(startPageListener);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called because setHasOptionsMenu(true) was set in onCreate; the IDs in this menu are the
        // ones onOptionsItemSelected switches on.
        inflater.inflate(2131623938, menu);
        MenuItem menuShare = menu.findItem(2131296804);
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here to release the old views;
     * the next onCreateView builds a new one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }
}
