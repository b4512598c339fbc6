// Stand-in for the host class net.minecraft.world.entity.ai.attributes.Attribute: keeps the name and default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    public Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; }

    /**
     * Ignores the flag; Minecraft stores it to sync the attribute.
     */
    public Attribute m_22084_(boolean syncable) { return this; }

    public String m_22087_() { return descriptionId; }

    public double sanitizeValue(double value) { return value; }
}
