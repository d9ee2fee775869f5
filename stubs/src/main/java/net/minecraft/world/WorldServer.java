// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer {

    public final WorldProvider field_73011_w = new WorldProvider();
    public final ChunkProviderServer field_73059_b = new ChunkProviderServer();
    /** The players in this world. */
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>();

    public WorldServer(int dimensionId) {
        field_73011_w.field_76574_g = dimensionId;
    }
}
