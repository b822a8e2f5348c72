// Stand-in for Brigadier CommandExceptionType (com.mojang.brigadier.exceptions).
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
