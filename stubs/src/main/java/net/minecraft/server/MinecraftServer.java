// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.server;

import net.minecraft.world.WorldServer;

public class MinecraftServer {

    private static MinecraftServer running;

    /** The loaded worlds. */
    public WorldServer[] field_71305_c = new WorldServer[0];

    public MinecraftServer() {
        running = this;
    }

    /** The running server: the one created last. */
    public static MinecraftServer func_71276_C() {
        return running;
    }
}
