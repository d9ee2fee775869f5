// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.world.chunk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;

public class Chunk {

    /** Chunk x and z. */
    public final int field_76635_g;
    public final int field_76647_h;
    /** The entities, one list for each 16-block section from the bottom up. */
    @SuppressWarnings("unchecked")
    public final List<Entity>[] field_76645_j = new List[16];
    /** The tile entities, by block position. */
    public final Map<Object, TileEntity> field_150816_i = new HashMap<Object, TileEntity>();

    public Chunk(int x, int z) {
        field_76635_g = x;
        field_76647_h = z;
        for (int i = 0; i < field_76645_j.length; i++) {
            field_76645_j[i] = new ArrayList<Entity>();
        }
    }
}
