/*
 * Static helpers the tests call between building a world through Host and making their assertions.
 * equip creates an ability from its core and equips it through the player's ability capability,
 * and zombie creates a zombie and adds it to Host.level. The other helpers read an ability's start
 * cooldown, filter the level's entities by class, compute a speed from two vector components, or
 * fetch an entity's needle or gunpowder data. Each helper reads Host.player or Host.level at the
 * moment it is called, so it acts on whichever world the test set up last.
 */
package jalbetra;

import java.util.List;

import host.Host;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;
import net.selbevia.zaytwenty.data.needle.NeedleCapabilities;
import net.selbevia.zaytwenty.data.needle.NeedleData;
import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.components.CooldownComponent;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityCapability;

/** What several test classes share: equipped abilities, placed zombies, the world's entities, player data. */
final class Fixtures {
    private Fixtures() {}

    static <T extends IAbility> T equip(ServerPlayer player, AbilityCore<T> core) {
        T ability = core.createAbility();
        AbilityCapability.get(player).get().equip(ability);
        return ability;
    }

    /**
     * Equips on whatever player Host.player holds at call time, so it must run after the test has
     * built its world.
     */
    static <T extends IAbility> T equip(AbilityCore<T> core) {
        return equip(Host.player, core);
    }

    static Zombie zombie(double x, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(Host.level);
        zombie.m_6034_(x, 0, z);
        Host.level.m_7967_(zombie);
        return zombie;
    }

    static float startCooldown(Ability ability) {
        return ability.getComponent(CooldownComponent.class).get().getStartCooldown();
    }

    /**
     * Filters by runtime class before casting, so instances of subclasses of type are included
     * too. The list comes from Stream.toList and cannot be modified.
     */
    static <T extends Entity> List<T> all(Class<T> type) {
        return Host.level.entities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    static double speed(Entity e) {
        // Only the first and third components of the m_20184_ vector enter the result; the second
        // is left out. For example, components 1.2 and 1.6 give a speed of 2.0.
        return Math.hypot(e.m_20184_().f_82479_, e.m_20184_().f_82481_);
    }

    /**
     * orElseThrow here and in powder makes a missing capability fail the test at once instead of
     * yielding null.
     */
    static NeedleData needle(LivingEntity e) {
        return NeedleCapabilities.getNeedleData(e).orElseThrow();
    }

    static GunpowderData powder(LivingEntity e) {
        return GunpowderCapability.getGunpowder(e).orElseThrow();
    }
}
