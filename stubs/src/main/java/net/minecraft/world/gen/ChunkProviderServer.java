// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.world.gen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.chunk.Chunk;

public class ChunkProviderServer {

    /** The loaded chunks. */
    public final List<Chunk> field_73245_g = new ArrayList<Chunk>();
}
