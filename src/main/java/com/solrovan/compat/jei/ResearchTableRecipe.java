/*
 * Immutable holder for one displayed research recipe: its tier, input stack and possible output
 * stacks.
 */
package com.solrovan.compat.jei;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;

@Environment(EnvType.CLIENT)
public record ResearchTableRecipe(int tier, class_1799 input, List<class_1799> possibleOutputs) {}
