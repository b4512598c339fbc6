// Stand-in for the host class net.minecraft.client.model.geom.EntityModelSet: registered layer definitions, baked into fresh ModelPart trees on request.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    private final Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();

    public void register(ModelLayerLocation location, LayerDefinition definition) {
        definitions.put(location, definition);
    }

    /** bakeLayer */
    public ModelPart m_171103_(ModelLayerLocation location) {
        LayerDefinition definition = definitions.get(location);
        if (definition == null) throw new IllegalArgumentException("No model for layer " + location);
        return definition.m_171564_();
    }
}
