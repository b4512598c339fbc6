/*
 * Draws a layered energy aura around a player with the RampageAura flag, all tinted with the haki
 * colour and drawn through the injected AuraModel. render checks the same gate and colour as the
 * flat aura and advances a 0..8 pulse counter stored on the layer. It then anchors to f_102810_,
 * sets a sway, pulse and spin transform, and draws four groups in order: small sheets, mid rings,
 * a core cluster and glow shells, then lightning bolts. pulseStep feeds almost every size, so the
 * whole aura swells and shrinks together. The shared lightningRandom is reseeded before the core
 * and before the bolts.
 */
package jalbetra;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.awt.Color;
import java.util.Random;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

import xyz.pixelatedw.mineminenomi.data.entity.haki.HakiCapability;
import xyz.pixelatedw.mineminenomi.data.entity.haki.IHakiData;

public class RampageAuraLayer<T extends Player, M extends PlayerModel<T>> extends RenderLayer<T, M> {
    /**
     * Static and shared by all instances. Each use reseeds it first, so what it yields depends
     * only on the seed.
     */
    private static final Random lightningRandom = new Random();
    private static final ResourceLocation auraTexture = ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/entity/aura/aura.png");
    private static final ResourceLocation auraGlowTexture = ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/entity/aura/aurag.png");
    private static final ResourceLocation auraLightningTexture = ResourceLocation.fromNamespaceAndPath("jalbetra", "textures/entity/aura/aurak.png");
    
    /**
     * Base sizes handed to AuraModel as its last argument, each scaled further by pulseStep.
     */
    private static final float auraScaleLarge = 0.016F; 
    private static final float auraScaleMedium = 0.012F; 
    private static final float auraScaleSmall = 0.010F;  
    
    private final AuraModel partRenderer;
    
    /**
     * These pulse fields belong to the layer instance, not to any entity.
     */
    private boolean pulseUp = true; 
    private int pulseStep = 0;      
    private long lastPulseTime = 0L;

