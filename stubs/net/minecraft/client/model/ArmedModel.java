// Stand-in for the host interface net.minecraft.client.model.ArmedModel: marks a model with arms.
package net.minecraft.client.model;

public interface ArmedModel {
}
