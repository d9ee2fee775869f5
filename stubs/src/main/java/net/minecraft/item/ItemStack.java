// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.item;

public class ItemStack {

    private final Item item;
    private final int meta;
    /** The stack size. */
    public int field_77994_a;

    public ItemStack(Item item, int size, int meta) {
        this.item = item;
        this.field_77994_a = size;
        this.meta = meta;
    }

    public Item func_77973_b() {
        return item;
    }

    /** The metadata. */
    public int func_77960_j() {
        return meta;
    }

    /** The display name. */
    public String func_82833_r() {
        return item.displayName;
    }
}
