/*
 * Shows the status files of one chosen WhatsApp variant in a three-column grid where items can be
 * multi-selected and then shared or saved. onCreate loads preferences, and onCreateView builds the
 * binding, adapter and a tracker keyed by absolute file paths. onViewCreated then runs
 * loadStatuses, which picks the package, resolves its folder, lists and orders the files and
 * starts one static file observer. The selection observer opens an action mode whose callback acts
 * on the selected keys, and ending that mode resets the selection through clearSelection.
 */
package app.ui.statuses;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.FileObserver;
import android.os.Handler;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Preconditions;
import androidx.recyclerview.selection.DefaultSelectionTracker;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.s.b.k0;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.tydev.whatsstatussaver.R;

import app.status.saver.databinding.FragmentStatusesBinding;
import app.share.BaseFragment;
import app.media.LastModifiedComparator;
import app.media.MediaAdapter;
import app.media.MediaSelectionLookup;
import app.media.SelectionHelper;
import app.status.saver.ui.util.PathConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatusesFragment extends BaseFragment {

    /**
     * Replaced by a new list on each load rather than changed in place; the adapter and the share
     * and download lookups index into it.
     */
    public List<File> statusFiles = new ArrayList<>();

    /**
     * Null before onCreateView and after onDestroyView.
     */
    public FragmentStatusesBinding binding;

    public MediaAdapter adapter;
    public SelectionHelper keyProvider;
    public MediaSelectionLookup detailsLookup;
    public SelectionTracker<String> selectionTracker;
    public ActionMode actionMode;
    /**
     * Rebuilt from the tracker's keys on each selection change and set back to null by
     * clearSelection.
     */
    public List<File> selectedFiles;

    /**
     * The folder that was listed last, which may be the fallback path.
     */
    public File statusDirectory;
    /**
     * Set by loadStatuses and read again by onCreateOptionsMenu to pick the toolbar icon.
     */
    public String whatsappPackageName;
    /**
     * Bound to the thread that constructs the fragment; the file observer and the selection
     * observer post their runnables through it.
     */
    public Handler handler = new Handler();
    /**
     * Assigned in onCreate, so loadStatuses cannot run before that.
     */
    public SharedPreferences preferences;

    /**
     * Rebuilds the grid from disk and is also the swipe-to-refresh listener; it needs preferences,
     * adapter and binding to be set.
     */
    public void loadStatuses() {
        ArrayList<File> statusFiles = new ArrayList<>();

        // A stored choice wins; otherwise the first installed variant in the order below is chosen
        // and stored, and plain WhatsApp is used when none is installed.
        whatsappPackageName = preferences.getString("PREF_KEY_DEFAULT_WHATSAPP_PACKAGE_NAME", null);
        if (whatsappPackageName == null) {
            if (isPackageInstalled("com.whatsapp"))
                whatsappPackageName = "com.whatsapp";
            else if (isPackageInstalled("com.whatsapp.w4b"))
                whatsappPackageName = "com.whatsapp.w4b";
            else if (isPackageInstalled("com.fmwhatsapp"))
                whatsappPackageName = "com.fmwhatsapp";
            else if (isPackageInstalled("com.gbwhatsapp"))
                whatsappPackageName = "com.gbwhatsapp";
            else
                whatsappPackageName = "com.whatsapp";

            preferences.edit().putString("PREF_KEY_DEFAULT_WHATSAPP_PACKAGE_NAME", whatsappPackageName).apply();
        }

        // Each variant has a primary and a fallback path. If the primary does not exist, the
        // fallback is taken even when it is missing too; listFiles then returns null and the grid
        // is empty.
        switch (whatsappPackageName) {
            case "com.whatsapp.w4b":
                statusDirectory = new File(PathConstants.WHATSAPP_BUSINESS_STATUSES_PATH);
                File fallbackDirectory = new File(PathConstants.WHATSAPP_BUSINESS_STATUSES_FALLBACK_PATH);
                if (!statusDirectory.exists())
                    statusDirectory = fallbackDirectory;
                break;

            case "com.fmwhatsapp":
                statusDirectory = new File(PathConstants.FMWHATSAPP_STATUSES_PATH);
                fallbackDirectory = new File(PathConstants.FMWHATSAPP_STATUSES_FALLBACK_PATH);
                if (!statusDirectory.exists())
                    statusDirectory = fallbackDirectory;
                break;

            case "com.gbwhatsapp":
                statusDirectory = new File(PathConstants.GBWHATSAPP_STATUSES_PATH);
                fallbackDirectory = new File(PathConstants.GBWHATSAPP_STATUSES_FALLBACK_PATH);
                if (!statusDirectory.exists())
                    statusDirectory = fallbackDirectory;
                break;

            case "com.whatsapp":
            default:
                statusDirectory = new File(PathConstants.WHATSAPP_STATUSES_PATH);
                fallbackDirectory = new File(PathConstants.WHATSAPP_STATUSES_FALLBACK_PATH);
                if (!statusDirectory.exists())
                    statusDirectory = fallbackDirectory;
                break;
        }

        // null for a folder that is missing or cannot be read, e.g. before storage access is
        // granted
        File[] listedFiles = statusDirectory.listFiles();
        if (listedFiles != null) {
            // Any name ending in ".nomedia" is skipped, not only a file with that exact name.
            for (File file : listedFiles) {

                // Skips the media-scanner marker ".nomedia".
                if (!file.getName().endsWith(".nomedia"))
                    statusFiles.add(file);
            }
        }

        // Reload the list when files are created in or deleted from the status directory
        if (MainActivity.statusFileObserver == null) {
            // The observer keeps the path it was created with; a later load that picks another
            // directory leaves it watching the old one until onDestroyView resets the static
            // field.
            MainActivity.statusFileObserver = new StatusFileObserver(this, statusDirectory.getAbsolutePath(), FileObserver.CREATE | FileObserver.DELETE);
            MainActivity.statusFileObserver.startWatching();
        }
        // The field and the local variable name the same list, so the sort and reverse below act
        // on what the adapter receives.
        this.statusFiles = statusFiles;

        Collections.sort(statusFiles, new LastModifiedComparator());
        // The reverse flips whatever order LastModifiedComparator gives, so the adapter shows the
        // opposite of the comparator's order.
        Collections.reverse(this.statusFiles);
        adapter.setFiles(this.statusFiles);

        // Ends the spinner that a swipe refresh started.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Runs from onDestroyActionMode and from the selection observer when the selection becomes
     * empty; it ends the action mode, drops selectedFiles and turns off the adapter's
     * selectionEnabled flag.
     */
    public void clearSelection() {
        if (selectionTracker != null)
            selectionTracker.e();

        if (actionMode != null)
            actionMode.finish();

        selectedFiles = null;
        actionMode = null;
        adapter.selectionEnabled = false;
        adapter.e();
    }

    /**
     * Builds the binding, grid, adapter and selection tracker; the adapter starts with no files
     * until onViewCreated loads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_statuses, container, false);

        LinearLayout rootLayout = (LinearLayout) view;
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Each required view is checked by hand, and a missing one fails at once with its resource
        // name instead of failing later at first use.
        if (recyclerView == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout == null)
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.swipe_refresh_layout)));
        binding = new FragmentStatusesBinding(rootLayout, rootLayout, recyclerView, swipeRefreshLayout);

        // Grid exit transition and shared element mapping
        Transition transition = TransitionInflater.from(j()).inflateTransition(R.transition.grid_exit_transition);
        e().l = transition;
        e().o = new ImageSharedElementCallback(this);

        // Three columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(j(), 3);

        binding.recyclerView.setHasFixedSize(true);
        // Keeps up to 50 off-screen item views cached, so scrolling back does not have to rebind
        // them.
        binding.recyclerView.setItemViewCacheSize(50);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new MediaAdapter(new ArrayList<File>(), j(), false);

        // One divider per orientation, both using the same drawable, so lines can appear between
        // rows and between columns.
        DividerItemDecoration verticalDividerItemDecoration = new DividerItemDecoration(j(), LinearLayout.VERTICAL);
        DividerItemDecoration horizontalDividerItemDecoration = new DividerItemDecoration(j(), LinearLayout.HORIZONTAL);
        verticalDividerItemDecoration.setDrawable(ContextCompat.getDrawable(j(), R.drawable.divider));
        horizontalDividerItemDecoration.setDrawable(ContextCompat.getDrawable(j(), R.drawable.divider));
        binding.recyclerView.g(verticalDividerItemDecoration);
        binding.recyclerView.g(horizontalDividerItemDecoration);

        binding.recyclerView.setAdapter(adapter);

        // The key provider works from the adapter and the details lookup from the recycler view;
        // keys are the absolute file path strings.
        keyProvider = new SelectionHelper(adapter);
        detailsLookup = new MediaSelectionLookup(binding.recyclerView);

        // String keys use the matching StorageStrategy.StringStorage, and the tracker is
        // identified as "mySelection".
        SelectionTracker.Builder<String> builder = new SelectionTracker.Builder<>(
                "mySelection",
                binding.recyclerView,
                keyProvider,
                detailsLookup,
                new StorageStrategy.StringStorage());

        Preconditions.g(true);
        builder.f = new k0();
        selectionTracker = builder.build();
        // The adapter is handed the tracker here because the adapter was created before the
        // tracker existed.
        adapter.selectionTracker = selectionTracker;

        selectionTracker.addObserver(new SelectionListener() {
            @Override
            public void b() {

                // The first call opens the action mode with no empty check; only later calls clear
                // everything and return early when the collection `a` is empty.
                if (actionMode == null) {
                    actionMode = f().startActionMode(actionModeCallback);
                    // DelayedEnableRunnable receives this observer, whose fragment field leads
                    // back to this fragment; it runs 5 ms later.
                    handler.postDelayed(new DelayedEnableRunnable(this), 5L);
                } else {
                    if (((DefaultSelectionTracker<String>) selectionTracker).a.isEmpty()) {
                        clearSelection();
                        return;
                    }
                }

                // selectedFiles is rebuilt from the tracker's keys on every call rather than
                // patched.
                selectedFiles = new ArrayList<>();
                for (String key : ((DefaultSelectionTracker<String>) selectionTracker).a)
                    selectedFiles.add(new File(key));

                // The title is just the count, so three selected files show "3".
                actionMode.setTitle(String.format("%s", selectedFiles.size()));
            }
        });

        // A pull-to-refresh runs the full load again, including the package choice.
        binding.swipeRefreshLayout.setOnRefreshListener(this::loadStatuses);

        return binding.rootView;
    }

    @Override
    public void onDestroyView() {
        I = true;
        // Cleared so that the shared-element callback sees a destroyed view and stops. The
        // observer is stopped and reset so the next loadStatuses registers again.
        binding = null;
        if (MainActivity.statusFileObserver != null)
            MainActivity.statusFileObserver.stopWatching();
        MainActivity.statusFileObserver = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the logo item opens the package dialog, yet every item id is reported as handled by
        // returning true.
        if (item.getItemId() == R.id.action_whatsapp_logo) {
            Log.e("ImagesFragment", "onOptionsItemSelected: ");
            Dialog dialog = new Dialog(j());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_whatsapp);
            dialog.setCancelable(true);

            // Each row gets its own listener holding this fragment and the dialog.
            dialog.findViewById(R.id.ll_whatsapp).setOnClickListener(new SetWhatsAppClickListener(this, dialog));
            dialog.findViewById(R.id.ll_fmwhatsapp).setOnClickListener(new SetFmWhatsAppClickListener(this, dialog));
            dialog.findViewById(R.id.ll_gbwhatsapp).setOnClickListener(new SetGbWhatsAppClickListener(this, dialog));
            dialog.findViewById(R.id.ll_whatsapp_business).setOnClickListener(new SetWhatsAppBusinessClickListener(this, dialog));

            // The window's params are copied, widened to full width and applied after show(), so
            // the shown dialog spans the screen.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }
        return true;
    }

    @Override
    public void onResume() {
        I = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (!G) {
            G = true;
            if (C() && !D)
                x.m();
        }

        // Running here, after onCreateView, means adapter and binding exist; preferences were set
        // in onCreate.
        loadStatuses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A private file that holds the chosen package and the save counter.
        preferences = j().getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_status_fragment, menu);

        int iconId;

        // Reads the name that loadStatuses stored; any name not listed gets the plain icon.
        switch (whatsappPackageName) {
            case "com.whatsapp.w4b":
                iconId = R.drawable.ic_whatsapp_business_24;
                break;

            case "com.fmwhatsapp":
                iconId = R.drawable.fm_whatsapp_24;
                break;

            case "com.gbwhatsapp":
                iconId = R.drawable.gb_whatsapp_24;
                break;

            case "com.whatsapp":
            default:
                iconId = R.drawable.ic_whatsapp_24;
                break;
        }

        menu.findItem(R.id.action_whatsapp_logo).setIcon(iconId);
    }

    /**
     * The selection observer; DelayedEnableRunnable reaches the fragment through it.
     */
    public abstract class SelectionListener extends SelectionTracker.SelectionObserver<String> {
        public final StatusesFragment fragment = StatusesFragment.this;
    }

    /**
     * Runs the contextual bar that the selection observer opens.
     */
    public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.menu_status, menu);
            // Delete is hidden; only share, download and select all are handled below.
            menu.findItem(R.id.action_delete).setVisible(false);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False reports that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            int id = item.getItemId();
            if (id == R.id.action_share) {
                ArrayList<File> files = new ArrayList<>();
                // keyProvider.indexOfPath maps a path key to an index in statusFiles, so that list must keep
                // the order the adapter shows.
                for (String key : ((DefaultSelectionTracker<String>) selectionTracker).a)
                    files.add(statusFiles.get(keyProvider.indexOfPath(key)));

                if (activity != null)
                    activity.shareFiles(files);

            } else if (id == R.id.action_download) {
                // Download resolves keys to statusFiles through keyProvider in the same way as
                // share.
                ArrayList<File> files = new ArrayList<>();
                for (String key : ((DefaultSelectionTracker<String>) selectionTracker).a)
                    files.add(statusFiles.get(keyProvider.indexOfPath(key)));

                if (activity != null)
                    activity.saveFiles(files);

                // files is complete before selectionTracker.e() runs, and its size is what the
                // toast reports.
                selectionTracker.e();

                Toast.makeText(j(), String.format(B(R.string.x_file_saved_successfully), files.size()), Toast.LENGTH_SHORT).show();

                // The counter defaults to 1 and is read before it is incremented, so the ad check
                // passes on the 3rd, 6th and 9th saves: the first save reads 1 and stores 2, and
                // the third reads 3.
                int timesSavingStatus = preferences.getInt("PREF_KEY_NUMBER_OF_STATUS_SAVING", 1);
                preferences.edit().putInt("PREF_KEY_NUMBER_OF_STATUS_SAVING", timesSavingStatus + 1).apply();
                if (timesSavingStatus % 3 == 0) {
                    if (activity != null)
                        activity.showInterstitialAd();
                }

            } else if (id == R.id.action_select_all) {
                // Each file's absolute path is passed as the key, the same form the selection
                // observer turns back into File objects.
                for (File file : statusFiles) {
                    if (selectionTracker != null)
                        selectionTracker.j(file.getAbsolutePath());
                }
            }

            // False is returned for every item, whether it was handled or not.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Ending the mode in any way also resets the selection and the adapter.
            clearSelection();
        }
    };
}
