/*
 * Shows a book's chapters as swipeable pages, each a list of verses, opening at the chapter given
 * in the fragment's arguments. onCreate reads the book number, chapter and display name, and the
 * shared view model supplies the chapter count and each chapter's verses. Verse adapters call back
 * through VerseListener when the selection changes, and the bottom bar follows the shared
 * selectedIds collection. The save button calls saveFavorites, clears all selection state and
 * rebinds the pages. While the view exists, the action bar stays hidden and a TextToSpeech engine
 * is held, and onDestroyView reverses both.
 */
package com.obtarel.atesobible

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import databinding.VersesBinding
import java.util.Locale
import kotlin.properties.Delegates
import settings.VerseAdapter
import util.VerseListener
import util.displayMode
import util.getFavorites
import util.saveFavorites
import util.selectedIds
import util.selectedNumbers
import util.selectedText
import util.selectedVerses
import util.setupSelection
import viewmodel.VersesViewModel

/**
 * Serves as the TextToSpeech init callback and as the VerseListener for every VerseAdapter it
 * creates.
 */
class VersesFragment : Fragment(), TextToSpeech.OnInitListener, VerseListener {
    private val prefsName = "sharedPrefs"
    private lateinit var tts: TextToSpeech
    private lateinit var mAdView : AdView
    private lateinit var viewPager : ViewPager2
    private lateinit var realName: String
    /**
     * This is the only selection store owned by the fragment; the other selection collections come
     * from util and are shared.
     */
    private val selectedItems = SparseBooleanArray()

    /**
     * Set in onCreateView and nulled in onDestroyView, so each binding!! access requires a live
     * view and throws NullPointerException outside that window.
     */
    private var binding : VersesBinding?=null
    /**
     * Reading bookName or chapter before onCreate assigns them, for example when there are no
     * arguments, throws IllegalStateException.
     */
    private var bookName: Int by Delegates.notNull()
    private var chapter: Int by Delegates.notNull()
    /**
     * Clears the local and shared selections, empties selectedText in place with setLength(0),
     * then hides the bottom bar. It needs binding to be set.
     */
    fun resetState(){
        selectedItems.clear()
        selectedVerses.clear()
        selectedNumbers.clear()
        selectedIds.clear()
        selectedText.setLength(0)
        binding!!.bottomLayout.visibility = View.GONE
    }

    private val whatsAppUri = Uri.parse("https://wa.me/+15550000000")
    private val removeAdsUri = Uri.parse("https://blog.example/2023/09/remove-ads.html")
    private val telegramUri = Uri.parse("https://t.me/+exampleinvite")
    private val publisherUri = Uri.parse("https://play.google.com/store/search?q=pub:Sample Developer&c=apps")
    private val appUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")
    /**
     * Scoped to the hosting activity, so the same instance outlives this fragment's view.
     */
    private val viewModel: VersesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Without an arguments bundle nothing is assigned, and onViewCreated fails on its first
        // read. A missing realName string becomes the text "null" through toString().
        arguments?.let {
            bookName = it.getInt(bookNameKey)
            chapter = it.getInt(chapterKey)
            realName = it.getString(realNameKey).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every view creation, before the layout is inflated.
        setupSelection(requireContext())
        getFavorites(requireContext())
        val view = inflater.inflate(R.layout.fragment_verses, container, false)
        binding = VersesBinding.bind(view)
        return binding!!.root
    }

    override fun onDestroyView() {
        // tts is assigned only in onViewCreated, so this guard skips cleanup if that never ran. It
        // calls stop before shutdown so speech is halted before the engine is released.
        if (::tts.isInitialized) {
            tts.stop()
            tts.shutdown()// Release the TextToSpeech instance when the fragment's view is destroyed
            resetState()
        }

        super.onDestroyView()
        binding = null
        (activity as AppCompatActivity).restoreActionBar()
    }
    private fun AppCompatActivity.restoreActionBar() {
        supportActionBar?.show()
    }
    /**
     * Keys read from the arguments bundle in onCreate.
     */
    companion object {
        private const val bookNameKey = "bookName"
        private const val chapterKey = "chapter"
        private const val realNameKey = "realName"
    }


