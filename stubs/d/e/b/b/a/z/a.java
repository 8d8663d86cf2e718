// Stand-in for the ads InterstitialAd (shrunk name d.e.b.b.a.z.a): no network; "loads" a placeholder
// and shows it as a full-screen dialog.
package d.e.b.b.a.z;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import d.e.b.b.a.f_2;
import d.e.b.b.a.k;
import d.e.b.b.a.l;

public class a {
    private k callback;

    /**
     * Ignores the context and request, which the SDK uses; a null or empty unit id fails, anything
     * else succeeds, always posted to the main thread.
     */
    public static void a(Context context, String unitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) loadCallback.a(new l("Empty ad unit id"));
            else loadCallback.b(new a());
        });
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextSize(48);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xFF3F51B5);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(di -> {
            if (callback != null) callback.a();
        });
        try {
            if (activity.isFinishing()) throw new IllegalStateException("Activity is finishing");
            dialog.show();
        } catch (RuntimeException e) {
            if (callback != null) callback.b(new d.e.b.b.a.a(e.getMessage()));
            return;
        }
        if (callback != null) callback.c();
    }
}
