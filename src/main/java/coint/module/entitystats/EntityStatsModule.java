/*
 * Collects counts of entities and tile entities across every loaded chunk at a configured interval
 * and appends a formatted performance report to a log file. When enabled, postInit registers the
 * instance on the FML event bus. From then on, each end-of-tick event stores the nanosecond gap
 * since the previous tick in a 100-slot ring buffer and advances a tick counter. When the counter
 * reaches the interval, it resets and runs one collection pass. That pass builds a ChunkStats per
 * chunk, merges the per-chunk maps into global tallies, ranks chunks by load score, and passes
 * everything to the writer, which derives TPS from the ring buffer.
 */
package coint.module.entitystats;

import coint.CointCore;
import coint.config.CointConfig;
import coint.module.IModule;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

/**
 * Module that periodically collects and logs entity/tileentity statistics
 */
public class EntityStatsModule implements IModule {

    public static final String ID = "entitystats";
    public static final String NAME = "Server Statistics";

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Counts end-phase ticks since the last report; onServerTick sets it back to 0 just before
     * each collection pass.
     */
    private int tickCounter = 0;
    /**
     * Stays null until ensureLogFile resolves it on the first write, then is reused for every
     * later report.
     */
    private File logFile;

    // TPS calculation
    private long[] tickTimes = new long[100]; // Store last 100 tick times (nanoseconds)
    /**
     * Next slot to overwrite; it wraps modulo 100, so the buffer holds the latest 100 gaps, and
     * slots never written stay 0, which calculateTPS skips.
     */
    private int tickIndex = 0;
    /**
     * Zero means no previous tick has been seen, so the first tick only records its timestamp.
     */
    private long lastTickTime = 0;

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public void preInit() {
        // Nothing to do in preInit
    }

    @Override
    public void init() {
        // Nothing to do in init
    }

    @Override
    public void postInit() {
        // The flag is read only here, so if it is off at postInit the handler is never registered
        // and no report is ever written.
        if (!isEnabled()) {
            CointCore.LOG.info("EntityStats module is disabled");
            return;
        }

        // Without this registration onServerTick never receives ServerTickEvent, so neither TPS
        // tracking nor reporting would run.
        FMLCommonHandler.instance().bus().register(this);

        CointCore.LOG.info("Server Statistics module enabled, logging every {} minutes",
                CointConfig.entityStatsIntervalMinutes);
    }

    @Override
    public boolean isEnabled() {
        return CointConfig.entityStatsEnabled;
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires for both START and END phases; keeping only END counts each tick once
        // and measures gaps end to end.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Track TPS
        long now = System.nanoTime();
        // Skips the very first tick, which would otherwise store now minus 0 as a huge gap.
        if (lastTickTime != 0) {
            tickTimes[tickIndex] = now - lastTickTime;
            tickIndex = (tickIndex + 1) % tickTimes.length;
        }
        lastTickTime = now;

        tickCounter++;

        // Assumes 20 ticks a second, e.g. 5 minutes gives 5*20*60 = 6000 ticks, so under lag more
        // wall time passes between reports; an interval of 0 or less makes the test true on every
        // tick.
        int intervalTicks = CointConfig.entityStatsIntervalMinutes * 20 * 60; // minutes to ticks
        if (tickCounter >= intervalTicks) {
            tickCounter = 0;
            collectAndLogStats();
        }
    }

    /**
     * Calculate current TPS (ticks per second)
     */
    private double calculateTPS() {
        // Averages only nonzero slots; total/count is integer division in nanoseconds before
        // conversion to ms, e.g. gaps of 50,000,000 ns give 50 ms and 1000/50 = 20 TPS, 100 ms
        // gaps give 10 TPS, and 40 ms gaps would give 25 but are capped at 20.
        long total = 0;
        int count = 0;

        for (long tickTime : tickTimes) {
            if (tickTime > 0) {
                total += tickTime;
                count++;
            }
        }

        // No gap recorded yet, so the report shows full speed rather than dividing by zero.
        if (count == 0)
            return 20.0;

        // Average tick time in milliseconds
        double avgTickMs = (total / count) / 1_000_000.0;

        // TPS = 1000ms / avgTickMs, capped at 20
        return Math.min(20.0, 1000.0 / avgTickMs);
    }

