// Stand-in for Forge's net.minecraftforge.common.util.LazyOptional: a value made on first use that its owner can invalidate.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

import javax.annotation.Nullable;

public final class LazyOptional<T> {
	private static final LazyOptional<Void> EMPTY = new LazyOptional<>(null);

	@Nullable private Supplier<? extends T> supplier;
	@Nullable private T value;

	private LazyOptional(@Nullable Supplier<? extends T> supplier) { this.supplier = supplier; }

	public static <T> LazyOptional<T> of(@Nullable Supplier<T> supplier) { return supplier == null ? empty() : new LazyOptional<>(supplier); }

	@SuppressWarnings("unchecked")
	public static <T> LazyOptional<T> empty() { return (LazyOptional<T>) EMPTY; }

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }

	public boolean isPresent() { return supplier != null; }

	public Optional<T> resolve() {
		if (supplier == null) return Optional.empty();
		// A null from the supplier gives an empty result and is asked again next time, while Forge
		// throws IllegalStateException.
		if (value == null) value = supplier.get();
		return Optional.ofNullable(value);
	}

	public void invalidate() {
		if (this == EMPTY) return;
		supplier = null;
		value = null;
	}
}
