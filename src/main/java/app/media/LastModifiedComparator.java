/*
 * Orders files by last-modified time with the oldest first. Null files sort after non-null ones,
 * and files whose time reads as 0 sort after files with a known time.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

public class LastModifiedComparator implements Comparator<File> {

    @Override
    public int compare(File f1, File f2) {
        if (f1 != null) {
            if (f2 == null) {
                return -1;
            }
        } else {
            if (f2 != null) {
                return 1;
            } else {
                return 0;
            }
        }

        final long lm1 = f1.lastModified();
        final long lm2 = f2.lastModified();

        // Files with an unknown modification time sort last
        if (lm1 == 0) {
            if (lm2 == 0) {
                return 0;
            } else {
                return 1;
            }
        } else {
            if (lm2 == 0) {
                return -1;
            } else {
                // Both times are known here, so the ascending compare applies: for example, 1000
                // against 2000 gives a negative result, which puts the older file first.
                return Long.compare(lm1, lm2);
            }
        }
    }

}
