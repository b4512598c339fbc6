// Stand-in for the host class xyz.pixelatedw.mineminenomi.api.abilities.components.AnimationComponent: starting and stopping an animation (animations are not played here).
package xyz.pixelatedw.mineminenomi.api.abilities.components;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import xyz.pixelatedw.mineminenomi.api.abilities.IAbility;

public class AnimationComponent extends AbilityComponent {
    public AnimationComponent(IAbility ability) {
        super(ability);
    }

    public void start(LivingEntity entity, ResourceLocation anim) {
    }

    public void start(LivingEntity entity, ResourceLocation anim, int ticks) {
    }

    public void stop(LivingEntity entity) {
    }
}
