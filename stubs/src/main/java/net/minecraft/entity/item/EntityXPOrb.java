// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;

public class EntityXPOrb extends Entity {

    /** The experience this orb is worth. */
    public int field_70530_e;

    public EntityXPOrb(int xpValue) {
        field_70530_e = xpValue;
    }
}
