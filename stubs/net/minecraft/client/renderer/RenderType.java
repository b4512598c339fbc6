// Stand-in for the host class net.minecraft.client.renderer.RenderType: a named render state bound to a texture (equal by name and texture).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {
    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) { return new RenderType("entity_translucent", texture); }

    /** entityTranslucentCull */
    public static RenderType m_110470_(ResourceLocation texture) { return new RenderType("entity_translucent_cull", texture); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
