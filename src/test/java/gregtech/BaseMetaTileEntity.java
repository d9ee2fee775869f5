package gregtech;

import net.minecraft.tileentity.TileEntity;

/** A meta tile entity class whose package names gregtech */
public class BaseMetaTileEntity extends TileEntity {
}
