/*
 * Per-listener callback that delivers one stored FileModel to a MediaSelectionFragment listener.
 * It is created once per selection and applied to each listener in turn.
 */
package app.home;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.FileModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NotifyFileSelectedLambda extends Lambda implements Function1 {
    public final FileModel file;

    public NotifyFileSelectedLambda(FileModel fileModel) {
        super(1);
        this.file = fileModel;
    }

    @Override
    public Object invoke(Object value) {
        MediaSelectionFragment.Listener listener = (MediaSelectionFragment.Listener) value;
        // A null listener throws before delivery.
        Intrinsics.checkNotNullParameter(listener, "it");
        listener.onMediaSelected(this.file);
        return Unit.INSTANCE;
    }
}
