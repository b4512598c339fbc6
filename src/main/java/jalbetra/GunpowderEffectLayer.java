/*
 * Draws a gray, partly transparent second pass of four player model parts with the player's skin,
 * and spawns smoke particles beside the player. The opacity grows with how full the gunpowder pool
 * is. render proceeds only when the stats capability reports the GUNPOWDER_FIST fighting style and
 * the gunpowder capability holds a positive pool. lastPuffTick, kept on the layer instance,
 * records the last tick that spawned smoke.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import xyz.pixelatedw.mineminenomi.data.entity.stats.EntityStatsCapability;
import xyz.pixelatedw.mineminenomi.data.entity.stats.IEntityStats;

import net.selbevia.zaytwenty.data.gunpowder.GunpowderCapability;
import net.selbevia.zaytwenty.data.gunpowder.GunpowderData;

public class GunpowderEffectLayer<T extends Player, M extends PlayerModel<T>> extends RenderLayer<T, M> {
    /**
     * Starts at -1 so that a value of 0 for f_19797_ can still spawn a pair.
     */
    private int lastPuffTick = -1;

    public GunpowderEffectLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    public void render(PoseStack stack, MultiBufferSource buffer, int light, T player,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        // Each missing capability ends render silently. The style check treats an absent fighting
        // style as false.
        IEntityStats stats = EntityStatsCapability.get(player).orElse(null);
        if (stats == null) return;

        boolean isGunpowderStyle = stats.getFightingStyle()
                .map(style -> style.equals(FightingStyles.GUNPOWDER_FIST.get()))
                .orElse(false);
        if (!isGunpowderStyle) return;

        GunpowderData data = GunpowderCapability.getGunpowder(player).orElse(null);
        if (data == null) return;

        float pool = data.getPool();
        float ratio = pool / GunpowderData.MAX_POOL;
        // An empty or negative pool draws nothing. The ratio is not capped: pool 500 gives
        // alpha 0.625, pool 1000 gives 0.95, and above about 1077 the alpha passes 1.0.
        if (ratio <= 0.0F) return;

        float totalAlpha = 0.3F + ratio * 0.65F;

        // A fixed warm gray multiplied into the skin colours.
        float grayR = 0.38F, grayG = 0.36F, grayB = 0.33F;

        // Only an AbstractClientPlayer supplies the skin through m_108560_. Any other player gets
        // smoke but no overlay.
        if (player instanceof AbstractClientPlayer clientPlayer) {
            ResourceLocation skin = clientPlayer.m_108560_();
            VertexConsumer vc = buffer.m_6299_(RenderType.m_110470_(skin));
            PlayerModel<T> model = this.m_117386_();
            stack.m_85836_();
            // Two parts use totalAlpha and two use 80% of it. At a pool ratio of 0.5 that is 0.625
            // and 0.5.
            model.f_102811_.m_104306_(stack, vc, light, OverlayTexture.f_118083_, grayR, grayG, grayB, totalAlpha);
            model.f_102812_.m_104306_(stack, vc, light, OverlayTexture.f_118083_, grayR, grayG, grayB, totalAlpha);
            model.f_103375_.m_104306_(stack, vc, light, OverlayTexture.f_118083_, grayR, grayG, grayB, totalAlpha * 0.8F);
            model.f_103374_.m_104306_(stack, vc, light, OverlayTexture.f_118083_, grayR, grayG, grayB, totalAlpha * 0.8F);
            stack.m_85849_();
        }

        // Puffs of smoke at both sides of the player every 6 ticks
        // Only the first frame rendered during a matching tick spawns a pair.
        if (player.m_9236_().m_5776_() && player.f_19797_ % 6 == 0 && player.f_19797_ != lastPuffTick) {
            // Recorded before spawning, so later frames in the same tick fail the last check of
            // the condition.
            lastPuffTick = player.f_19797_;
            // Smoke spawns at 60% of m_20206_ above m_20186_, then 0.05 lower.
            double py = player.m_20186_() + player.m_20206_() * 0.6;
            double yRad = Math.toRadians(player.m_146908_());
            // ox, oz is the unit vector at the m_146908_ angle, and the puffs go 0.35 along it on
            // either side. At angle 0 they land at x ± 0.35 with the same z. Each puff gets a
            // jitter of (random − 0.5) × 0.1 on both axes.
            double ox = Math.cos(yRad), oz = Math.sin(yRad);
            double arm = 0.35D;

            player.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    player.m_20185_() + ox * arm + (player.m_217043_().m_188500_() - 0.5) * 0.1,
                    py - 0.05,
                    player.m_20189_() + oz * arm + (player.m_217043_().m_188500_() - 0.5) * 0.1,
                    0, 0, 0);

            player.m_9236_().m_7106_(ParticleTypes.f_123762_,
                    player.m_20185_() - ox * arm + (player.m_217043_().m_188500_() - 0.5) * 0.1,
                    py - 0.05,
                    player.m_20189_() - oz * arm + (player.m_217043_().m_188500_() - 0.5) * 0.1,
                    0, 0, 0);
        }
    }

    /**
     * Forwards every argument to render unchanged.
     */
    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource buffer, int light, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        this.render(stack, buffer, light, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }
}
