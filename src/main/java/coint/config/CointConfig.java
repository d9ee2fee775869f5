package coint.config;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/**
 * The mod's settings, read from its config file (config/coint.cfg on a server)
 */
public class CointConfig {

    private static final String ENTITY_STATS = "entitystats";

    public static boolean entityStatsEnabled = true;
    public static int entityStatsIntervalMinutes = 5;
    public static int entityStatsTopChunks = 10;

    /**
     * Reads the settings, and saves the file when a setting was missing, so that a first start
     * writes the defaults for the server's owner to edit.
     */
    public static void load(File file) {
        Configuration config = new Configuration(file);

        entityStatsEnabled = config.getBoolean("enabled", ENTITY_STATS, true,
                "Append a server performance report to logs/serverstats.log");
        // The module turns minutes into ticks at 20 per second; 0 writes a report every tick.
        entityStatsIntervalMinutes = config.getInt("intervalMinutes", ENTITY_STATS, 5, 0, 1440,
                "Minutes between two reports");
        entityStatsTopChunks = config.getInt("topChunks", ENTITY_STATS, 10, 0, Integer.MAX_VALUE,
                "How many of the busiest chunks a report lists");

        if (config.hasChanged()) {
            config.save();
        }
    }
}
