// Stand-in for the host interface net.minecraft.client.model.HeadedModel: marks a model with a head.
package net.minecraft.client.model;

public interface HeadedModel {
}
