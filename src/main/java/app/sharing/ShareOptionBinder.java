/*
 * Acts as a three-argument Kotlin function that fills one share-option row. It shows the model's
 * icon and attaches a ShareOptionClickListener that hands the same model to onOptionClick.
 */
package app.sharing;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import converter.ShareOptionModel;

import app.ui.binding.ImageBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShareOptionBinder extends Lambda implements Function3 {
    public final Function1<ShareOptionModel, Object> onOptionClick;

    public ShareOptionBinder(Function1<ShareOptionModel, Object> onOptionClick) {
        // The arity passed to Lambda must match the three parameters of invoke.
        super(3);
        this.onOptionClick = onOptionClick;
    }

    @Override
    public Object invoke(Object binding, Object option, Object position) {
        ImageBinding itemBinding = (ImageBinding) binding;
        ShareOptionModel item = (ShareOptionModel) option;
        // Null arguments fail here with an exception naming the parameter; wrong types have
        // already failed at the casts.
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Binds one row: the item's icon and its click handler. The position is not used.
        itemBinding.image
                .setImageResource(item.icon);
        itemBinding.image
                .setOnClickListener(new ShareOptionClickListener(this, item));
        return Unit.INSTANCE;
    }
}