    public RampageAuraLayer(RenderLayerParent<T, M> renderer, AuraModel partRenderer) {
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
        // A missing capability or a colour of 0 falls back to white.
        int hakiColor = haki != null ? haki.getHaoshokuHakiColour() : 0xFFFFFF;
        if (hakiColor == 0) hakiColor = 0xFFFFFF;

        Color c = new Color(hakiColor);
        float r = c.getRed() / 255f;
        float g = c.getGreen() / 255f;
        float b = c.getBlue() / 255f;

        // Step the pulse back and forth between 0 and 8, at most once every 200 ms
        long now = System.nanoTime() / 100_000_000L; 
        // Follows the same 16-step cycle: 0 up to 8 and back to 0, with each step at least two 100
        // ms units apart.
        if (now - lastPulseTime > 1L) {
            if (pulseUp) {
                if (pulseStep >= 8) {
                    pulseUp = false;
                    pulseStep--;
                }
                else pulseStep++;
            } else {
                if (pulseStep <= 0) {
                    pulseUp = true;
                    pulseStep++;
                }
                else pulseStep--;
            }
            lastPulseTime = now;
        }
        pulseStep = Math.max(0, Math.min(8, pulseStep));

        // A fixed packed light replaces packedLightIn, so the aura's brightness doesn't follow the
        // light at the player's position.
        int light = 0xF000F0;
        // Overlay coordinates from LivingEntityRenderer.m_115338_ with a second argument of 0,
        // shared by every draw below.
        int overlayCoords = LivingEntityRenderer.m_115338_(entity, 0F);

        PlayerModel<?> playerModel = this.m_117386_();

        // Pairs with the m_85849_ at the end of render. Everything, the lightning included, is
        // drawn relative to f_102810_ and lifted by -0.3.
        stack.m_85836_();
        playerModel.f_102810_.m_104299_(stack);
        stack.m_252880_(0.0F, -0.3F, 0.0F);

        // The factor of 0.5 makes spin and wobble run at half the rate used by FlatAuraLayer.
        float baseRot = (entity.f_19797_ + partialTicks) * 0.5F; 
        float baseScale = 1.5F; 
        float spinSpeed = 1.8F;   

        float swayX = 0.9F + 0.1F * (float) Math.sin(baseRot * 0.1F);
        float swayY = 0.95F + 0.05F * (float) Math.cos(baseRot * 0.12F);

        float pulseScale = 1.0F + pulseStep * 0.03F; 
        // Width and depth scale by 1.5 × swayX × (1.00..1.24). Height uses its own factor of
        // 0.90..0.98, so the pulse widens the aura more than it lengthens it. At pulseStep 8 with
        // both sways at 1.0, that gives 1.86 wide and 1.2495 tall.
        stack.m_85841_(
            baseScale * swayX * pulseScale,
            baseScale * swayY * 0.85F * (0.90F + pulseStep * 0.01F),
            baseScale * swayX * pulseScale
        );

        stack.m_252781_(Axis.f_252436_.m_252977_(baseRot * spinSpeed));

        // Two small sheets with the lightning texture, at heights -0.35 and -0.41, yawing six
        // times faster than baseRot.
        int smallLayers = 2;
        for (int layer = 0; layer < smallLayers; layer++) {
            float yOffset = -0.35F - layer * 0.06F;
            float sheetScale = 1.0F + 0.08F * (float) Math.sin(baseRot * 0.12F + layer);
            float yaw = baseRot * 6.0F + layer * 18.0F;
            // The floor is 0.30. Layer 1 gives 0.31 × sheetScale (0.92..1.08), so the floor applies
            // once sheetScale drops below about 0.968; layer 0 never reaches it.
            float scale = Math.max((0.45F - layer * 0.14F) * sheetScale, 0.30F);

            
            // 0.016 × (0.7..1.5), which is 0.0112 at pulseStep 0 and 0.024 at 8.
            float smallAuraScale = auraScaleLarge * (0.7F + (pulseStep / 8.0F) * 0.8F); 

            stack.m_85836_();
            stack.m_252880_(0.0F, yOffset, 0.0F);
            stack.m_252781_(Axis.f_252436_.m_252977_(yaw));
            stack.m_252781_(Axis.f_252529_.m_252977_(((float)Math.sin(baseRot * 0.06F + layer) * 14.0F)));
            stack.m_252781_(Axis.f_252403_.m_252977_(((float)Math.cos(baseRot * 0.05F + layer) * 12.0F)));
            
            renderLayer(stack, bufferIn, light, overlayCoords, auraLightningTexture, r, g, b, smallAuraScale, baseRot, scale);
            stack.m_85849_();
        }

        int midLayers = 3;
        for (int layer = 0; layer < midLayers; layer++) {
            float yOffset = (layer - (midLayers / 2.0F)) * 0.35F;
            
            // 0.012 × (0.6..1.5), which is 0.0072 at pulseStep 0 and 0.018 at 8.
            float midAuraScale = auraScaleMedium * (0.6F + (pulseStep / 8.0F) * 0.9F); 
            
            // 3 bands × 2 passes × 3 directions × 2 sheets makes 36 sheets, at the same heights as
            // FlatAuraLayer's bands.
            for (int pass = 0; pass < 2; pass++) {
                float sheetScale = Math.max(1.0F, 1.0F + pass * 0.07F);
                for (int i = 0; i < 3; i++) {
                    float yaw1 = i * 120.0F + (float)Math.sin(baseRot * 0.06F + pass + layer) * 30.0F;
                    // yaw2 falls midway between the 120° steps of yaw1.
                    float yaw2 = i * 120.0F + 60.0F + (float)Math.cos(baseRot * 0.08F + pass + layer) * 25.0F;

                    stack.m_85836_();
                    stack.m_252880_(0.0F, yOffset, 0.0F);
                    stack.m_252781_(Axis.f_252436_.m_252977_(yaw1));
                    stack.m_252781_(Axis.f_252529_.m_252977_(((float)Math.sin(baseRot * 0.04F + pass) * 12.0F)));
                    stack.m_252781_(Axis.f_252403_.m_252977_(((float)Math.cos(baseRot * 0.05F + pass) * 12.0F)));
                    renderLayer(stack, bufferIn, light, overlayCoords, auraTexture, r, g, b, midAuraScale, baseRot, sheetScale);
                    stack.m_85849_();

                    stack.m_85836_();
                    stack.m_252880_(0.0F, yOffset, 0.0F);
                    stack.m_252781_(Axis.f_252436_.m_252977_(yaw2));
                    stack.m_252781_(Axis.f_252529_.m_252977_(((float)Math.cos(baseRot * 0.03F + pass) * 10.0F)));
                    stack.m_252781_(Axis.f_252403_.m_252977_(((float)Math.sin(baseRot * 0.02F + pass) * 8.0F)));
                    // The second sheet grows with the pulse: its factor is 0.95 at step 0 and 1.45
                    // at step 8.
                    renderLayer(stack, bufferIn, light, overlayCoords, auraTexture, r, g, b, midAuraScale, baseRot, sheetScale * (0.95F + (pulseStep / 16.0F)));
                    stack.m_85849_();
                }
            }
        }

        // One consumer serves all 16 core pieces, fetched once outside the loop.
        VertexConsumer mainAura = bufferIn.m_6299_(RenderType.m_110473_(auraTexture));
        float coreScale = 0.25F; 

        // Seeded per player so the core offsets stay stable between frames
        lightningRandom.setSeed(entity.m_20148_().getMostSignificantBits());
        
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {  
                // The random part spans -15..15 × 0.0225, which is ±0.3375. The drift of up to
                // ±0.08 depends only on baseRot and i, so pieces sharing an i drift together.
                double offsetX = (lightningRandom.nextInt(31) - 15) * 0.09D * coreScale + Math.sin(baseRot * 0.06F + i) * 0.08D;
                double offsetY = (lightningRandom.nextInt(31) - 15) * 0.09D * coreScale + Math.cos(baseRot * 0.08F + i) * 0.08D;
                double offsetZ = (lightningRandom.nextInt(31) - 15) * 0.09D * coreScale + Math.sin(baseRot * 0.04F + i) * 0.08D;

                stack.m_85836_();
                stack.m_85837_(offsetX, offsetY, offsetZ);
                
                
                // 0.010 × (0.8..1.3), drawn straight through AuraModel without renderLayer's
                // wobble.
                float modelScale = auraScaleSmall * (0.8F + (pulseStep / 8.0F) * 0.5F);
                partRenderer.m_7695_(stack, mainAura, light, overlayCoords, r, g, b, modelScale);
                stack.m_85849_();
            }
        }

