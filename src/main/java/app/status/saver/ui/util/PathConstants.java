/*
 * Builds every folder path once, when the class loads, by appending to the external storage root,
 * so all of them move with ROOT; the tests wipe everything under ROOT before and after each run.
 */
package app.status.saver.ui.util;

import android.os.Environment;

/**
 * Folders on external storage: where saved copies go, and where each messenger variant keeps its
 * statuses (the folder under Android/media first, the older one at the storage root as fallback).
 */
public class PathConstants {
    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String SAVE_PATH = ROOT + "/StatusSaver";
    /**
     * Saved copies are listed from the folder they are written to, so a status saved on the detail
     * screen turns up on the saved page.
     */
    public static final String SAVED_STATUSES_PATH = SAVE_PATH;

    /**
     * The test base uses only this folder as its status source.
     */
    public static final String WHATSAPP_STATUSES_PATH =
            ROOT + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
    public static final String WHATSAPP_STATUSES_FALLBACK_PATH = ROOT + "/WhatsApp/Media/.Statuses";
    public static final String WHATSAPP_BUSINESS_STATUSES_PATH =
            ROOT + "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses";
    public static final String WHATSAPP_BUSINESS_STATUSES_FALLBACK_PATH =
            ROOT + "/WhatsApp Business/Media/.Statuses";
    public static final String FMWHATSAPP_STATUSES_PATH =
            ROOT + "/Android/media/com.fmwhatsapp/FMWhatsApp/Media/.Statuses";
    public static final String FMWHATSAPP_STATUSES_FALLBACK_PATH = ROOT + "/FMWhatsApp/Media/.Statuses";
    public static final String GBWHATSAPP_STATUSES_PATH =
            ROOT + "/Android/media/com.gbwhatsapp/GBWhatsApp/Media/.Statuses";
    public static final String GBWHATSAPP_STATUSES_FALLBACK_PATH = ROOT + "/GBWhatsApp/Media/.Statuses";
}
