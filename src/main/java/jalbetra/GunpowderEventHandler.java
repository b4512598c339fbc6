package jalbetra;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapabilityProvider;

@Mod.EventBusSubscriber(modid = "jalbetra", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GunpowderEventHandler {

    /**
     * Forge rejects two capabilities attached under the same key to one entity, so this key has to
     * be distinct from all others attached to players.
     */
    private static final ResourceLocation GUNPOWDER_DATA_KEY =
            ResourceLocation.fromNamespaceAndPath("jalbetra", "gunpowder_data");


    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(GUNPOWDER_DATA_KEY, new GunpowderCapabilityProvider());
        }
    }


    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        GunpowderCapability.syncToClient(event.getEntity());
    }


    // Copies the gunpowder data from the old player to the new one
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // The original player's capabilities may already be invalidated by this point, so they are
        // revived for the copy and invalidated again afterwards; without the revive both lookups
        // would find nothing and the data would not carry over.
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(GunpowderCapability.CAPABILITY).ifPresent(oldData -> {
            event.getEntity().getCapability(GunpowderCapability.CAPABILITY).ifPresent(newData -> {
                // Only these two values are copied here; nothing else is transferred from the old
                // data.
                newData.setCoatUses(oldData.getCoatUses());
                newData.setPool(oldData.getPool());
            });
        });
        event.getOriginal().invalidateCaps();
    }
}
