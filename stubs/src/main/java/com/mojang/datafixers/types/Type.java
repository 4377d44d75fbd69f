// Stand-in for DataFixerUpper's com.mojang.datafixers.types.Type: only named as BlockEntityType.Builder.build's (unused, null) data type.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
