/*
 * Runs the example world with a 1-minute interval and a two-chunk limit, and checks the single
 * report against counts worked out from ExampleServer.buildServer.
 */
package coint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import example.ExampleServer;

import org.junit.Test;

public class ReportTest {

    @Test
    public void configuredReportCoversTheExampleWorld() throws Exception {
        // One minute is 1 × 60 × 20 = 1200 ticks; enabled is left out, so its default of true
        // applies.
        TestFiles.reset("entitystats {\n    I:intervalMinutes=1\n    I:topChunks=2\n}\n");
        ExampleServer.buildServer();
        ExampleServer.loadMod(TestFiles.CONFIG);

        // START and END are both posted; only the 1200th END tick writes the report.
        ExampleServer.tick(1199);
        assertEquals("", TestFiles.read(TestFiles.REPORT));
        ExampleServer.tick(1);
        String report = TestFiles.read(TestFiles.REPORT);

        // 17 entities are the spawn chunk's 7 (player, 4 zombies, 2 skeletons), the drop chunk's 6
        // and the nether's 4; 8 tile entities are 2 chests and 6 furnaces; the 5 chunks include
        // the empty one.
        assertTrue(report, report.contains("TPS: 20.00 / 20.00 (100.0%)\nPlayers Online: 1\nLoaded Chunks: 5\n"
                + "Total Entities: 17\nTotal TileEntities: 8\n"));
        // Five furnaces in chunk 10,10 plus one in the nether; pig zombies are a separate class,
        // so Zombie stays at 4.
        assertTrue(report, report.contains("   1. Furnace                                       :     6\n"));
        assertTrue(report, report.contains("   2. Zombie                              :     4\n"));
        // Cobblestone drops of 64 + 64 + 32 give 160 in 3 entities.
        assertTrue(report, report.contains("ID: tile.stonebrick:0\n      Entities: 3, Total Items: 160\n"));
        // One item split by metadata, and the XP orbs summed into one entry.
        assertTrue(report, report.contains("ID: tile.cloth:0\n      Entities: 1, Total Items: 2\n"));
        assertTrue(report, report.contains("ID: tile.cloth:14\n      Entities: 1, Total Items: 3\n"));
        assertTrue(report, report.contains("ID: XPOrb\n      Entities: 2, Total Items: 10\n"));

        // Chunk 10,10 scores 0 + 6×2 = 12, centred at 10×16+8 = 168; chunk 1,0 scores 6 + 1×2 = 8,
        // its centre 16 blocks from the player in chunk 0,0.
        assertTrue(report, report.contains("=== TOP 2 CHUNKS BY LOAD ===\n(Sorted by: Entities + TileEntities*2)\n\n"
                + "#1 - Load Score: 12\n    Location: [168, 64, 168] (Dim: 0, Chunk: 10, 10)\n"));
        assertTrue(report, report.contains("#2 - Load Score: 8 [PLAYER NEARBY]\n"
                + "    Location: [24, 64, 8] (Dim: 0, Chunk: 1, 0)\n"));
        // The spawn chunk would score 7 and rank third, so only the limit of 2 keeps it out.
        assertFalse(report, report.contains("#3 - "));

        assertTrue(TestFiles.read(TestFiles.LOG).contains(
                "INFO Server stats logged: 17 entities, 8 TEs in 5 chunks, TPS: 20.00"));
    }
}