        // Three glow shells at the same heights as the mid bands.
        int horzLayers = 3;
        for (int layer = 0; layer < horzLayers; layer++) {
            float y = (layer - (horzLayers / 2.0F)) * 0.35F;
            stack.m_85836_();
            stack.m_252880_(0.0F, y, 0.0F);

            stack.m_252781_(Axis.f_252436_.m_252977_((float) Math.sin(baseRot * 0.05F + layer) * 25.0F));
            stack.m_252781_(Axis.f_252529_.m_252977_((float) Math.cos(baseRot * 0.04F + layer) * 12.0F));
            stack.m_252781_(Axis.f_252403_.m_252977_((float) Math.sin(baseRot * 0.03F + layer) * 10.0F));

            // Shell scale runs from 1.15 (layer 0 at pulseStep 0) to 1.45 (layer 2 at pulseStep
            // 8). glowAuraScale runs from 0.0084 to 0.0168.
            float scale = 1.15F + layer * 0.07F + pulseStep * 0.02F;
            float glowAuraScale = auraScaleMedium * (0.7F + (pulseStep / 8.0F) * 0.7F);
            
            renderLayer(stack, bufferIn, light, overlayCoords, auraGlowTexture, r, g, b, glowAuraScale, baseRot, scale);
            stack.m_85849_();
        }

        // Runs last and inside the outer pose pair, so the bolts inherit the anchor, the sway, the
        // pulse scale and the spin.
        renderLightning(stack, bufferIn, light, overlayCoords, entity, baseRot, r, g, b);

