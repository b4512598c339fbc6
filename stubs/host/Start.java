// Stand-in host start: loads the mod as Forge would, opens a singleplayer world, prints what got registered.
package host;

import java.util.List;

import jalbetra.NetworkHandler;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import xyz.pixelatedw.mineminenomi.api.helpers.AbilityGroups;
import xyz.pixelatedw.mineminenomi.init.ModRegistries;

public final class Start {
    public static void main(String[] args) {
        Host.world(Host.Mode.SINGLEPLAYER);
        List<IForgeRegistry<?>> registries = List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.PARTICLE_TYPES,
                ForgeRegistries.ATTRIBUTES, ModRegistries.PARTICLE_EFFECTS, ModRegistries.RACES, ModRegistries.FIGHTING_STYLES, ModRegistries.ABILITIES);
        for (IForgeRegistry<?> registry : registries) {
            List<ResourceLocation> ours = registry.getKeys().stream().filter(id -> id.getNamespace().equals("jalbetra")).toList();
            System.out.println(registry.getRegistryKey().location() + " (" + ours.size() + "): " + ours);
        }
        System.out.println("ability groups: " + AbilityGroups.getGroups().keySet());
        System.out.println("packets: " + NetworkHandler.CHANNEL.getMessageTypes());
        System.out.println("player " + Host.player.m_36316_().getName() + " logged in to a singleplayer world");
    }
}
