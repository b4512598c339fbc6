// Stand-in for the host class xyz.pixelatedw.mineminenomi.data.entity.devilfruit.IDevilFruit: the devil fruit an entity ate and its active morphs.
package xyz.pixelatedw.mineminenomi.data.entity.devilfruit;

import java.util.Set;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import net.minecraft.world.item.Item;

public interface IDevilFruit {
    boolean hasAnyDevilFruit();

    Item getDevilFruitItem();

    Set<MorphInfo> getActiveMorphs();

    /** Host setters. */
    void setDevilFruitItem(Item item);

    void addMorph(MorphInfo morph);
}
