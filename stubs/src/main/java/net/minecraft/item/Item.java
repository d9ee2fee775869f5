// Stand-in for the Minecraft 1.7.10 class of this name, not the real one: only what the mod and the
// example use.
package net.minecraft.item;

public class Item {

    private final String unlocalizedName;
    final String displayName;

    public Item(String unlocalizedName, String displayName) {
        this.unlocalizedName = unlocalizedName;
        this.displayName = displayName;
    }

    /** The unlocalized name of a stack of this item. */
    public String func_77667_c(ItemStack stack) {
        return unlocalizedName;
    }
}
