/*
 * Applies a filter when its row is tapped: it marks the tapped entry selected and the others not,
 * refreshes the rows, then passes the entry's filter values to the content view model and reloads
 * it. The binder gives access to the owning fragment's adapter and content fragment.
 */
package app.filebrowser;

import android.view.View;

import adapter.BindingAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import fileList.FileFetchFragment;
import fileList.FileFetchViewModel;

public final class FilterItemClickListener implements View.OnClickListener
{
    public final FilterItemBinder binder;
    public final OutputFragment.OutputFilterModel item;

    @Override
    public final void onClick(View it)
    {
        OutputFragment.OutputFilterModel item = this.item;
        BindingAdapter adapter = this.binder.owner.adapter;
        // The adapter is a late-initialized property; a click before it is set throws
        // UninitializedPropertyAccessException.
        if (adapter == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        else
        {
            // Only the clicked filter stays selected; every row is refreshed.
            ArrayList indices = new ArrayList();
            int index = 0;
            Iterator iterator = adapter.getItems().iterator();

            while (iterator.hasNext())
            {
                Object element = iterator.next();
                int position = index++;
                // The counter only turns negative after overflowing past Integer.MAX_VALUE items.
                if (position < 0)
                {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                OutputFragment.OutputFilterModel filter = (OutputFragment.OutputFilterModel) element;
                Intrinsics.checkNotNullParameter(filter, "it");
                // Matching is by title, so entries sharing the tapped title all end up selected.
                filter.selected = Intrinsics.areEqual(filter.title, item.title);
                indices.add(position);
            }

            for (Number number : (ArrayList<Number>) indices)
            {
                adapter.notifyItemChanged(number.intValue());
            }

            FileFetchFragment contentFragment = this.binder.owner.getContentFragment();
            if (contentFragment != null)
            {
                String[] extras = item.filterValue;
                Intrinsics.checkNotNullParameter(extras, "filterValue");
                FileFetchViewModel vm = contentFragment.getViewModel();
                Objects.requireNonNull(vm);
                // Set before reload so the reload uses the new values; with no content fragment
                // only the selection changes.
                vm.extraList = extras;
                vm.reload();
            }

        }
    }

    public FilterItemClickListener(FilterItemBinder binder, OutputFragment.OutputFilterModel item)
    {
        this.binder = binder;
        this.item = item;
    }
}
