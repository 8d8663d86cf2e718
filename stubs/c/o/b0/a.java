// Stand-in for androidx file utilities (shrunk name c.o.b0.a): o copies a file's bytes.
package c.o.b0;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class a {
    public static void o(File from, File to) throws IOException {
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
