/*
 * Draws a spinning, pulsing aura of flat textured sheets around a player whose persistent data has
 * the boolean RampageAura set, tinted with the colour from getHaoshokuHakiColour. render checks
 * that flag and a mob effect, derives the tint, and advances a pulse counter. It then anchors to
 * the model part f_102810_, applies a swaying, pulsing scale and a spin, and lays out 48 sheets in
 * three height bands. Each sheet goes through renderFlatLayer, which adds a time-based wobble and
 * hands the geometry to the injected FlatAuraPartRenderer. The pulse fields live on the layer
 * instance rather than on the entity, so every entity drawn through one instance advances the same
 * counter.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.awt.Color;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

public class FlatAuraLayer<T extends Player, M extends PlayerModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation flatAuraTexture =
        ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/entity/aura/auraflat1.png");
    
    private static final float flatScale = 0.012F; 
    /**
     * Sent as the last argument of every renderToBuffer call, with the same value for all 48
     * sheets.
     */
    private static final float flatPartScale = 0.010F; 
    
    private final FlatAuraPartRenderer partRenderer;
    /**
     * pulseStep runs from 0 up to 8 and back, giving pulseScale from 1.00 to 1.24. lastPulseTime
     * is measured in 100 ms units of System.nanoTime.
     */
    private boolean pulseUp = true; 
    private int pulseStep = 0;      
    private long lastPulseTime = 0L;

    public FlatAuraLayer(RenderLayerParent<T, M> renderer, FlatAuraPartRenderer partRenderer) {
        super(renderer);
        this.partRenderer = partRenderer;
    }

    public void render(PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        
        // Draws nothing unless the persistent boolean RampageAura is true, and nothing while the
        // entity has MobEffects.f_19609_.
        if (!entity.getPersistentData().m_128471_("RampageAura")) return;
        if (entity.m_21023_(MobEffects.f_19609_)) return;

        IHakiData haki = HakiCapability.get(entity).orElse(null);
        // A missing haki capability or a colour of 0 falls back to white, so a zero colour doesn't
        // tint the sheets black. Example: 0xFF8000 gives r 1.0, g about 0.502 and b 0.0.
        int hakiColor = haki != null ? haki.getHaoshokuHakiColour() : 0xFFFFFF;
        if (hakiColor == 0) hakiColor = 0xFFFFFF;

        Color c = new Color(hakiColor);
        float r = c.getRed() / 255F;
        float g = c.getGreen() / 255F;
        float b = c.getBlue() / 255F;

        // Step the pulse back and forth between 0 and 8, at most once every 200 ms
        long now = System.nanoTime() / 100_000_000L;
        // Because now counts 100 ms units, the difference must reach 2 before a step happens.
        // Trace: the steps go 0, 1, … 8; the turn at 8 yields 7, it counts down to 0, and the turn
        // there yields 1. That is a 16-step cycle.
        if (now - lastPulseTime > 1L) {
            if (pulseUp) {
                if (pulseStep >= 8) {
                    pulseUp = false;
                    pulseStep--;
                }
                else {
                    pulseStep++;
                }
            }
            else {
                if (pulseStep <= 0) {
                    pulseUp = true;
                    pulseStep++;
                }
                else {
                    pulseStep--;
                }
            }
            lastPulseTime = now;
        }
        // Holds pulseStep in 0..8 whatever the branches above left.
        pulseStep = Math.max(0, Math.min(8, pulseStep));

        PlayerModel<?> playerModel = this.m_117386_();
        
        // Everything below sits between this m_85836_ and the m_85849_ at the end of render. The
        // aura follows the transform of f_102810_ and is lifted by -0.25.
        stack.m_85836_();
        playerModel.f_102810_.m_104299_(stack);
        stack.m_252880_(0.0F, -0.25F, 0.0F);

        // baseRot drives every spin and wobble below. Adding partialTicks lets the motion change
        // between whole values of f_19797_.
        float baseRot = entity.f_19797_ + partialTicks;
        float baseScale = 2.0F;
        float spinSpeed = 1.8F;

        // swayX stays in 0.8..1.0 and swayY in 0.9..1.0. With pulseStep 8 and both sways at 1.0,
        // the scale is 2.48 across and 2.294 tall (2 × 0.925 × 1.24).
        float swayX = 0.9F + 0.1F * (float)Math.sin(baseRot * 0.1F);
        float swayY = 0.95F + 0.05F * (float)Math.cos(baseRot * 0.12F);

        float pulseScale = 1.0F + pulseStep * 0.03F;
        stack.m_85841_(
            baseScale * swayX * pulseScale,
            baseScale * swayY * 0.925F * pulseScale,
            baseScale * swayX * pulseScale
        );

        stack.m_252781_(Axis.f_252436_.m_252977_(baseRot * spinSpeed));

        int midLayers = 3;
        for (int layer = 0; layer < midLayers; layer++) {
            // The bands sit at -0.525, -0.175 and 0.175, because the offset subtracts 1.5 rather
            // than 1.
            float yOffset = (layer - (midLayers / 2.0F)) * 0.35F;
            float midAuraScale = flatScale; 

            // Each band draws 2 passes × 4 directions × 2 sheets = 16 sheets, and the second pass
            // is 7% larger.
            for (int pass = 0; pass < 2; pass++) {
                float sheetScale = 1.0F + pass * 0.07F;
                for (int i = 0; i < 4; i++) {
                    // yaw1 spreads sheets in 90° steps that swing ±26. yaw2 sits 45° between them
                    // and swings ±22, so the two sets interleave.
                    float yaw1 = i * 90F + (float)Math.sin(baseRot * 0.06F + pass + layer) * 26F;
                    float yaw2 = i * 90F + 45F + (float)Math.cos(baseRot * 0.07F + pass + layer) * 22F;

                    // Each sheet has its own m_85836_/m_85849_ pair, so its offset and tilts don't
                    // pile onto the next sheet.
                    stack.m_85836_();
                    stack.m_252880_(0.0F, yOffset, 0.0F);
                    stack.m_252781_(Axis.f_252436_.m_252977_(yaw1));
                    stack.m_252781_(Axis.f_252529_.m_252977_((float)Math.sin(baseRot * 0.03F + pass) * 9F));
                    stack.m_252781_(Axis.f_252403_.m_252977_((float)Math.cos(baseRot * 0.035F + pass) * 9F));
                    renderFlatLayer(stack, bufferIn, packedLightIn, midAuraScale, sheetScale, r, g, b, baseRot);
                    stack.m_85849_();

                    stack.m_85836_();
                    stack.m_252880_(0.0F, yOffset, 0.0F);
                    stack.m_252781_(Axis.f_252436_.m_252977_(yaw2));
                    stack.m_252781_(Axis.f_252529_.m_252977_((float)Math.cos(baseRot * 0.028F + pass) * 8F));
                    stack.m_252781_(Axis.f_252403_.m_252977_((float)Math.sin(baseRot * 0.022F + pass) * 6F));
                    renderFlatLayer(stack, bufferIn, packedLightIn, midAuraScale, sheetScale, r, g, b, baseRot);
                    stack.m_85849_();
                }
            }
        }

        stack.m_85849_();
    }

    /**
     * Looks up the consumer for flatAuraTexture on every call. It adds three wobble rotations of
     * up to 30, 15 and 12 driven by rotation, scales uniformly by scale, then draws inside its own
     * m_85836_/m_85849_ pair.
     */
    private void renderFlatLayer(PoseStack stack, MultiBufferSource buffer, int light, 
                                  float modelScale, float scale, float r, float g, float b, float rotation) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(flatAuraTexture));
        
        stack.m_85836_();
        stack.m_252781_(Axis.f_252436_.m_252977_((float)Math.sin(rotation * 0.045F) * 30.0F));
        stack.m_252781_(Axis.f_252529_.m_252977_((float)Math.cos(rotation * 0.028F) * 15.0F));
        stack.m_252781_(Axis.f_252403_.m_252977_((float)Math.sin(rotation * 0.02F) * 12.0F));
        
        stack.m_85841_(scale, scale, scale);
        
        partRenderer.renderToBuffer(stack, consumer, light, OverlayTexture.f_118083_, r, g, b, flatPartScale);
        stack.m_85849_();
    }

    /**
     * Entry point the renderer calls; it forwards every argument to render unchanged.
     */
    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        this.render(stack, bufferIn, packedLightIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }
}
