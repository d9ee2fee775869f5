// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.world;

public class WorldProvider {

    /** The dimension id. */
    public int field_76574_g;
}
