package app.sharing;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import converter.ShareOptionModel;

import app.ui.binding.ImageBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShareOptionBinder extends Lambda implements Function3 {
    public final Function1<ShareOptionModel, Object> callbacks;

    public ShareOptionBinder(Function1<ShareOptionModel, Object> callbacks) {
        super(3);
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        ImageBinding itemBinding = (ImageBinding) object;
        ShareOptionModel item = (ShareOptionModel) object2;
        ((Number) object3).intValue();
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(item, "item");
        // Binds one row: the item's icon and its click handler. The third argument is only
        // converted to an int.
        itemBinding.image
                .setImageResource(item.icon);
        // A new listener on every bind, so a reused row reports the item it was last bound to.
        itemBinding.image
                .setOnClickListener(new ShareOptionClickListener(this, item));
        // Returns Unit because the function contract needs a result.
        return Unit.INSTANCE;
    }
}
