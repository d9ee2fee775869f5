// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.entity;

public class Entity {

    /** Position x, y and z. */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
}
