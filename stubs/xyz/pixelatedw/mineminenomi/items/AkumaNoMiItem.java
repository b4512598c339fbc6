// Stand-in for the host class xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem: a devil fruit item that knows its fruit type.
package xyz.pixelatedw.mineminenomi.items;

import net.minecraft.world.item.Item;

import xyz.pixelatedw.mineminenomi.api.enums.FruitType;

public class AkumaNoMiItem extends Item {
    private final FruitType type;

    public AkumaNoMiItem(FruitType type) {
        super(new Item.Properties().m_41487_(1));
        this.type = type;
    }

    public FruitType getType() { return type; }
}