    private void collectAndLogStats() {
        // When this returns null, no report is written; the tick counter has already been reset,
        // so the next try comes a full interval later.
        MinecraftServer server = MinecraftServer.func_71276_C();
        if (server == null)
            return;

        // Holds only chunks with at least one entity or tile entity for ranking, while every
        // loaded chunk still adds to the totals.
        List<ChunkStats> allChunkStats = new ArrayList<ChunkStats>();

        // Global counters
        Map<String, Integer> globalTileEntityCounts = new HashMap<String, Integer>();
        Map<String, Integer> globalEntityCounts = new HashMap<String, Integer>();
        Map<String, ItemInfo> droppedItemsDetails = new HashMap<String, ItemInfo>();

        int totalEntities = 0;
        int totalTileEntities = 0;
        int totalLoadedChunks = 0;
        int totalPlayers = 0;

        for (WorldServer world : server.field_71305_c) {
            if (world == null)
                continue;

            // Copied into each ChunkStats built for this world and printed as its Dim value.
            int dimensionId = world.field_73011_w.field_76574_g;
            // Copies field_73245_g into a new list, so the loop and the loaded-chunk count both
            // use the same fixed snapshot.
            List<Chunk> loadedChunks = new ArrayList<Chunk>(world.field_73059_b.field_73245_g);

            totalLoadedChunks += loadedChunks.size();

            for (Chunk chunk : loadedChunks) {
                ChunkStats stats = collectChunkStats(chunk, dimensionId, world);

                if (stats.totalEntities > 0 || stats.totalTileEntities > 0) {
                    allChunkStats.add(stats);
                }

                // Accumulate global counts
                totalEntities += stats.totalEntities;
                totalTileEntities += stats.totalTileEntities;

                for (Map.Entry<String, Integer> entry : stats.entityCounts.entrySet()) {
                    // Integer::sum adds per-name counts across chunks and worlds, e.g. Zombie:3 in
                    // one chunk and Zombie:4 in another give 7.
                    globalEntityCounts.merge(entry.getKey(), entry.getValue(), Integer::sum);
                }

                for (Map.Entry<String, Integer> entry : stats.tileEntityCounts.entrySet()) {
                    globalTileEntityCounts.merge(entry.getKey(), entry.getValue(), Integer::sum);
                }

                // Accumulate dropped items
                for (Map.Entry<String, ItemInfo> entry : stats.droppedItems.entrySet()) {
                    // ItemInfo::merge builds a new object for repeated keys, so the per-chunk
                    // ItemInfo instances are left unchanged.
                    droppedItemsDetails.merge(entry.getKey(), entry.getValue(), ItemInfo::merge);
                }
            }

            // Summed per world from the size of field_73010_i, the same list hasPlayerNearby
            // scans.
            totalPlayers += world.field_73010_i.size();
        }

        // Sort chunks by load score (descending)
        allChunkStats.sort(Comparator
                .comparingInt((ChunkStats s) -> s.totalEntities + s.totalTileEntities * 2)
                .reversed());

        // Take top chunks
        int topCount = Math.min(CointConfig.entityStatsTopChunks, allChunkStats.size());
        // Chunks were ranked by entities plus twice the tile entities, e.g. 10 entities and 5 tile
        // entities score 20 and outrank 18 entities alone; a limit above the kept count lists them
        // all.
        List<ChunkStats> topChunks = allChunkStats.subList(0, topCount);

        writeStatsToLog(topChunks, totalEntities, totalTileEntities,
                totalLoadedChunks, totalPlayers, globalEntityCounts, globalTileEntityCounts,
                droppedItemsDetails);
    }

