// Stand-in for the host class net.minecraft.world.item.Items: keeps the empty item and gunpowder.
package net.minecraft.world.item;

public final class Items {
    public static final Item AIR = new Named("air");
    public static final Item f_42403_ = new Named("gunpowder");

    private static final class Named extends Item {
        private final String name;

        Named(String name) {
            super(new Item.Properties());
            this.name = name;
        }

        @Override
        public String toString() { return name; }
    }
}