    /**
     * Handled items return true. Unknown ids go to the Fragment default, which returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val whatsappIntent = Intent(Intent.ACTION_VIEW, whatsAppUri)
        val telegramIntent = Intent(Intent.ACTION_VIEW,telegramUri)
        val publisherIntent = Intent(Intent.ACTION_VIEW,publisherUri)
        val shareIntent = Intent(Intent.ACTION_VIEW,appUri)
        return when (item.itemId) {
            R.id.remove_ads -> {
                val removeAdsIntent = Intent(Intent.ACTION_VIEW, removeAdsUri)
                // Starts the activity only while the fragment has a context; otherwise the click
                // does nothing.
                context?.startActivity(removeAdsIntent)
                true
            }
            R.id.settings -> {
                findNavController().navigate(R.id.action_versesFragment_to_settings)
                true
            }
            R.id.telegram_chat -> {
                context?.startActivity(telegramIntent)
                true
            }
            R.id.share-> {
                context?.startActivity(shareIntent)
                true
            }
            R.id.favorites-> {
                // Navigates only while the view exists.
                view?.let { Navigation.findNavController(it).navigate(R.id.action_versesFragment_to_saved_verses) }
                true
            }
            R.id.daily_tasks-> {
                view?.let { Navigation.findNavController(it).navigate(R.id.action_versesFragment_to_daily_tasks) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).supportActionBar?.hide()

        viewPager = view.findViewById(R.id.viewPager)
        // Engine setup is asynchronous, and the result arrives later in onInit.
        tts = TextToSpeech(requireContext(), this)
        val sharedPreferences: SharedPreferences = requireActivity().getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val defaultValue = R.color.black
        sharedPreferences.getInt("color", defaultValue)
        // linearLayout is made visible only when the shared displayMode equals 3; otherwise its
        // layout visibility stands.
        if (displayMode == 3){
           binding!!.linearLayout.visibility = View.VISIBLE
        }
        selectedNumbers.clear()
        selectedVerses.clear()
        selectedItems.clear()
        binding!!.bottomLayout.visibility = View.GONE
        mAdView = view.findViewById(R.id.adView)
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        val viewModel = this.viewModel
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. Each
        // emission installs a new pager adapter.
        viewModel.getChaptersCount(bookName).observe(viewLifecycleOwner, Observer { chaptersCount ->
            // One page per chapter of the book, each listing its verses; opened at the chosen chapter
            viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = chaptersCount

                // Each page is a full-size RecyclerView built in code rather than inflated.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    RecyclerView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        layoutManager = LinearLayoutManager(parent.context)
                    }) {}

                // Pages are zero-based and chapters one-based, so page 0 loads chapter 1. Each
                // bind attaches a new VerseAdapter.
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as RecyclerView).adapter = VerseAdapter().also {
                        it.listener = this@VersesFragment
                        it.setVerses(viewModel.getVerses(bookName, position + 1))
                    }
                }
            }
            // Chapter 5 opens page index 4. Passing false jumps there without a smooth-scroll
            // animation.
            viewPager.setCurrentItem(chapter - 1, false)
        })
        binding!!.run {
            // A realName of "Name" with chapter 3 displays "Name :3".
            title.text = "$realName :$chapter"
            title.setOnClickListener{
                findNavController().navigate(R.id.action_versesFragment_to_bookChapters)
            }
           backButton.setOnClickListener{
                findNavController().navigate(R.id.action_versesFragment_to_bookChapters)
            }
            infoIcon.setOnClickListener{
                findNavController().navigate(R.id.action_versesFragment_to_highlightInfoFragment)
            }
            // saveFavorites runs before resetState clears the selections. notifyDataSetChanged
            // then rebinds every page with fresh adapters.
            saveButton.setOnClickListener {
                saveFavorites(requireContext())
                resetState()
                viewPager.adapter?.notifyDataSetChanged()
            }


        }
    }

    /**
     * The inflated items are handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.top_nav, menu)
        val removeAdsItem = menu.findItem(R.id.remove_ads)

    }

    /** The bottom bar shows while any verse is selected. */
    override fun onSelectionChanged() {
        // Adapters call this after each change, so the bar follows the shared selectedIds
        // collection.
        binding!!.bottomLayout.visibility = if (selectedIds.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Any status other than SUCCESS leaves the engine unconfigured without telling the user. On
     * success the language is set to Locale.UK, and a toast appears only when that language's data
     * is missing or unsupported.
     */
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            val result = tts.setLanguage(Locale.UK)

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Language data is missing or not supported
                Toast.makeText(this.context, "Language not supported!!", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
