/*
 * Tests whether a FileModel has the same uri as the held item; areEqual treats two null uris as
 * equal.
 */
package app.filebrowser;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

import model.FileModel;

public final class SameUriPredicate<T> implements Predicate
{
    public final FileModel item;

    @Override
    public boolean test(Object it)
    {
        FileModel model = (FileModel) it;
        Intrinsics.checkNotNullParameter(model, "it");
        return Intrinsics.areEqual(model.uri, item.uri);
    }

    public SameUriPredicate(FileModel item)
    {
        this.item = item;
    }
}
