// Stand-in for the host class xyz.pixelatedw.mineminenomi.init.ModEffects: the ability mod's mob effects, registered under "mineminenomi".
package xyz.pixelatedw.mineminenomi.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "mineminenomi");

    public static final RegistryObject<MobEffect> MOVEMENT_BLOCKED = effect("movement_blocked", false);
    public static final RegistryObject<MobEffect> DIZZY = effect("dizzy", false);
    public static final RegistryObject<MobEffect> DOKU_POISON = effect("doku_poison", false);
    public static final RegistryObject<MobEffect> SUKE_INVISIBILITY = effect("suke_invisibility", true);

    private static RegistryObject<MobEffect> effect(String name, boolean beneficial) {
        return EFFECTS.register(name, () -> new MobEffect("mineminenomi:" + name, beneficial));
    }

    public static void register(IEventBus bus) {
        EFFECTS.register(bus);
    }
}
