/*
 * Maps the first given name to the image view inside the grid item at MainActivity.currentPosition
 * in the fragment's recycler view, so a shared-element transition can pair with it. It returns
 * without a mapping when the binding is gone or no holder exists for that position.
 */
package app.ui.statuses;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c.i.b.o;

import com.codingwithteddy.wastatussaver.ui.main.MainActivity;
import com.tydev.whatsstatussaver.R;

import java.util.List;
import java.util.Map;

public class ImageSharedElementCallback extends o {
    public final StatusesFragment fragment;

    public ImageSharedElementCallback(StatusesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List<String> names, Map<String, View> sharedElements) {
        Log.e("ImagesFragment", "onMapSharedElements: ");
        // Binding is null once the fragment's view is destroyed.
        if (fragment.binding == null) return;

        RecyclerView.b0 selectedViewHolder = fragment.binding.recyclerView.H(MainActivity.currentPosition);

        if (selectedViewHolder == null) {
            Log.e("ImagesFragment", "onMapSharedElements: selectedViewHolder == null");
            return;
        }
        Log.e("ImagesFragment", "onMapSharedElements: " + names.get(0));
        // Only names.get(0) is used, so an empty names list throws here.
        sharedElements.put(names.get(0), selectedViewHolder.a_4.findViewById(R.id.imageView));
    }
}
