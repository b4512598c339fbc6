// Stand-in for the host class xyz.pixelatedw.mineminenomi.handlers.ability.ProgressionHandler: unlocks the abilities of a player's fighting style and race whose unlock checks pass.
package xyz.pixelatedw.mineminenomi.handlers.ability;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.entities.charactercreator.CharacterCreatorSelectionInfo;
import xyz.pixelatedw.mineminenomi.api.events.ability.UnlockAbilityEvent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;

public class ProgressionHandler {
    /**
     * For the style's and the race's listed cores (top row, then bottom): each not yet unlocked
     * whose unlock check passes is offered through an UnlockAbilityEvent and unlocked unless denied.
     */
    public static void checkForStyleUnlocks(ServerPlayer player) {
        IEntityStats stats = EntityStatsCapability.get(player).orElse(null);
        IAbilityData abilities = AbilityCapability.get(player).orElse(null);
        if (stats == null || abilities == null) return;
        List<CharacterCreatorSelectionInfo> infos = new ArrayList<>();
        stats.getFightingStyle().ifPresent(style -> infos.add(style.getBookDetails()));
        stats.getRace().ifPresent(race -> infos.add(race.getBookDetails()));
        for (CharacterCreatorSelectionInfo info : infos) {
            if (info == null) continue;
            List<Supplier<? extends AbilityCore<?>>> cores = new ArrayList<>(info.getTopAbilities());
            cores.addAll(info.getBottomAbilities());
            for (Supplier<? extends AbilityCore<?>> supplier : cores) {
                AbilityCore<?> core = supplier.get();
                if (core == null || abilities.hasUnlocked(core) || !core.canUnlock(player)) continue;
                UnlockAbilityEvent event = new UnlockAbilityEvent(player, core);
                MinecraftForge.EVENT_BUS.post(event);
                if (event.getResult() != Event.Result.DENY) abilities.unlock(core);
            }
        }
    }
}
