package com.solrovan.entity.base;

/**
 * Marker interface for parasites and infected mobs.
 * Target predicates use it so these entities don't attack each other.
 * This does NOT make them allies of the player.
 */
public interface ParasiteAlly {}
