/*
 * Supplies the pages of the media detail pager, one item per file, each shown either in a player
 * view or in a photo view depending on whether the name ends in ".mp4". Binding a video page
 * builds a fresh player for the file and attaches playback, keep-screen-on and volume listeners.
 * Binding a photo page resolves a request manager for the view's fragment or activity and loads
 * the file path into the photo view. Each holder owns its player, which startPlayback and
 * pausePlayback drive. One shared preference holds the volume choice for every page, and host
 * receives the taps the listeners forward.
 */
package app.ui.media_detail.callbacks;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.transition.Fade;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.m.b.c0;

import com.codingwithteddy.wastatussaver.ui.media_detail.MediaDetailActivity;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tydev.whatsstatussaver.R;

import d.b.a.i;
import d.b.a.n.p;
import d.e.b.a.c1;
import d.e.b.a.z1;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MediaDetailAdapter extends RecyclerView.e_2<RecyclerView.b0> {
    /**
     * Must be the MediaDetailActivity, since binding and the listeners cast it to that type to
     * reach its window and its postponed transition.
     */
    public final Context context;
    /**
     * Both the item count and every bind index into this list, so any change to it must be matched
     * by a notification to the pager.
     */
    public List<File> files;
    /**
     * Only read by the click and visibility listeners; while null, their events are dropped.
     * Anything assigned here must be a MediaDetailActivity, because the listeners cast it to that
     * type.
     */
    public Host host;
    public SharedPreferences preferences;

    public MediaDetailAdapter(Context context, List<File> files) {
        this.context = context;
        this.files = files;

        // The same private preferences file is written by VolumeToggleListener, so the volume
        // choice is shared by all pages and holders.
        preferences = context.getSharedPreferences("StatusSaverPref", Context.MODE_PRIVATE);
    }

    @Override
    public int c() {
        // Returns the number of files, so an empty list gives a pager with no pages.
        return files.size();
    }

    @NonNull
    @Override
    public RecyclerView.b0 h(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_media_detail, parent, false);

        // Every holder is a MediaViewHolder, which is what lets g() and the listeners cast without
        // checking.
        return new MediaViewHolder(v);
    }

    @Override
    public void g(@NonNull RecyclerView.b0 holder, int position) {
        MediaViewHolder h = (MediaViewHolder) holder;

        // For example "status.mp4" is shown as a video, and any other name goes to the photo
        // view.
        boolean isVideo =
                h.adapter.files.get(position)
                        .getName()
                        .endsWith(".mp4");

        // A rebound holder lets go of the player of the page it showed before.
        if (h.player != null)
            h.player.release();

        if (isVideo) {
            h.photoView.setVisibility(View.GONE);
            h.playerView.setVisibility(View.VISIBLE);

            // The file name becomes the transition name, so each page's view carries a name unique
            // to its file for the shared element mapping.
            h.playerView.setTransitionName(h.adapter.files.get(position).getName());
            // a player builder may only build once
            z1.b_2 builder = new z1.b_2(h.a_4.getContext());
            d.e.b.a.s2.g.n(!builder.q_2);
            builder.q_2 = true;
            // This builds a new player on every video bind, and the release above frees the old
            // one the next time this holder is bound.
            h.player = new z1(builder);
            h.playerView.setPlayer(h.player);

            // The file is wrapped as a file URI inside a single media item, and the player is
            // given a one-item list.
            Uri uri = Uri.fromFile(h.adapter.files.get(position));
            c1.c_2 mediaItemBuilder = new c1.c_2();
            mediaItemBuilder.b = uri;
            c1 mediaItem = mediaItemBuilder.a();
            h.player.Y(Collections.singletonList(mediaItem), true);

            // The listener starts the postponed enter transition from its a() callback and mirrors
            // h0's flag onto the view's keep-screen-on.
            h.player.i(new PlayerEventListener(h));

            ImageButton volumeBtn =
                    h.playerView.findViewById(R.id.exo_volume_button);
            // Each click flips the shared volume preference and applies it again to this holder's
            // player and button.
            volumeBtn.setOnClickListener(new VolumeToggleListener(h, volumeBtn));
        } else {
            // With player cleared, pausePlayback and startPlayback do nothing for photo pages.
            h.player = null;
            h.playerView.setVisibility(View.GONE);
            h.photoView.setVisibility(View.VISIBLE);

            h.photoView.setTransitionName(h.adapter.files.get(position).getName());
            // Taken before the request manager lookup, so the logged duration covers the lookup as
            // well as the load.
            long startTime = new Date().getTime();

            // resolves the request manager for the view's fragment or activity, as Glide.with(View) does
            View target = h.a_4;
            Context viewContext = target.getContext();
            Objects.requireNonNull(viewContext,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            p retriever = d.b.a.b_2.b(viewContext).k;
            i requestManager;
            // When d.b.a.s.j.h() returns true, the view and fragment lookup is skipped and f()
            // supplies the manager from the application context.
            if (!d.b.a.s.j.h()) {
                Objects.requireNonNull(target.getContext(),
                        "Unable to obtain a request manager for a view without a Context");
                // A null activity from p.a falls through to the application context manager.
                Activity activity = p.a(target.getContext());
                if (activity != null) {
                    // Activities of type c.m.b.p are searched through their c.m.b.m fragments and
                    // map k; any other activity uses the platform FragmentManager and map l.
                    if (activity instanceof c.m.b.p) {
                        c.m.b.p fragmentActivity = (c.m.b.p) activity;
                        // The map is emptied before it is filled, so entries from an earlier
                        // lookup can't match this view.
                        retriever.k.clear();
                        p.c(fragmentActivity.m().L(), retriever.k);
                        View content = fragmentActivity.findViewById(android.R.id.content);
                        c.m.b.m fragment = null;
                        // Walks upward from the item view toward the content view, stopping at the
                        // first ancestor that is a key in the map or at a parent that is not a
                        // View; e.g. a view inside a fragment's root stops at that root and yields
                        // its fragment.
                        for (; !target.equals(content); target = (View) target.getParent()) {
                            fragment = retriever.k.getOrDefault(target, null);
                            if (fragment != null || !(target.getParent() instanceof View)) {
                                break;
                            }
                        }
                        // The map is emptied again so it holds no view references between loads.
                        retriever.k.clear();
                        if (fragment != null) {
                            Objects.requireNonNull(fragment.j(),
                                    "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            if (d.b.a.s.j.h()) {
                                requestManager = retriever.f(fragment.j().getApplicationContext());
                            } else {
                                if (fragment.f() != null) {
                                    retriever.n.a(fragment.f());
                                }
                                c0 childFragmentManager = fragment.i();
                                Context fragmentContext = fragment.j();
                                boolean isFragmentVisible = true;
                                View fragmentView;
                                // The fragment counts as not visible if C() is false, D is set, it
                                // has no view K, that view has no window token, or the view isn't
                                // VISIBLE.
                                if (!fragment.C() || fragment.D || (fragmentView = fragment.K) == null
                                        || fragmentView.getWindowToken() == null
                                        || fragment.K.getVisibility() != View.VISIBLE) {
                                    isFragmentVisible = false;
                                }
                                requestManager = retriever.k(fragmentContext, childFragmentManager, fragment, isFragmentVisible);
                            }
                        } else {
                            // If no fragment owns the view, the manager is tied to the activity
                            // itself through g().
                            requestManager = retriever.g(fragmentActivity);
                        }
                    } else {
                        retriever.l.clear();
                        retriever.b(activity.getFragmentManager(), retriever.l);
                        View content = activity.findViewById(android.R.id.content);
                        Fragment fragment = null;
                        for (; !target.equals(content); target = (View) target.getParent()) {
                            fragment = retriever.l.getOrDefault(target, null);
                            if (fragment != null || !(target.getParent() instanceof View)) {
                                break;
                            }
                        }
                        retriever.l.clear();
                        if (fragment == null) {
                            requestManager = retriever.e(activity);
                        } else {
                            // A fragment found in the map but with no activity can't host a load,
                            // so it throws rather than falling back.
                            if (fragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }
                            if (!d.b.a.s.j.h()) {
                                if (fragment.getActivity() != null) {
                                    retriever.n.a(fragment.getActivity());
                                }
                                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                                requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                            } else {
                                requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                            }
                        }
                    }
                } else {
                    // A context with no activity behind it uses the application context manager.
                    requestManager = retriever.f(target.getContext().getApplicationContext());
                }
            } else {
                requestManager = retriever.f(target.getContext().getApplicationContext());
            }

            ((d.b.a.h) new d.b.a.h(requestManager.f, requestManager, Drawable.class, requestManager.g)
                    .y(h.adapter.files.get(position).getAbsolutePath())
                    .d(d.b.a.m.u.k.a_4))
                    .x(new ImageLoadListener(h, startTime))
                    .w(h.photoView);
        }

        // The listener is set on every bind, including video pages where the photo view is hidden.
        h.photoView.setOnClickListener(new OpenImageClickListener(h));

        // Requires the window's return transition to be a Fade; each bound page's layout is added
        // as a target, so the return fade covers the pages that have been bound.
        Window window = ((MediaDetailActivity) h.adapter.context).getWindow();
        Fade fade = (Fade) window.getReturnTransition();
        fade.addTarget(h.layout);
    }

    /**
     * Declares no methods; it only types the host field that the listeners cast to the activity.
     */
    public interface Host {
    }

    public class MediaViewHolder extends RecyclerView.b0 {
        // the owning adapter, for the listener classes
        public final MediaDetailAdapter adapter = MediaDetailAdapter.this;

        /**
         * Root layout of the page, used as a target of the window's return fade.
         */
        public ConstraintLayout layout;
        public PhotoView photoView;
        public PlayerView playerView;

        /**
         * Null for photo pages and before the first video bind; a non-null value is the player
         * built at the latest video bind.
         */
        public z1 player;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.constraint_layout);
            photoView = itemView.findViewById(R.id.photoView);
            playerView = itemView.findViewById(R.id.player_view);
        }

        /**
         * Acts only when a player exists and r() is true, and it detaches the controller
         * visibility listener first, so controller changes on a paused page no longer reach the
         * host.
         */
        public void pausePlayback() {
            if (player != null) {
                if (
                        player.r()
                ) {
                    playerView.setControllerVisibilityListener(null);
                    player.c0(false);
                }
            }
        }

        /**
         * Acts only when a player exists and r() is false, the reverse of pausePlayback's check,
         * so a second call on a page already handled does nothing.
         */
        public void startPlayback() {
            Log.e("MediaDetailViewPagerAda", "onViewVisible: ");
            if (player != null) {
                if (!
                        player.r()
                ) {
                    Log.e("MediaDetailViewPagerAda", "onViewVisible: ");
                    // A fresh listener is attached on each start, replacing the one pausePlayback
                    // cleared.
                    playerView.setControllerVisibilityListener(new VideoVisibilityListener(this));
                    ImageButton volumeBtn = playerView.findViewById(R.id.exo_volume_button);

                    // The stored preference is applied again before the player calls, since
                    // another page may have changed it.
                    updateVolumeButton(player, volumeBtn);

                    player.d();
                    player.k(player.O(), 0);
                    player.f(true);

                    playerView.d();
                }
            }
        }

        /**
         * Reads the shared flag, which defaults to true so volume starts up, shows the matching
         * icon and passes T() or 0 to b0; e.g. with the flag false, the off icon is shown and 0 is
         * passed.
         */
        public void updateVolumeButton(z1 player, ImageButton imageButton) {
            Drawable volOffDr =
                    context.getResources()
                            .getDrawable(R.drawable.ic_baseline_volume_off_24);
            Drawable volOnDr =
                    context.getResources()
                            .getDrawable(R.drawable.ic_baseline_volume_up_24);

            boolean isUp =
                    preferences.getBoolean("PREF_KEY_IS_VIDEO_VOLUME_UP", true);
            imageButton.setImageDrawable(isUp ? volOnDr : volOffDr);
            float vol = isUp ? player.T() : 0;
            player.b0(vol);
        }
    }
}
