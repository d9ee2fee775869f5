// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;

public class EntityItem extends Entity {

    private final ItemStack stack;

    public EntityItem(ItemStack stack) {
        this.stack = stack;
    }

    /** The dropped stack. */
    public ItemStack func_92059_d() {
        return stack;
    }
}
