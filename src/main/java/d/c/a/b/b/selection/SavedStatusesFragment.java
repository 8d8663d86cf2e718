/*
 * Shows files from the saved-statuses directory in a three-column grid and lets the user select
 * several of them to share or delete. onCreateView builds the view binding. onViewCreated wires
 * the adapter, key provider, details lookup and selection tracker. Both onResume and
 * swipe-to-refresh call loadStatuses to reread the directory. A selection observer starts a
 * contextual action mode on the first selection, shows the count in its title, and calls
 * clearSelection once the set is empty. In that mode, share and select-all act on the tracker's
 * path keys, while delete opens a bottom-sheet dialog whose buttons are handled by separate
 * listener classes.
 */
package d.c.a.b.b.selection;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tydev.whatsstatussaver.R;

import app.status.saver.databinding.BottomSheetBinding;
import app.status.saver.databinding.SavedStatusesBinding;
import app.media.LastModifiedComparator;
import app.media.MediaAdapter;
import app.media.MediaSelectionLookup;
import app.media.SelectionHelper;
import app.share.BaseFragment;
import app.status.saver.ui.util.PathConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SavedStatusesFragment extends BaseFragment {
  /**
   * Keys are absolute path strings, which select-all also uses. The field is null until
   * onViewCreated builds the tracker.
   */
  public SelectionTracker<String> selectionTracker;
  /**
   * Set in onCreateView and set to null in onDestroyView. loadStatuses dereferences it, so it may
   * run only while a view exists.
   */
  public SavedStatusesBinding viewBinding;
  public MediaAdapter statusAdapter;
  /**
   * Non-null while the contextual bar is open. The observer checks for null to decide whether to
   * start one.
   */
  public ActionMode actionMode;
  public BottomSheetBehavior bottomSheetBehavior;
  /**
   * Holds the delete confirmation dialog. SheetDismissListener resets it to null when the dialog
   * closes.
   */
  public BottomSheetDialog bottomSheetDialog;
  public SelectionHelper itemKeyProvider;
  public MediaSelectionLookup detailsLookup;
  /**
   * Current grid contents. Selection keys are mapped back to entries here by index, so this list
   * must match what the adapter shows.
   */
  public List<File> statusFiles = new ArrayList<>();
  public List<File> selectedFiles;
  public File statusDirectory = new File(PathConstants.SAVED_STATUSES_PATH);
  /**
   * Created at field initialisation, so it posts to the looper of the thread that constructs the
   * fragment.
   */
  public Handler handler = new Handler();
  public ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      // Reuses the status menu but hides its download item, leaving share, delete and select-all.
      mode.getMenuInflater().inflate(R.menu.menu_status, menu);
      MenuItem saveItem = menu.findItem(R.id.action_download);
      saveItem.setVisible(false);
      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      // Nothing changes after creation, so false reports that the menu was not updated.
      return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      // Every branch falls through to return false, and none of them finishes the action mode.
      int id = item.getItemId();
      if (id == R.id.action_share) {
        ArrayList<File> files = new ArrayList<>();
        for (String s : ((DefaultSelectionTracker<String>) selectionTracker).a) {
          files.add(statusFiles.get(itemKeyProvider.indexOfPath(s)));
        }
        // With no activity attached, share does nothing.
        if (activity != null) {
          activity.shareFiles(files);
        }
      } else if (id == R.id.action_delete) {
        if (bottomSheetBehavior.F == BottomSheetBehavior.STATE_EXPANDED) bottomSheetBehavior.L(
            BottomSheetBehavior.STATE_COLLAPSED);
        // The sheet layout is inflated fresh on each delete tap, and both buttons get listeners
        // bound to this fragment.
        BottomSheetBinding sheetBinding =
            BottomSheetBinding.inflate(Q == null ? n0(null) : Q);
        sheetBinding.dismissButton.setOnClickListener(new DismissSheetClickListener(
            SavedStatusesFragment.this));
        sheetBinding.confirmButton.setOnClickListener(new ConfirmActionClickListener(
            SavedStatusesFragment.this));
        bottomSheetDialog = new BottomSheetDialog(j(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(sheetBinding.root);
        // If show() fails, the exception is only printed, so the dismiss listener below is still
        // attached.
        try {
          bottomSheetDialog.show();
        } catch (Exception e) {
          e.printStackTrace();
        }
        bottomSheetDialog.setOnDismissListener(new SheetDismissListener(SavedStatusesFragment.this));
      } else if (id == R.id.action_select_all) {
        // Passes each file's absolute path to the tracker's j(), matching the key form used
        // elsewhere. Nothing happens before the tracker exists.
        for (File file : statusFiles) {
          if (selectionTracker != null) {
            selectionTracker.j(file.getAbsolutePath());
          }
        }
      }
      return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      // Whenever the bar is closed, the tracker and adapter are reset through clearSelection.
      clearSelection();
    }
  };

  /**
   * Lists the directory, skips .nomedia entries, sorts the rest with LastModifiedComparator,
   * reverses that order, hands the list to the adapter, and stops the refresh spinner.
   */
  public void loadStatuses() {
    List<File> files = new ArrayList<>();
    // A missing or unreadable directory yields an empty list, which clears the grid.
    File[] listedFiles = statusDirectory.listFiles();
    if (listedFiles != null) {
      for (File file : listedFiles) {
        // skip the .nomedia marker file
        if (!file.getName().endsWith(".nomedia")) {
          Log.e("SavedStatusesFragment", "getAllSavedStatusesFile: " + file.getAbsolutePath());
          files.add(file);
        }
      }
    }
    // The field gets a new list, which is sorted in place. That same instance goes to the adapter,
    // so indexes used for selection agree with the grid.
    statusFiles = files;
    Collections.sort(statusFiles, new LastModifiedComparator());
    Collections.reverse(statusFiles);
    statusAdapter.setFiles(statusFiles);
    viewBinding.swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * Resets the tracker, the action mode, the cached selectedFiles and the adapter's selection
   * flag, then calls the adapter's e(). The tracker and action mode are null-checked, but
   * statusAdapter is not, so this must run after onViewCreated.
   */
  public void clearSelection() {
    if (selectionTracker != null) {
      selectionTracker.e();
    }
    if (actionMode != null) {
      actionMode.finish();
    }
    selectedFiles = null;
    // Setting this to null lets the next selection open a new action mode.
    actionMode = null;
    statusAdapter.selectionEnabled = false;
    statusAdapter.e();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
    // Each required child is looked up in turn. id keeps the one being checked, so a missing view
    // is named in the exception.
    View view = inflater.inflate(R.layout.fragment_saved_status, container, false);
    int id = R.id.bottom_sheet;
    FrameLayout bottomSheet = view.findViewById(id);
    if (bottomSheet != null) {
      CoordinatorLayout root = (CoordinatorLayout) view;
      id = R.id.recycler_view;
      RecyclerView recyclerView = view.findViewById(id);
      if (recyclerView != null) {
        id = R.id.swipe_refresh_layout;
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(id);
        if (swipeRefreshLayout != null) {
          this.viewBinding = new SavedStatusesBinding(root, bottomSheet, root, recyclerView,
              swipeRefreshLayout);
          return root;
        }
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public void onDestroyView() {
    I = true;
    // With the binding set to null, loadStatuses cannot run until a new view is created.
    viewBinding = null;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    I = true;
    Log.e("SavedStatusesFragment", "onResume: ");
    // A reload on each resume picks up files that were added or removed while the fragment was not
    // showing.
    loadStatuses();
  }

  @Override
  public void onStart() {
    I = true;
    Log.e("SavedStatusesFragment", "onStart: ");
  }

  @Override
  public void onStop() {
    I = true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.bottomSheet);
    // Three columns per row.
    GridLayoutManager layoutManager = new GridLayoutManager(j(), 3);
    viewBinding.recyclerView.setHasFixedSize(true);
    viewBinding.recyclerView.setItemViewCacheSize(50);
    viewBinding.recyclerView.setLayoutManager(layoutManager);
    // The adapter starts with an empty list, and loadStatuses fills it.
    statusAdapter = new MediaAdapter(new ArrayList<>(), j(), true);
    // One VERTICAL and one HORIZONTAL divider share the same drawable, giving lines between rows
    // and between columns.
    DividerItemDecoration horizontalItemDecorator =
        new DividerItemDecoration(j(), DividerItemDecoration.VERTICAL);
    DividerItemDecoration verticalItemDecorator =
        new DividerItemDecoration(j(), DividerItemDecoration.HORIZONTAL);
    horizontalItemDecorator.setDrawable(ContextCompat.getDrawable(j(), R.drawable.divider));
    verticalItemDecorator.setDrawable(ContextCompat.getDrawable(j(), R.drawable.divider));
    viewBinding.recyclerView.g(horizontalItemDecorator);
    viewBinding.recyclerView.g(verticalItemDecorator);
    viewBinding.recyclerView.setAdapter(statusAdapter);
    itemKeyProvider = new SelectionHelper(statusAdapter);
    detailsLookup = new MediaSelectionLookup(viewBinding.recyclerView);
    // mySelection is the tracker's id, used for saved instance state. Keys are stored with the
    // String storage strategy.
    SelectionTracker.Builder<String> builder = new SelectionTracker.Builder<>("mySelection",
        viewBinding.recyclerView, itemKeyProvider,
        detailsLookup,
        new StorageStrategy.StringStorage());
    Preconditions.g(true);
    builder.f = new k0();
    selectionTracker = builder.build();
    statusAdapter.selectionTracker = selectionTracker;
    selectionTracker.addObserver(new SelectionTracker.SelectionObserver<String>() {
      @Override
      public void b() {
        // The first change with no bar open starts the action mode. After that, an empty key set
        // resets everything.
        if (actionMode == null) {
          actionMode = f().startActionMode(actionModeCallback);
          // switch the adapter into selection mode shortly after the action mode starts
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              statusAdapter.selectionEnabled = true;
              statusAdapter.e();
            }
          }, 5);
        } else {
          // An empty set here means the last item was deselected. State is reset and no title is
          // set.
          if (((DefaultSelectionTracker<String>) selectionTracker).a.isEmpty()) {
            clearSelection();
            return;
          }
        }
        // For example, two selected keys give a selectedFiles list of size 2 and the title "2".
        selectedFiles = new ArrayList<>();
        for (String s : ((DefaultSelectionTracker<String>) selectionTracker).a) {
          selectedFiles.add(new File(s));
        }
        actionMode.setTitle(String.format("%s", selectedFiles.size()));
      }
    });
    // Pull-to-refresh reuses loadStatuses, which turns the spinner off at the end.
    viewBinding.swipeRefreshLayout.setOnRefreshListener(this::loadStatuses);
  }
}
