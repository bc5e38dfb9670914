/*
 * Binds one filter entry to a reused row: it hides the row's icon, shows the title, copies the
 * entry's selected flag onto both label and row so their selected styling applies, and attaches a
 * click listener for that entry. It is called with the binding, the item and the position, and
 * returns Unit.
 */
package app.filebrowser;

import kotlin.jvm.functions.Function3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.InfoRowBinding;

import kotlin.Unit;

public final class FilterItemBinder extends Lambda implements Function3
{
    /**
     * Kept so the click listener can reach the fragment's adapter and content fragment.
     */
    public final OutputFragment owner;

    @Override
    public Object invoke(Object objectItemBinding, Object objectItem, Object objectPosition)
    {
        InfoRowBinding itemBinding = (InfoRowBinding)objectItemBinding;
        OutputFragment.OutputFilterModel item = (OutputFragment.OutputFilterModel)objectItem;
        ((Number)objectPosition).intValue();
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Intrinsics.checkNotNullParameter(item, "item");
        View icon = itemBinding.icon;
        Intrinsics.checkNotNullExpressionValue(icon, "itemBinding.checkIcon");
        icon.setVisibility(View.GONE);
        TextView label = itemBinding.label;
        Intrinsics.checkNotNullExpressionValue(label, "itemBinding.title");
        label.setText(item.title);
        label = itemBinding.label;
        Intrinsics.checkNotNullExpressionValue(label, "itemBinding.title");
        label.setSelected(item.selected);
        LinearLayout row = itemBinding.row;
        Intrinsics.checkNotNullExpressionValue(row, "itemBinding.main");
        row.setSelected(item.selected);
        // Each bind installs a fresh listener holding this item, replacing the one a recycled row
        // held before.
        itemBinding.row.setOnClickListener((View.OnClickListener)(new FilterItemClickListener(this, item)));
        return Unit.INSTANCE;
    }

    public FilterItemBinder(OutputFragment owner)
    {
        // Arity 3 matches the three invoke arguments.
        super(3);
        this.owner = owner;
    }
}
