/*
 * A shared no-argument function that only returns Unit, for places that need a Function0 but no
 * action.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitSupplier extends Lambda<Unit> implements Function0<Unit> {
    public static final app.ui.UnitSupplier INSTANCE = new app.ui.UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
