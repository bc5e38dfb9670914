package app.sharing;

import app.functional.Function1;

import app.functional.Function3;

import app.util.Lambda;

import converter.ShareOptionModel;

import app.ui.binding.ImageBinding;

import app.util2.Unit;

import intrinsics.Checks;

public final class ShareOptionBinder extends Lambda implements Function3 {
    public final Function1 callbacks;

    public ShareOptionBinder(Function1 callbacks) {
        super(3);
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        ImageBinding itemBinding = (ImageBinding) object;
        ShareOptionModel item = (ShareOptionModel) object2;
        ((Number) object3).intValue();
        Checks.checkNotNullParameter(itemBinding, "itemBinding");
        Checks.checkNotNullParameter(item, "item");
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
