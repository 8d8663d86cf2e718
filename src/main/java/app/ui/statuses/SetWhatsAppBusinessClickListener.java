/*
 * Click handler that chooses the business package com.whatsapp.w4b. It writes the name to the
 * fragment field and to preferences, rebuilds the options menu, reloads statuses, and dismisses
 * the dialog.
 */
package app.ui.statuses;

import android.app.Dialog;
import android.view.View;

public final class SetWhatsAppBusinessClickListener implements View.OnClickListener {
  public final StatusesFragment host;

  public final Dialog dialog;

  public SetWhatsAppBusinessClickListener(StatusesFragment host, Dialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    host.whatsappPackageName = "com.whatsapp.w4b";
    host.preferences.edit().putString("PREF_KEY_DEFAULT_WHATSAPP_PACKAGE_NAME", host.whatsappPackageName)
        .apply();
    host.f().invalidateOptionsMenu();
    // The reload runs before dismiss, while the dialog is still showing.
    host.loadStatuses();
    dialog.dismiss();
  }
}
