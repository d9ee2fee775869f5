/*
 * Tests EntityStatsModule alone, calling onServerTick directly instead of going through CointCore
 * and the event bus. Each setUp clears the output files and sets a 0-minute interval, so every END
 * tick writes a report. It also makes a one-chunk dimension-0 world the running server.
 */
package coint.module.entitystats;

import static org.junit.Assert.assertTrue;

import coint.TestFiles;
import coint.config.CointConfig;

import cpw.mods.fml.common.gameevent.TickEvent;

import gregtech.BaseMetaTileEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

import org.junit.Before;
import org.junit.Test;

public class EntityStatsModuleTest {

    static class TileMachine extends TileEntity {
    }

    /**
     * Outside the gregtech package, it is listed as MetaTileEntity, with no GT: mark and nothing
     * dropped from its name.
     */
    static class MetaTileEntity extends TileEntity {
    }

    private final EntityStatsModule module = new EntityStatsModule();
    private final Chunk chunk = new Chunk(0, 0);

    @Before
    public void setUp() throws Exception {
        TestFiles.reset(null);
        CointConfig.entityStatsIntervalMinutes = 0;
        WorldServer world = new WorldServer(0);
        world.field_73059_b.field_73245_g.add(chunk);
        // The constructor records the new server as the one func_71276_C returns, so the object
        // need not be kept.
        new MinecraftServer().field_71305_c = new WorldServer[] { world };
    }

    private void endTick() {
        module.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }

    @Test
    public void tileEntityNamesDropTilePrefixAndMarkGregTechMetaTileEntities() throws Exception {
        chunk.field_150816_i.put(0, new TileMachine());
        chunk.field_150816_i.put(1, new BaseMetaTileEntity());
        chunk.field_150816_i.put(2, new MetaTileEntity());
        endTick();

        String report = TestFiles.read(TestFiles.REPORT);
        assertTrue(report, report.contains(". Machine "));
        assertTrue(report, report.contains(". GT:BaseMetaTileEntity "));
        assertTrue(report, report.contains(". MetaTileEntity "));
    }

    @Test
    public void ticksSlowerThan50MillisecondsGiveTpsBelow20() throws Exception {
        endTick();
        // A tick at 20 TPS takes 50 ms, so a 100 ms gap between END ticks should measure at most
        // 10 TPS.
        Thread.sleep(100);
        endTick();

        Matcher tps = Pattern.compile("TPS: ([0-9.]+) ").matcher(TestFiles.read(TestFiles.REPORT));
        // Each END tick appends a report, so the loop keeps the TPS of the last one, measured
        // across the sleep; starting at 20 makes a file with no match fail.
        double last = 20;
        while (tps.find()) {
            last = Double.parseDouble(tps.group(1));
        }
        assertTrue("TPS " + last, last <= 10.0);
    }
}