    private ChunkStats collectChunkStats(Chunk chunk, int dimensionId, WorldServer world) {
        ChunkStats stats = new ChunkStats();
        // blockX and blockZ below are the chunk coordinate times 16 plus 8, e.g. chunk -3 gives
        // -40; blockY is always 64 and says nothing about where the entities sit.
        stats.chunkX = chunk.field_76635_g;
        stats.chunkZ = chunk.field_76647_h;
        stats.dimensionId = dimensionId;

        // Center of chunk
        stats.blockX = (chunk.field_76635_g * 16) + 8;
        stats.blockY = 64; // Fixed Y level
        stats.blockZ = (chunk.field_76647_h * 16) + 8;

        Map<String, Integer> entityCounts = new HashMap<String, Integer>();
        Map<String, Integer> tileEntityCounts = new HashMap<String, Integer>();
        Map<String, ItemInfo> droppedItems = new HashMap<String, ItemInfo>();

        // Count entities
        for (List<?> entityList : chunk.field_76645_j) {
            // Walks every list in field_76645_j; objects that are not Entity instances are ignored
            // and add to no count.
            for (Object obj : entityList) {
                if (obj instanceof Entity) {
                    Entity entity = (Entity) obj;
                    // Keys are simple class names with the Entity prefix removed, so two classes
                    // with the same simple name in different packages share one count.
                    String entityName = getEntityName(entity);
                    entityCounts.merge(entityName, 1, Integer::sum);
                    stats.totalEntities++;

                    // Track dropped items in detail
                    if (entity instanceof EntityItem) {
                        EntityItem entityItem = (EntityItem) entity;
                        // An item entity whose stack is null still counts as an entity but adds
                        // nothing to droppedItems.
                        ItemStack stack = entityItem.func_92059_d();
                        if (stack != null) {
                            String itemKey = getItemKey(stack);
                            // The first sighting of a key creates an ItemInfo named from this
                            // stack; the put below stores new objects, while existing ones are
                            // mutated in place.
                            ItemInfo info = droppedItems.getOrDefault(itemKey, new ItemInfo(stack));
                            // count sums field_77994_a of each stack and entityCount counts
                            // entities, e.g. three entities holding 64 each give 192 and 3.
                            info.count += stack.field_77994_a;
                            info.entityCount++;
                            // Only the first recorded position per key is kept, so the report
                            // shows one sample spot, not every spot.
                            info.addLocation(entity.field_70165_t, entity.field_70163_u,
                                    entity.field_70161_v, dimensionId);
                            droppedItems.put(itemKey, info);
                        }
                    }

                    // Track XP orbs as well
                    if (entity instanceof EntityXPOrb) {
                        EntityXPOrb xp = (EntityXPOrb) entity;
                        // Every XP orb in the chunk shares this one key, with count summing
                        // field_70530_e of each orb.
                        String xpKey = "XPOrb";
                        ItemInfo info = droppedItems.getOrDefault(xpKey, new ItemInfo("XP Orb", 0));
                        info.count += xp.field_70530_e;
                        info.entityCount++;
                        info.addLocation(entity.field_70165_t, entity.field_70163_u,
                                entity.field_70161_v, dimensionId);
                        droppedItems.put(xpKey, info);
                    }
                }
            }
        }

        // Count tile entities
        @SuppressWarnings("unchecked")
        Map<?, TileEntity> chunkTEs = chunk.field_150816_i;
        // Every value in field_150816_i counts once under its name from getTileEntityName.
        for (TileEntity te : chunkTEs.values()) {
            String teName = getTileEntityName(te);
            tileEntityCounts.merge(teName, 1, Integer::sum);
            stats.totalTileEntities++;
        }

        // These replace the empty default maps that ChunkStats creates for itself.
        stats.entityCounts = entityCounts;
        stats.tileEntityCounts = tileEntityCounts;
        stats.droppedItems = droppedItems;

        // Check if a player is nearby (within 128 blocks)
        stats.hasNearbyPlayer = hasPlayerNearby(world, stats.blockX, stats.blockZ, 128);

        return stats;
    }

