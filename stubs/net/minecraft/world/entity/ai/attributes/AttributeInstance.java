// Stand-in for the host class net.minecraft.world.entity.ai.attributes.AttributeInstance: a base value plus modifiers giving the value.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final Attribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.base = attribute.m_22082_();
    }

    public void m_22100_(double base) { this.base = base; }

    /**
     * Recomputes on every call, whereas the host class caches the value until its modifiers
     * change.
     */
    public double m_22135_() {
        double add = base, mulBase = 1.0, total = 1.0;
        for (AttributeModifier m : modifiers.values()) {
            switch (m.m_22217_()) {
                case ADDITION -> add += m.m_22218_();
                case MULTIPLY_BASE -> mulBase += m.m_22218_();
                case MULTIPLY_TOTAL -> total *= 1.0 + m.m_22218_();
            }
        }
        return attribute.sanitizeValue(add * mulBase * total);
    }

    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.m_22209_(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute: " + modifier.m_22209_());
    }

    public void m_22130_(AttributeModifier modifier) { modifiers.remove(modifier.m_22209_()); }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public boolean m_22109_(AttributeModifier modifier) { return modifiers.containsKey(modifier.m_22209_()); }

}
