package app.media;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by ascending modification time. Null sorts after any file, and two nulls compare
 * equal.
 */
public class LastModifiedComparator implements Comparator {

    @Override
    public int compare(Object p1, Object p2) {
        final File f1, f2;
        int result;

        if (p1 != null) {
            if (p2 != null) {
                f1 = (File) p1;
                f2 = (File) p2;
            } else {
                result = -1;
                return result;
            }
        } else {
            if (p2 != null) {
                result = 1;
                return result;
            } else {
                result = 0;
                return result;
            }
        }

        final long lm1 = f1.lastModified();
        final long lm2 = f2.lastModified();

        // Files with an unknown modification time sort last
        if (lm1 == 0) {
            if (lm2 == 0) {
                result = 0;
                return result;
            } else {
                result = 1;
                return result;
            }
        } else {
            if (lm2 == 0) {
                result = -1;
                return result;
            } else {
                // Example: times 5 and 3 give a positive result, so 3 sorts first; a file with
                // time 0 would follow both.
                result = Long.compare(lm1, lm2);
                return result;
            }
        }
    }

}
