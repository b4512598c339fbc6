// Stand-in for the host class net.minecraft.world.item.Items: keeps the empty item and gunpowder.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item f_42403_ = new Item(new Item.Properties());
}