    /**
     * Compares horizontal squared distance only, ignoring Y and avoiding a square root, e.g. dx =
     * dz = 90 gives 16200 < 128*128 = 16384, so the player counts as nearby; exactly on the radius
     * does not.
     */
    private boolean hasPlayerNearby(WorldServer world, int x, int z, int distance) {
        for (Object obj : world.field_73010_i) {
            if (obj instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) obj;
                double dx = player.field_70165_t - x;
                double dz = player.field_70161_v - z;
                if (dx * dx + dz * dz < distance * distance) {
                    return true;
                }
            }
        }
        return false;
    }

    private String getEntityName(Entity entity) {
        // A class named EntityZombie yields Zombie; a class named exactly Entity yields an empty
        // string.
        String className = entity.getClass().getSimpleName();
        if (className.startsWith("Entity")) {
            return className.substring(6);
        }
        return className;
    }

    private String getTileEntityName(TileEntity te) {
        String className = te.getClass().getSimpleName();

        // Prefix GregTech meta tile entities
        if (className.contains("MetaTileEntity") || className.contains("BaseMetaTileEntity")) {
            try {
                // Only classes whose fully qualified name contains this lowercase text get the
                // prefix; other names fall through to prefix stripping.
                if (te.getClass().getName().contains("gregtech")) {
                    return "GT:" + className;
                }
            } catch (Exception ignored) {
            }
        }

        // TileEntity is tested before Tile so TileEntityFurnace becomes Furnace rather than
        // EntityFurnace; TileFoo becomes Foo.
        if (className.startsWith("TileEntity")) {
            return className.substring(10);
        }
        if (className.startsWith("Tile")) {
            return className.substring(4);
        }
        return className;
    }

    private String getItemKey(ItemStack stack) {
        // A null stack or a null func_77973_b result is grouped under Unknown.
        if (stack == null || stack.func_77973_b() == null) {
            return "Unknown";
        }

        try {
            // The key is the func_77667_c result, a colon and func_77960_j, so stacks differing in
            // that value are listed separately.
            String unlocalizedName = stack.func_77973_b().func_77667_c(stack);
            int meta = stack.func_77960_j();
            return unlocalizedName + ":" + meta;
        } catch (Exception e) {
            // If the lookup throws, every stack of that item class shares one key named after the
            // class.
            return stack.func_77973_b().getClass().getSimpleName();
        }
    }

    private void writeStatsToLog(List<ChunkStats> topChunks, int totalEntities,
            int totalTileEntities, int totalLoadedChunks, int totalPlayers,
            Map<String, Integer> globalEntityCounts, Map<String, Integer> globalTileEntityCounts,
            Map<String, ItemInfo> droppedItemsDetails) {
        ensureLogFile();

        // Opens in append mode, so each report follows earlier ones; try-with-resources closes the
        // writer even when a println fails.
        try (PrintWriter w = new PrintWriter(new FileWriter(logFile, true))) {
            String timestamp = DATE_FORMAT.format(new Date());
            // TPS reflects only the last 100 tick gaps, about five seconds at full speed, not the
            // whole reporting interval.
            double tps = calculateTPS();

            w.println("################################################################################");
            w.println("# SERVER PERFORMANCE REPORT - " + timestamp);
            w.println("################################################################################");
            w.println();

            // === SERVER STATS ===
            w.println("=== SERVER OVERVIEW ===");
            // The percentage is tps out of 20, e.g. 18.5 prints 92.5%.
            w.println(String.format("TPS: %.2f / 20.00 (%.1f%%)", tps, (tps / 20.0) * 100));
            w.println(String.format("Players Online: %d", totalPlayers));
            w.println(String.format("Loaded Chunks: %d", totalLoadedChunks));
            w.println(String.format("Total Entities: %d", totalEntities));
            w.println(String.format("Total TileEntities: %d", totalTileEntities));
            w.println();

            // === TOP TILE ENTITIES ===
            w.println("=== TOP TILEENTITIES BY TYPE (potential lag sources) ===");
            List<Map.Entry<String, Integer>> sortedTEs = new ArrayList<Map.Entry<String, Integer>>(
                    globalTileEntityCounts.entrySet());
            // Sorts by count descending; List.sort is stable, so ties keep HashMap iteration
            // order, and only the first 15 are printed.
            sortedTEs.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            int teRank = 1;
            for (Map.Entry<String, Integer> entry : sortedTEs) {
                if (teRank > 15)
                    break;
                // %-45s pads names to a column but does not truncate longer ones, which push the
                // count rightward.
                w.println(String.format("  %2d. %-45s : %5d", teRank++, entry.getKey(), entry.getValue()));
            }
            w.println();

            // === TOP ENTITIES (mobs, etc.) ===
            w.println("=== TOP ENTITIES BY TYPE ===");
            List<Map.Entry<String, Integer>> sortedEntities = new ArrayList<Map.Entry<String, Integer>>(
                    globalEntityCounts.entrySet());
            sortedEntities.sort((a, b) -> b.getValue().compareTo(a.getValue()));
            int entityRank = 1;
            for (Map.Entry<String, Integer> entry : sortedEntities) {
                if (entityRank > 15)
                    break;
                w.println(String.format("  %2d. %-35s : %5d", entityRank++, entry.getKey(), entry.getValue()));
            }
            w.println();

            // === DROPPED ITEMS DETAILS ===
            if (!droppedItemsDetails.isEmpty()) {
                w.println("=== DROPPED ITEMS DETAILS ===");
                List<Map.Entry<String, ItemInfo>> sortedItems = new ArrayList<Map.Entry<String, ItemInfo>>(
                        droppedItemsDetails.entrySet());
                // Items are ranked by number of entities, not total item count, so one stack of 64
                // ranks below two stacks of 1.
                sortedItems.sort((a, b) -> Integer.compare(b.getValue().entityCount, a.getValue().entityCount));
                int itemRank = 1;
                for (Map.Entry<String, ItemInfo> entry : sortedItems) {
                    if (itemRank > 20)
                        break;
                    ItemInfo info = entry.getValue();
                    w.println(String.format("  %2d. %s", itemRank++, info.displayName));
                    w.println(String.format("      ID: %s", entry.getKey()));
                    w.println(String.format("      Entities: %d, Total Items: %d",
                            info.entityCount, info.count));
                    // A sample at exactly x = 0 and z = 0 is treated as unset and not printed.
                    if (info.sampleX != 0 || info.sampleZ != 0) {
                        w.println(String.format("      Sample Location: [%.0f, %.0f, %.0f] Dim: %d",
                                info.sampleX, info.sampleY, info.sampleZ, info.sampleDim));
                    }
                }
                w.println();
            }

            // === TOP CHUNKS ===
            w.println("=== TOP " + topChunks.size() + " CHUNKS BY LOAD ===");
            w.println("(Sorted by: Entities + TileEntities*2)");
            w.println();

            int chunkRank = 1;
            for (ChunkStats stats : topChunks) {
                // Same formula as the sort in collectAndLogStats, so printed scores appear in
                // descending order.
                int loadScore = stats.totalEntities + stats.totalTileEntities * 2;
                String playerIndicator = stats.hasNearbyPlayer ? " [PLAYER NEARBY]" : "";

                w.println(String.format("#%d - Load Score: %d%s",
                        chunkRank++, loadScore, playerIndicator));
                w.println(String.format("    Location: [%d, %d, %d] (Dim: %d, Chunk: %d, %d)",
                        stats.blockX, stats.blockY, stats.blockZ,
                        stats.dimensionId, stats.chunkX, stats.chunkZ));
                w.println(String.format("    Entities: %d, TileEntities: %d",
                        stats.totalEntities, stats.totalTileEntities));

                // Show top entity types in this chunk
                if (!stats.entityCounts.isEmpty()) {
                    List<Map.Entry<String, Integer>> sorted = new ArrayList<Map.Entry<String, Integer>>(
                            stats.entityCounts.entrySet());
                    sorted.sort((a, b) -> b.getValue().compareTo(a.getValue()));
                    StringBuilder sb = new StringBuilder("    Entities: ");
                    int shown = 0;
                    for (Map.Entry<String, Integer> e : sorted) {
                        // The separator goes before every entry but the first; after 8 entries the
                        // loop stops, e.g. 10 types show 8 and then ", ...".
                        if (shown++ > 0)
                            sb.append(", ");
                        sb.append(e.getKey()).append(":").append(e.getValue());
                        if (shown >= 8) {
                            if (sorted.size() > 8)
                                sb.append(", ...");
                            break;
                        }
                    }
                    w.println(sb.toString());
                }

                // Show top TE types in this chunk
                if (!stats.tileEntityCounts.isEmpty()) {
                    List<Map.Entry<String, Integer>> sorted = new ArrayList<Map.Entry<String, Integer>>(
                            stats.tileEntityCounts.entrySet());
                    sorted.sort((a, b) -> b.getValue().compareTo(a.getValue()));
                    StringBuilder sb = new StringBuilder("    TileEntities: ");
                    int shown = 0;
                    for (Map.Entry<String, Integer> e : sorted) {
                        // Same cap of 8 types per chunk as for entities above.
                        if (shown++ > 0)
                            sb.append(", ");
                        sb.append(e.getKey()).append(":").append(e.getValue());
                        if (shown >= 8) {
                            if (sorted.size() > 8)
                                sb.append(", ...");
                            break;
                        }
                    }
                    w.println(sb.toString());
                }

                w.println();
            }

            w.println("################################################################################");
            w.println();
            w.flush();

            CointCore.LOG.info("Server stats logged: {} entities, {} TEs in {} chunks, TPS: {}",
                    totalEntities, totalTileEntities, totalLoadedChunks, String.format("%.2f", tps));

        } catch (IOException e) {
            // On failure this report is lost; the next interval tries the same file again.
            CointCore.LOG.error("Failed to write server stats to log: {}", e.getMessage());
        }
    }

    private void ensureLogFile() {
        if (logFile == null) {
            // The logs directory is relative to the working directory; if creating it fails,
            // opening the FileWriter throws IOException, which writeStatsToLog logs.
            File logsDir = new File("logs");
            if (!logsDir.exists()) {
                logsDir.mkdirs();
            }
            logFile = new File(logsDir, "serverstats.log");
        }
    }

    // ========== Data Classes ==========

    private static class ChunkStats {
        /**
         * One instance per loaded chunk per pass; chunkX and chunkZ come straight from the chunk,
         * while blockX, blockY and blockZ are the derived center used for printing and player
         * distance.
         */
        int chunkX;
        int chunkZ;
        int dimensionId;
        int blockX;
        int blockY;
        int blockZ;
        int totalEntities;
        int totalTileEntities;
        boolean hasNearbyPlayer;
        /**
         * These defaults are always replaced by collectChunkStats, but they keep the maps non-null
         * for the isEmpty checks in the writer.
         */
        Map<String, Integer> entityCounts = new HashMap<String, Integer>();
        Map<String, Integer> tileEntityCounts = new HashMap<String, Integer>();
        Map<String, ItemInfo> droppedItems = new HashMap<String, ItemInfo>();
    }

    private static class ItemInfo {
        String displayName;
        /**
         * count is the total amount across entities, while entityCount is the number of entities
         * carrying this key.
         */
        int count;
        int entityCount;
        /**
         * All zero means no sample recorded yet, which addLocation and merge both test for.
         */
        double sampleX, sampleY, sampleZ;
        int sampleDim;

        ItemInfo(ItemStack stack) {
            try {
                this.displayName = stack.func_82833_r();
            } catch (Exception e) {
                // Falls back to the item class name when reading the display name throws.
                this.displayName = stack.func_77973_b().getClass().getSimpleName();
            }
            this.count = 0;
            this.entityCount = 0;
        }

        ItemInfo(String name, int meta) {
            this.displayName = name;
            this.count = 0;
            this.entityCount = 0;
        }

        void addLocation(double x, double y, double z, int dim) {
            // First position wins, but a position with x and z both 0 leaves the slot open for the
            // next call to overwrite.
            if (sampleX == 0 && sampleZ == 0) {
                sampleX = x;
                sampleY = y;
                sampleZ = z;
                sampleDim = dim;
            }
        }

        static ItemInfo merge(ItemInfo a, ItemInfo b) {
            // Keeps a's display name; since map keys match, both sides describe the same item.
            ItemInfo result = new ItemInfo(a.displayName, 0);
            result.count = a.count + b.count;
            result.entityCount = a.entityCount + b.entityCount;
            // Each coordinate is chosen separately, e.g. a = (5, 64, 0) and b = (7, 70, 9) yield
            // (5, 64, 9), while sampleDim always comes from a.
            result.sampleX = a.sampleX != 0 ? a.sampleX : b.sampleX;
            result.sampleY = a.sampleY != 0 ? a.sampleY : b.sampleY;
            result.sampleZ = a.sampleZ != 0 ? a.sampleZ : b.sampleZ;
            result.sampleDim = a.sampleDim;
            return result;
        }
    }
}
