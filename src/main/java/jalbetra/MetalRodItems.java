package jalbetra;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers custom weapons used by Precision Needle style.
 */
public class MetalRodItems {

    /**
     * The item Injection requires in the main hand. It uses wood tier with attack bonus 2 and
     * speed -2.4, and stacks to 16.
     */
    public static final RegistryObject<Item> METAL_ROD = ModRegistries.ITEMS.register(
            "metal_rod",
            () -> new NeedleWeaponItem(Tiers.WOOD, 2, -2.4f, new Item.Properties().m_41487_(16))
    );

    public static void init() {
        // No-op hook to force class loading
    }
}
