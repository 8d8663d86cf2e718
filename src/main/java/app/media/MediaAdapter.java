/*
 * Shows a grid of media files. Each bound holder loads a thumbnail, adds a duration badge for .mp4
 * files, and reflects the selection state. A click opens the detail screen. Files are keyed by
 * absolute path: the selection tracker, MediaItemDetails and SelectionHelper all read the same
 * files list, so replacing it through setFiles changes what every key and position refers to.
 */
package app.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.tydev.whatsstatussaver.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MediaAdapter extends RecyclerView.e_2<RecyclerView.b0> {
    public List<File> files;
    /**
     * Holds the absolute path of each entry in files, in the same order; setFiles rebuilds it.
     */
    public ArrayList<String> filePaths;
    /**
     * Stays null until one is assigned, and onBind then treats every item as unselected.
     */
    public SelectionTracker<String> selectionTracker = null;
    /**
     * Controls whether the checkbox is shown on each bound item.
     */
    public boolean selectionEnabled = false;
    /**
     * Passed to the detail screen as the "media_save_status" extra.
     */
    public boolean saveStatus;
    /**
     * Holds the elapsedRealtime value of the last accepted click, shared by every item so that
     * MediaClickListener can debounce clicks across the whole list.
     */
    public long lastClickTime = 0;
    public Context context;

    /**
     * setFiles runs before context is assigned, which is fine only because setFiles does not read
     * context.
     */
    public MediaAdapter(List<File> files, Context context, boolean saveStatus) {
        setFiles(files);
        this.context = context;
        this.saveStatus = saveStatus;

        m(true);
    }

    @Override
    public RecyclerView.b0 h(ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void g(RecyclerView.b0 holder, int position) {
        final MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

        // The selection key is the file's absolute path, the same key that MediaItemDetails and
        // SelectionHelper produce.
        boolean isSelected = selectionTracker != null && selectionTracker.i(files.get(position).getAbsolutePath());

        mediaViewHolder.setFile(files.get(position));
        mediaViewHolder.setOnClickListener(position);
        mediaViewHolder.setSelected(isSelected);
    }

    @Override
    public long d(int position) {
        return position;
    }

    @Override
    public int c() {
        return files.size();
    }

    /**
     * Replaces the list and rebuilds filePaths in the same order before calling a_4.b(). An empty
     * list leaves both lists empty.
     */
    public void setFiles(List<File> files) {
        this.files = files;
        filePaths = new ArrayList<>();
        for (File file: files){
            filePaths.add(file.getAbsolutePath());
        }
        a_4.b();
    }

    /**
     * Binds one grid cell; its click listener and selection view read state from the enclosing
     * adapter.
     */
    public class MediaViewHolder extends RecyclerView.b0 {
        MediaAdapter adapter;
        public ImageView thumbnail;
        public CheckBox checkBox;
        public Group durationGroup;
        public TextView durationText;
        public ConstraintLayout itemLayout;

        public MediaViewHolder(View itemView) {
            super(itemView);
            adapter = MediaAdapter.this;

            thumbnail = itemView.findViewById(R.id.imageView);
            durationText = itemView.findViewById(R.id.tv_duration);
            durationGroup = itemView.findViewById(R.id.group_video_indicator);
            checkBox = itemView.findViewById(R.id.checkBox);
            itemLayout = itemView.findViewById(R.id.constraint_layout);
            // The grey background is set once, when the holder is created, and is not touched on
            // bind.
            itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_300));
        }

        /**
         * Loads the thumbnail, then shows a duration badge only when the name ends in ".mp4". For
         * example, "clip.mp4" and "a.b.mp4" get one and "a.mp4.jpg" does not.
         */
        void setFile(File file) {
            // Builds an image request for the file's absolute path and displays the result in
            // thumbnail.
            d.b.a.i glide = d.b.a.b_2.d(context);
            d.b.a.q.a requestBuilder = (d.b.a.h) new d.b.a.h(glide.f, glide, Drawable.class, glide.g)
                    .y(file.getAbsolutePath()).e();
            ((d.b.a.h) ((d.b.a.h) requestBuilder
                    .k(d.b.a.m.w.g.i.b, Boolean.TRUE))
                    .d(d.b.a.m.u.k.a_4))
                    .w(thumbnail);

            // The file name becomes the shared-element transition name that MediaClickListener
            // later passes when it starts the detail screen.
            thumbnail.setTransitionName(file.getName());
            if (file.getName().endsWith(".mp4")) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();

                try {
                    Uri uri = Uri.fromFile(file);
                    retriever.setDataSource(a_4.getContext(), uri);
                    // A missing or unparsable duration lands in the catch below, which hides the
                    // badge.
                    long duration = Long.parseLong(retriever
                            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    String durationStr = "";
                    // Durations of one hour or more use h:m:s. For example, 3725000 ms gives hours
                    // 1, minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, so the text is
                    // "01:02:05".
                    if (duration >= 3600000) {
                        durationStr = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                                TimeUnit.MILLISECONDS.toHours(duration),
                                TimeUnit.MILLISECONDS.toMinutes(duration) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                                                .toHours(duration)),
                                TimeUnit.MILLISECONDS.toSeconds(duration) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                                .toMinutes(duration)));
                    } else {
                        // Under one hour the hours term is 0, so 125000 ms gives minutes 2 and
                        // seconds 125 - 120 = 5, shown as "02:05".
                        durationStr = String.format(Locale.getDefault(), "%02d:%02d",
                                TimeUnit.MILLISECONDS.toMinutes(duration) -
                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
                                                .toHours(duration)),
                                TimeUnit.MILLISECONDS.toSeconds(duration) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                                .toMinutes(duration)));
                    }
                    durationText.setText(durationStr);
                    durationGroup.setVisibility(View.VISIBLE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    durationGroup.setVisibility(View.GONE);
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                durationGroup.setVisibility(View.GONE);
            }
        }

        /**
         * The listener captures the position at bind time, so a rebind is needed for it to follow
         * any change in the list.
         */
        void setOnClickListener(int position) {
            a_4.setOnClickListener(new MediaClickListener(this, position));
        }

        void setSelected(boolean isSelected) {
            // Checkbox visibility follows the adapter-wide selectionEnabled flag, while the
            // checked and selected state follow this item's key.
            checkBox.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
            checkBox.setChecked(isSelected);
            itemLayout.setSelected(isSelected);
        }
    }
}
