// Stand-in for DataFixerUpper Type (com.mojang.datafixers.types): an empty marker (BlockEntityType.Builder.build takes null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
