/*
 * A File that can also read its whole content as one UTF-8 string.
 */
package com.selterix.xposed.utils.backup;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class TextFile extends File {
    public TextFile(String path) {
        super(path);
    }

    public TextFile(String dir, String name) {
        super(dir, name);
    }

    public String readText() throws IOException {
        // All bytes are read at once, so the whole file is held in memory; a missing file throws
        // IOException.
        return new String(Files.readAllBytes(toPath()), StandardCharsets.UTF_8);
    }
}