        stack.m_85849_();
    }

    /**
     * Looks up the consumer for texture on each call. It adds wobble rotations of up to 35, 20 and
     * 15 driven by rotation, scales uniformly by scale, then passes modelScale to m_7695_ inside
     * its own pose pair.
     */
    private void renderLayer(PoseStack stack, MultiBufferSource buffer, int light, int overlay,
                            ResourceLocation texture, float r, float g, float b, 
                            float modelScale, float rotation, float scale) {
        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110473_(texture));
        stack.m_85836_();
        stack.m_252781_(Axis.f_252436_.m_252977_((float) Math.sin(rotation * 0.05F) * 35.0F));
        stack.m_252781_(Axis.f_252529_.m_252977_((float) Math.cos(rotation * 0.03F) * 20.0F));
        stack.m_252781_(Axis.f_252403_.m_252977_((float) Math.sin(rotation * 0.02F) * 15.0F));

        stack.m_85841_(scale, scale, scale);
        partRenderer.m_7695_(stack, consumer, light, overlay, r, g, b, modelScale);
        stack.m_85849_();
    }

    private void renderLightning(PoseStack stack, MultiBufferSource buffer, int light, int overlay,
                                 T entity, float tick, float r, float g, float b) {
        // Adding f_19797_ × 31 changes the seed each tick. The bolts jump to new spots once per
        // tick and hold still across the frames within it.
        lightningRandom.setSeed(entity.m_20148_().getLeastSignificantBits() + entity.f_19797_ * 31L); 

        // Gives 3 bolts at pulseStep 0 and 1, up to 7 at 8. Each bolt draws exactly 9 random
        // floats, so extra bolts are appended without moving the earlier ones.
        int boltCount = 3 + pulseStep / 2; 
        VertexConsumer lightningBuffer = buffer.m_6299_(RenderType.m_110473_(auraLightningTexture));

        // 0.12 at step 0, 0.30 at step 8.
        float globalSize = 0.12F + (pulseStep / 8.0F) * 0.18F;  

        for (int i = 0; i < boltCount; i++) {
            stack.m_85836_();
            float pitch = lightningRandom.nextFloat() * 360F;
            float yaw = lightningRandom.nextFloat() * 360F;
            float roll = lightningRandom.nextFloat() * 360F;

            // Bolt origins spread ±0.4 sideways and 0..1 upward, before the random turns are
            // applied.
            stack.m_252880_(
                    (lightningRandom.nextFloat() - 0.5F) * 0.8F,
                    lightningRandom.nextFloat() * 1.0F,
                    (lightningRandom.nextFloat() - 0.5F) * 0.8F
            );

            stack.m_252781_(Axis.f_252529_.m_252977_(pitch));
            stack.m_252781_(Axis.f_252436_.m_252977_(yaw));
            stack.m_252781_(Axis.f_252403_.m_252977_(roll));

            // segmentScale lies in 0.3..0.65.
            float segmentScale = 0.3F + lightningRandom.nextFloat() * 0.35F; 
            int segments = 2;

            for (int j = 0; j < segments; j++) {
                stack.m_85836_();
                // Segment 0 stays at the origin, is scaled ×0.8 and gets the full size. Segment 1
                // drops 0.7, is scaled ×1.1 and gets half the size. Both are stretched 2× on the
                // middle axis.
                float offset = (float) j / segments;
                stack.m_252880_(0.0F, -offset * 1.4F, 0.0F);
                stack.m_252781_(Axis.f_252436_.m_252977_((float) Math.sin(tick * 0.4F + offset * 12F + i) * 8F));
                float segmentScaleFinal = segmentScale * (0.8F + offset * 0.6F);
                stack.m_85841_(segmentScaleFinal, segmentScaleFinal * 2.0F, segmentScaleFinal);

                float localSize = globalSize * (1.0F - offset) * (0.9F + lightningRandom.nextFloat() * 0.3F);
                partRenderer.m_7695_(stack, lightningBuffer, light, overlay, r, g, b, localSize);
                stack.m_85849_();
            }
            stack.m_85849_();
        }
    }

    /**
     * Forwards every argument to render unchanged.
     */
    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource bufferIn, int packedLightIn, T entity,
                       float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        this.render(stack, bufferIn, packedLightIn, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
    }
}
