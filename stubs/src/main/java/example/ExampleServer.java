// The example: it does the server's part for the mod here, and is not part of the mod. It builds a
// MinecraftServer with two worlds, loads CointCore through the three FML events with
// config/coint.cfg, and ticks until the statistics module has written a report to
// logs/serverstats.log. The tests drive the mod through it too.
package example;

import coint.CointCore;
import coint.config.CointConfig;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.io.File;
import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class ExampleServer {

    static class EntityZombie extends Entity {
    }

    static class EntitySkeleton extends Entity {
    }

    static class EntityPigZombie extends Entity {
    }

    static class TileEntityChest extends TileEntity {
    }

    static class TileEntityFurnace extends TileEntity {
    }

    public static void main(String[] args) {
        Configurator.setRootLevel(Level.INFO);
        buildServer();
        loadMod(new File("config/coint.cfg"));
        tick(Math.max(1, CointConfig.entityStatsIntervalMinutes * 20 * 60));
    }

    /** Creates CointCore and hands it the three FML events, as the server does at start. */
    public static void loadMod(File configFile) {
        CointCore core = new CointCore();
        core.preInit(new FMLPreInitializationEvent(configFile));
        core.init(new FMLInitializationEvent());
        core.postInit(new FMLPostInitializationEvent());
    }

    /** Posts the START and the END event of each tick. */
    public static void tick(int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
            FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
    }

    /**
     * The overworld (dimension 0) with a player, mobs, dropped items, XP orbs, tile entities and an
     * empty chunk, and the nether (dimension -1) with one chunk.
     */
    public static MinecraftServer buildServer() {
        Item cobblestone = new Item("tile.stonebrick", "Cobblestone");
        Item wool = new Item("tile.cloth", "Wool");

        WorldServer overworld = new WorldServer(0);
        Chunk spawn = chunk(overworld, 0, 0);
        EntityPlayer player = spawn(spawn, EntityPlayer::new, 1);
        overworld.field_73010_i.add(player);
        spawn(spawn, EntityZombie::new, 4);
        spawn(spawn, EntitySkeleton::new, 2);

        Chunk drops = chunk(overworld, 1, 0);
        spawn(drops, () -> new EntityItem(new ItemStack(cobblestone, 64, 0)), 2);
        spawn(drops, () -> new EntityItem(new ItemStack(cobblestone, 32, 0)), 1);
        spawn(drops, () -> new EntityItem(new ItemStack(wool, 2, 0)), 1);
        spawn(drops, () -> new EntityXPOrb(3), 1);
        spawn(drops, () -> new EntityXPOrb(7), 1);
        drops.field_150816_i.put(0, new TileEntityChest());

        Chunk base = chunk(overworld, 10, 10);
        for (int i = 0; i < 5; i++) {
            base.field_150816_i.put(i, new TileEntityFurnace());
        }
        base.field_150816_i.put(5, new TileEntityChest());

        chunk(overworld, 2, 2);

        WorldServer nether = new WorldServer(-1);
        Chunk netherChunk = chunk(nether, 0, 0);
        spawn(netherChunk, EntityPigZombie::new, 3);
        spawn(netherChunk, () -> new EntityItem(new ItemStack(wool, 3, 14)), 1);
        netherChunk.field_150816_i.put(0, new TileEntityFurnace());

        MinecraftServer server = new MinecraftServer();
        server.field_71305_c = new WorldServer[] { overworld, nether };
        return server;
    }

    private static Chunk chunk(WorldServer world, int x, int z) {
        Chunk chunk = new Chunk(x, z);
        world.field_73059_b.field_73245_g.add(chunk);
        return chunk;
    }

    /** Puts count new entities at the chunk's centre, 64 blocks up, and returns the last one. */
    private static <T extends Entity> T spawn(Chunk chunk, Supplier<T> entity, int count) {
        T spawned = null;
        for (int i = 0; i < count; i++) {
            spawned = entity.get();
            spawned.field_70165_t = chunk.field_76635_g * 16 + 8;
            spawned.field_70163_u = 64;
            spawned.field_70161_v = chunk.field_76647_h * 16 + 8;
            chunk.field_76645_j[64 >> 4].add(spawned);
        }
        return spawned;
    }
}
