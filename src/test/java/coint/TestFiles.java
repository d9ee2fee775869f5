package coint;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The files that a run leaves in the tests' working directory (target/test-run)
 */
public final class TestFiles {

    public static final File CONFIG = new File("config/coint.cfg");
    public static final File REPORT = new File("logs/serverstats.log");
    public static final File LOG = new File("coint.log");

    /** Removes what an earlier run left, and writes the config file when one is given. */
    public static void reset(String config) throws IOException {
        CONFIG.delete();
        REPORT.delete();
        if (config != null) {
            CONFIG.getParentFile().mkdirs();
            Files.write(CONFIG.toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file's text, or "" when it does not exist. */
    public static String read(File file) throws IOException {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
